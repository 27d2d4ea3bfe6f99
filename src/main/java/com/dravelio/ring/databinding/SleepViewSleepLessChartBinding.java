/*
 * Gives typed access to the sleep_view_sleep_less_chart layout: a bar chart and two text views
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * the chart, then the percent text, then the age and gender text, stopping with a
 * NullPointerException that names the first id it cannot find. No data is written to the views
 * here.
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

public final class SleepViewSleepLessChartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CrpBarChart chartSleepLessSameGroupCompared;

    /**
     * Refers to the root LinearLayout itself, the same object as rootView.
     */
    @NonNull
    public final LinearLayout llSleepEarlyChart;

    @NonNull
    public final TextView tvSleepLessComparedPercent;

    @NonNull
    public final TextView tvSleepLessSameAgeGender;

    private SleepViewSleepLessChartBinding(@NonNull LinearLayout rootView,
            @NonNull CrpBarChart chartSleepLessSameGroupCompared, @NonNull LinearLayout llSleepEarlyChart,
            @NonNull TextView tvSleepLessComparedPercent, @NonNull TextView tvSleepLessSameAgeGender) {
        this.rootView = rootView;
        this.chartSleepLessSameGroupCompared = chartSleepLessSameGroupCompared;
        this.llSleepEarlyChart = llSleepEarlyChart;
        this.tvSleepLessComparedPercent = tvSleepLessComparedPercent;
        this.tvSleepLessSameAgeGender = tvSleepLessSameAgeGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached and ignores the root's XML layout params, since no parent is
        // given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching is done by addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.sleep_view_sleep_less_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepViewSleepLessChartBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception after the block names the missing one.
        int id;
        missingId: {
            id = R.id.chart_sleep_less_same_group_compared;
            CrpBarChart chartSleepLessSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
            if (chartSleepLessSameGroupCompared == null) {
                break missingId;
            }

            // Taken from the root by cast, with no lookup, so it cannot trigger the missing-view
            // error.
            LinearLayout llSleepEarlyChart = (LinearLayout) rootView;

            id = R.id.tv_sleep_less_compared_percent;
            TextView tvSleepLessComparedPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepLessComparedPercent == null) {
                break missingId;
            }

            id = R.id.tv_sleep_less_same_age_gender;
            TextView tvSleepLessSameAgeGender = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepLessSameAgeGender == null) {
                break missingId;
            }

            return new SleepViewSleepLessChartBinding((LinearLayout) rootView, chartSleepLessSameGroupCompared,
                    llSleepEarlyChart, tvSleepLessComparedPercent, tvSleepLessSameAgeGender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
