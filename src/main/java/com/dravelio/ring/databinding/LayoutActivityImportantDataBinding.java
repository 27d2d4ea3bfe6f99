/*
 * View binding for a summary block of activity figures: bind finds an inner LinearLayout and six
 * text views, pairing calories, duration and steps each with a goal text, and keeps them with the
 * root LinearLayout. inflate builds layout_activity_important_data and calls bind;
 * LayoutActivityLastSevenDaysGoalBinding also builds this binding from its included view. A
 * missing child stops bind at that lookup and throws NullPointerException with its resource name.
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

public final class LayoutActivityImportantDataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up among the root's descendants rather than taken from the root, so it is a different
     * view from rootView.
     */
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvCaloriesGoal;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvDurationGoal;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsGoal;

    private LayoutActivityImportantDataBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutCenter,
            @NonNull TextView tvCalories,
            @NonNull TextView tvCaloriesGoal,
            @NonNull TextView tvDuration,
            @NonNull TextView tvDurationGoal,
            @NonNull TextView tvSteps,
            @NonNull TextView tvStepsGoal) {
        this.rootView = rootView;
        this.layoutCenter = layoutCenter;
        this.tvCalories = tvCalories;
        this.tvCaloriesGoal = tvCaloriesGoal;
        this.tvDuration = tvDuration;
        this.tvDurationGoal = tvDurationGoal;
        this.tvSteps = tvSteps;
        this.tvStepsGoal = tvStepsGoal;
    }

    @NonNull
    public static LayoutActivityImportantDataBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            id = R.id.layout_center;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, R.id.layout_center);
            if (layoutCenter == null) {
                break missingId;
            }

            id = R.id.tv_calories;
            TextView tvCalories = ViewBindings.findChildViewById(rootView, R.id.tv_calories);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.tv_calories_goal;
            // Each value text is looked up just before its goal text, so with both missing the
            // message names the value, e.g. tv_calories rather than tv_calories_goal.
            TextView tvCaloriesGoal = ViewBindings.findChildViewById(rootView, R.id.tv_calories_goal);
            if (tvCaloriesGoal == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_goal;
            TextView tvDurationGoal = ViewBindings.findChildViewById(rootView, R.id.tv_duration_goal);
            if (tvDurationGoal == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, R.id.tv_steps);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.tv_steps_goal;
            TextView tvStepsGoal = ViewBindings.findChildViewById(rootView, R.id.tv_steps_goal);
            if (tvStepsGoal == null) {
                break missingId;
            }

            // Every argument here has passed a null check, which keeps the @NonNull fields honest.
            return new LayoutActivityImportantDataBinding((LinearLayout) rootView, layoutCenter,
                    tvCalories, tvCaloriesGoal, tvDuration, tvDurationGoal, tvSteps, tvStepsGoal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; attachment below uses addView and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_activity_important_data, parent, false);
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
