/*
 * Binds the stress chart statistics layout, whose root is a scroll view, to typed references of
 * its required children. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and wraps the two included layouts in their own
 * bindings. The first child that cannot be found ends the lookup with an exception naming its id.
 */
package com.dravelio.ring.databinding;

import com.dravelio.ring.R;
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

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

public final class FragmentStressChartStatisticsBinding implements ViewBinding {
    /**
     * Holds the same object as nsvContent, because bind passes the root for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ColorsGraphLineChart chartDayStress;

    @NonNull
    public final MultiColorBarChart chartStress;

    @NonNull
    public final LinearLayout llDataField;

    @NonNull
    public final LinearLayout llStressQualityTips;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final HandleView stressHandleView;

    @NonNull
    public final ItemStressRatioBinding stressRatio;

    @NonNull
    public final TextView tvHeartRateZoneTitle;

    @NonNull
    public final ViewDataFieldMainDataBinding viewDataFieldMainData;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null once it
     * exists.
     */
    private FragmentStressChartStatisticsBinding(@NonNull NestedScrollView rootView,
            @NonNull ColorsGraphLineChart chartDayStress, @NonNull MultiColorBarChart chartStress,
            @NonNull LinearLayout llDataField, @NonNull LinearLayout llStressQualityTips,
            @NonNull NestedScrollView nsvContent, @NonNull HandleView stressHandleView,
            @NonNull ItemStressRatioBinding stressRatio, @NonNull TextView tvHeartRateZoneTitle,
            @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
        this.rootView = rootView;
        this.chartDayStress = chartDayStress;
        this.chartStress = chartStress;
        this.llDataField = llDataField;
        this.llStressQualityTips = llStressQualityTips;
        this.nsvContent = nsvContent;
        this.stressHandleView = stressHandleView;
        this.stressRatio = stressRatio;
        this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
        this.viewDataFieldMainData = viewDataFieldMainData;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStressChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no parent layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStressChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand, so bind receives the
        // inflated root rather than the parent. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_stress_chart_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStressChartStatisticsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure path can report which view was
        // missing.
        int id;
        // A labeled block: each failed lookup breaks out to the throw below, while a full run
        // returns from inside the block.
        missingId: {
            id = R.id.chart_day_stress;
            ColorsGraphLineChart chartDayStress = ViewBindings.findChildViewById(rootView, id);
            if (chartDayStress == null) {
                break missingId;
            }

            id = R.id.chart_stress;
            MultiColorBarChart chartStress = ViewBindings.findChildViewById(rootView, id);
            if (chartStress == null) {
                break missingId;
            }

            id = R.id.ll_data_field;
            LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
            if (llDataField == null) {
                break missingId;
            }

            id = R.id.ll_stress_quality_tips;
            LinearLayout llStressQualityTips = ViewBindings.findChildViewById(rootView, id);
            if (llStressQualityTips == null) {
                break missingId;
            }

            // No lookup is made here; the root itself is taken as the content scroll view and
            // cannot be missing.
            NestedScrollView nsvContent = (NestedScrollView) rootView;

            id = R.id.stress_handle_view;
            HandleView stressHandleView = ViewBindings.findChildViewById(rootView, id);
            if (stressHandleView == null) {
                break missingId;
            }

            id = R.id.stress_ratio;
            View stressRatio = ViewBindings.findChildViewById(rootView, id);
            if (stressRatio == null) {
                break missingId;
            }
            // The included layout is wrapped by its own bind, which may throw for its own missing
            // children before this method finishes.
            ItemStressRatioBinding binding_stressRatio = ItemStressRatioBinding.bind(stressRatio);

            id = R.id.tv_heart_rate_zone_title;
            TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateZoneTitle == null) {
                break missingId;
            }

            id = R.id.view_data_field_main_data;
            View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
            if (viewDataFieldMainData == null) {
                break missingId;
            }
            ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

            return new FragmentStressChartStatisticsBinding((NestedScrollView) rootView,
                    chartDayStress, chartStress, llDataField, llStressQualityTips, nsvContent,
                    stressHandleView, binding_stressRatio, tvHeartRateZoneTitle,
                    binding_viewDataFieldMainData);
        }
        // Turns the numeric id into its resource name for the message; only the first missing view
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
