/*
 * View binding for the workout goal setting item: the root LinearLayout doubles as
 * layoutWorkoutGoal, and bind adds the goal description and goal number text views found by id
 * beneath it. The inflate overloads build item_workout_goal_setting and pass its root to bind,
 * which throws NullPointerException naming the first child it cannot find.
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

public final class ItemWorkoutGoalSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, exposed under its own name.
     */
    @NonNull
    public final LinearLayout layoutWorkoutGoal;
    @NonNull
    public final TextView tvGoalsDescription;
    @NonNull
    public final TextView tvGoalsNum;

    private ItemWorkoutGoalSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutWorkoutGoal,
            @NonNull TextView tvGoalsDescription,
            @NonNull TextView tvGoalsNum) {
        this.rootView = rootView;
        this.layoutWorkoutGoal = layoutWorkoutGoal;
        this.tvGoalsDescription = tvGoalsDescription;
        this.tvGoalsNum = tvGoalsNum;
    }

    @NonNull
    public static ItemWorkoutGoalSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            // The cast needs no lookup and cannot miss, so no id is recorded for it; a root of
            // another type fails here with ClassCastException.
            LinearLayout layoutWorkoutGoal = (LinearLayout) rootView;

            id = R.id.tv_goals_description;
            TextView tvGoalsDescription = ViewBindings.findChildViewById(rootView, R.id.tv_goals_description);
            if (tvGoalsDescription == null) {
                break missingId;
            }

            // Checked only after tv_goals_description was found, so when both are missing the
            // error names tv_goals_description.
            id = R.id.tv_goals_num;
            TextView tvGoalsNum = ViewBindings.findChildViewById(rootView, R.id.tv_goals_num);
            if (tvGoalsNum == null) {
                break missingId;
            }

            return new ItemWorkoutGoalSettingBinding((LinearLayout) rootView, layoutWorkoutGoal,
                    tvGoalsDescription, tvGoalsNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always receives the item's own root; attaching, if asked, is
        // done afterward by addView.
        View root = inflater.inflate(R.layout.item_workout_goal_setting, parent, false);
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
