/*
 * Gives typed access to the views of the blood oxygen chart statistics layout without any data
 * variables or observers. inflate creates the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one it cannot find and throws with
 * that view's resource name. The root itself doubles as nsvContent, and the included data-field
 * layout is wrapped in its own binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

public final class FragmentBloodOxygenChartStatisticsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final HandleView bloodOxygenHandleView;

    @NonNull
    public final MultiColorBarChart chartBloodOxygen;

    @NonNull
    public final ColorsGraphLineChart chartDayBloodOxygen;

    @NonNull
    public final LinearLayout llDataField;

    @NonNull
    public final LinearLayout llSleepQualityTips;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final TextView tvHeartRateZoneTitle;

    @NonNull
    public final TextView tvWearReminder;

    @NonNull
    public final ViewDataFieldMainDataBinding viewDataFieldMainData;

    /**
     * This constructor is private; only bind calls it, and only after every required view has been
     * found, so every field is non-null.
     */
    private FragmentBloodOxygenChartStatisticsBinding(@NonNull NestedScrollView rootView,
            @NonNull HandleView bloodOxygenHandleView, @NonNull MultiColorBarChart chartBloodOxygen,
            @NonNull ColorsGraphLineChart chartDayBloodOxygen, @NonNull LinearLayout llDataField,
            @NonNull LinearLayout llSleepQualityTips, @NonNull NestedScrollView nsvContent,
            @NonNull TextView tvHeartRateZoneTitle, @NonNull TextView tvWearReminder,
            @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
        this.rootView = rootView;
        this.bloodOxygenHandleView = bloodOxygenHandleView;
        this.chartBloodOxygen = chartBloodOxygen;
        this.chartDayBloodOxygen = chartDayBloodOxygen;
        this.llDataField = llDataField;
        this.llSleepQualityTips = llSleepQualityTips;
        this.nsvContent = nsvContent;
        this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
        this.tvWearReminder = tvWearReminder;
        this.viewDataFieldMainData = viewDataFieldMainData;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodOxygenChartStatisticsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodOxygenChartStatisticsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the inflated root is returned instead of the parent, and attaching
        // is done below with addView. The parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_blood_oxygen_chart_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBloodOxygenChartStatisticsBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its id for the error below.
        int id;
        // Each failed lookup breaks out of this labelled block, past the return, to the throw
        // below. If every view is found, the method returns from inside the block.
        missingId: {
            id = R.id.blood_oxygen_handle_view;
            HandleView bloodOxygenHandleView = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenHandleView == null) {
                break missingId;
            }

            id = R.id.chart_blood_oxygen;
            MultiColorBarChart chartBloodOxygen = ViewBindings.findChildViewById(rootView, id);
            if (chartBloodOxygen == null) {
                break missingId;
            }

            id = R.id.chart_day_blood_oxygen;
            ColorsGraphLineChart chartDayBloodOxygen = ViewBindings.findChildViewById(rootView, id);
            if (chartDayBloodOxygen == null) {
                break missingId;
            }

            id = R.id.ll_data_field;
            LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
            if (llDataField == null) {
                break missingId;
            }

            id = R.id.ll_sleep_quality_tips;
            LinearLayout llSleepQualityTips = ViewBindings.findChildViewById(rootView, id);
            if (llSleepQualityTips == null) {
                break missingId;
            }

            // The root view is used as nsvContent directly, so this step needs no lookup and
            // cannot fail.
            NestedScrollView nsvContent = (NestedScrollView) rootView;

            id = R.id.tv_heart_rate_zone_title;
            TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateZoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_wear_reminder;
            TextView tvWearReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvWearReminder == null) {
                break missingId;
            }

            id = R.id.view_data_field_main_data;
            View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
            if (viewDataFieldMainData == null) {
                break missingId;
            }
            // The included layout gets its own nested binding, which bind resolves against its own
            // views.
            ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

            return new FragmentBloodOxygenChartStatisticsBinding((NestedScrollView) rootView,
                    bloodOxygenHandleView, chartBloodOxygen, chartDayBloodOxygen, llDataField,
                    llSleepQualityTips, nsvContent, tvHeartRateZoneTitle, tvWearReminder,
                    binding_viewDataFieldMainData);
        }
        // For example, if chart_day_blood_oxygen is missing, the first two lookups succeed and id
        // holds that view's id. The message then ends in its full resource name, in
        // package:id/chart_day_blood_oxygen form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
