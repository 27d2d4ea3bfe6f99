/*
 * Gives typed access to the views of the sleep_view_early_chart layout: a bar chart and two text
 * views under a LinearLayout root. The inflate methods build the layout and hand its root to bind.
 * bind looks up each required child by id in turn and stops at the first one missing, throwing a
 * NullPointerException that names it. The resulting object only holds references and sets no data
 * on the views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;

public final class SleepViewEarlyChartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CrpBarChart chartSleepEarlySameGroupCompared;

    /**
     * Refers to the same LinearLayout as rootView; bind takes it from the root instead of looking
     * it up.
     */
    @NonNull
    public final LinearLayout llSleepEarlyChart;

    @NonNull
    public final TextView tvSleepEarlyComparedPercent;

    @NonNull
    public final TextView tvSleepEarlySameAgeGender;

    private SleepViewEarlyChartBinding(@NonNull LinearLayout rootView,
            @NonNull CrpBarChart chartSleepEarlySameGroupCompared, @NonNull LinearLayout llSleepEarlyChart,
            @NonNull TextView tvSleepEarlyComparedPercent, @NonNull TextView tvSleepEarlySameAgeGender) {
        this.rootView = rootView;
        this.chartSleepEarlySameGroupCompared = chartSleepEarlySameGroupCompared;
        this.llSleepEarlyChart = llSleepEarlyChart;
        this.tvSleepEarlyComparedPercent = tvSleepEarlyComparedPercent;
        this.tvSleepEarlySameAgeGender = tvSleepEarlySameAgeGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so the parent still supplies
        // layout params; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.sleep_view_early_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepViewEarlyChartBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the error path reports exactly the view that was
        // not found.
        int id;
        // A break leaves this block for the error path; reaching the return means every required
        // view was found.
        missingId: {
            id = R.id.chart_sleep_early_same_group_compared;
            CrpBarChart chartSleepEarlySameGroupCompared = ViewBindings.findChildViewById(rootView, id);
            if (chartSleepEarlySameGroupCompared == null) {
                break missingId;
            }

            LinearLayout llSleepEarlyChart = (LinearLayout) rootView;

            id = R.id.tv_sleep_early_compared_percent;
            TextView tvSleepEarlyComparedPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepEarlyComparedPercent == null) {
                break missingId;
            }

            id = R.id.tv_sleep_early_same_age_gender;
            TextView tvSleepEarlySameAgeGender = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepEarlySameAgeGender == null) {
                break missingId;
            }

            return new SleepViewEarlyChartBinding((LinearLayout) rootView, chartSleepEarlySameGroupCompared,
                    llSleepEarlyChart, tvSleepEarlyComparedPercent, tvSleepEarlySameAgeGender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
