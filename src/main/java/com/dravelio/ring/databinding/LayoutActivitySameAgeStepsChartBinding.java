/*
 * View binding for a same-age steps comparison block: bind finds a CrpBarChart and two text views
 * under the root LinearLayout and stores them with it. inflate builds
 * layout_activity_same_age_steps_chart and calls bind, so a layout missing any of the three
 * children fails with NullPointerException naming the first missing id.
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

public final class LayoutActivitySameAgeStepsChartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CrpBarChart stepSameGroupComparedChart;
    @NonNull
    public final TextView tvSameAgeGender;
    @NonNull
    public final TextView tvStepComparedPercentage;

    private LayoutActivitySameAgeStepsChartBinding(
            @NonNull LinearLayout rootView,
            @NonNull CrpBarChart stepSameGroupComparedChart,
            @NonNull TextView tvSameAgeGender,
            @NonNull TextView tvStepComparedPercentage) {
        this.rootView = rootView;
        this.stepSameGroupComparedChart = stepSameGroupComparedChart;
        this.tvSameAgeGender = tvSameAgeGender;
        this.tvStepComparedPercentage = tvStepComparedPercentage;
    }

    @NonNull
    public static LayoutActivitySameAgeStepsChartBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            id = R.id.step_same_group_compared_chart;
            CrpBarChart stepSameGroupComparedChart = ViewBindings.findChildViewById(rootView,
                    R.id.step_same_group_compared_chart);
            if (stepSameGroupComparedChart == null) {
                break missingId;
            }

            id = R.id.tv_same_age_gender;
            // tv_same_age_gender is also looked up by LayoutActivityLastSevenDaysGoalBinding; each
            // binding searches only under its own root.
            TextView tvSameAgeGender = ViewBindings.findChildViewById(rootView, R.id.tv_same_age_gender);
            if (tvSameAgeGender == null) {
                break missingId;
            }

            // Checked last, so it is named only if the chart and tvSameAgeGender were both found.
            id = R.id.tv_step_compared_percentage;
            TextView tvStepComparedPercentage = ViewBindings.findChildViewById(rootView,
                    R.id.tv_step_compared_percentage);
            if (tvStepComparedPercentage == null) {
                break missingId;
            }

            return new LayoutActivitySameAgeStepsChartBinding((LinearLayout) rootView,
                    stepSameGroupComparedChart, tvSameAgeGender, tvStepComparedPercentage);
        }
        // getResourceName turns the int id into its package:type/entry name, e.g.
        // com.dravelio.ring:id/tv_step_compared_percentage, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutActivitySameAgeStepsChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivitySameAgeStepsChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_activity_same_age_steps_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
