/*
 * Binds the stress statistics layout, whose root is a vertical container, to typed references of
 * six required children. The inflate methods inflate the layout and hand its root to bind. bind
 * looks the children up in a fixed order and wraps the included record layout in its own binding.
 * It throws as soon as one child is absent, naming that view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class FragmentStressStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStressQualityTips;

    @NonNull
    public final SegmentedBarView stressSliderBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHeartRateZoneTitle;

    @NonNull
    public final TextView tvStressValue;

    @NonNull
    public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

    /**
     * Private, so instances come only from bind with all six children already found and non-null.
     */
    private FragmentStressStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llStressQualityTips, @NonNull SegmentedBarView stressSliderBar,
            @NonNull TextView tvDate, @NonNull TextView tvHeartRateZoneTitle,
            @NonNull TextView tvStressValue,
            @NonNull ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
        this.rootView = rootView;
        this.llStressQualityTips = llStressQualityTips;
        this.stressSliderBar = stressSliderBar;
        this.tvDate = tvDate;
        this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
        this.tvStressValue = tvStressValue;
        this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind always receives the layout's own root.
        // attachToParent true needs a non-null parent, otherwise addView throws.
        View root = inflater.inflate(R.layout.fragment_stress_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStressStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block, and the variable id then still holds the id
        // that failed.
        missingId: {
            id = R.id.ll_stress_quality_tips;
            LinearLayout llStressQualityTips = ViewBindings.findChildViewById(rootView, id);
            if (llStressQualityTips == null) {
                break missingId;
            }

            id = R.id.stress_slider_bar;
            SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
            if (stressSliderBar == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate_zone_title;
            TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateZoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_stress_value;
            TextView tvStressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStressValue == null) {
                break missingId;
            }

            id = R.id.view_last_seven_time_record;
            View viewLastSevenTimeRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewLastSevenTimeRecord == null) {
                break missingId;
            }
            // The included record layout is wrapped by its own bind, which can fail separately on
            // its own children.
            ViewLastSevenTimeRecordBinding binding_viewLastSevenTimeRecord = ViewLastSevenTimeRecordBinding.bind(viewLastSevenTimeRecord);

            // The root is cast straight to the container type; a layout whose root is another view
            // type would fail here with a cast error.
            return new FragmentStressStatisticsBinding((LinearLayout) rootView, llStressQualityTips,
                    stressSliderBar, tvDate, tvHeartRateZoneTitle, tvStressValue,
                    binding_viewLastSevenTimeRecord);
        }
        // Reports only the first absent view, by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
