/*
 * Renders one workout-goal tile per GoalItem. The number text is chosen by goal type, the title
 * label is hidden when the title is null, and completed goals get a filled background with white
 * text.
 */
package com.dravelio.ring.health.workout;

import android.widget.LinearLayout;

import app.workout.GoalItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.R;

import k3.NumberFormatter;

public class WorkoutGoalSettingAdapter extends BaseQuickAdapter<GoalItem, BaseViewHolder> {


    public WorkoutGoalSettingAdapter() {
        super(R.layout.item_goal_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoalItem item) {
        // PACE shows the description alone, DISTANCE shows the description plus the subtitle, and
        // any other type shows the progress formatted with pattern "0" plus the subtitle.
        if (item.getGoalType() == CRPGoalsType.PACE) {
            helper.setText(R.id.tv_goal_number, item.getDescription());
        } else if (item.getGoalType() == CRPGoalsType.DISTANCE) {
            helper.setText(R.id.tv_goal_number, item.getDescription() + " " + item.getSubtitle());
        } else {
            String formatGoalNumber = NumberFormatter.format(item.getProgress(), "0");
            helper.setText(R.id.tv_goal_number, formatGoalNumber + " " + item.getSubtitle());
        }

        helper.setText(R.id.workout_type, item.getTitle());
        // A null title hides the type label with GONE, so it takes no space in the tile.
        helper.setGone(R.id.workout_type, item.getTitle() == null);

        LinearLayout ll_workout_goal_item = helper.getView(R.id.ll_workout_goal_item);
        if (item.isCompleted()) {
            // A completed goal whose goal value is exactly 2 gets its own checked background;
            // other completed goals share the generic complete one.
            if (item.getGoalValue() == 2) {
                ll_workout_goal_item.setBackgroundResource(R.drawable.bg_workout_goal_calories_checked);
            } else {
                ll_workout_goal_item.setBackgroundResource(R.drawable.bg_workout_goal_complete);
            }
            helper.setTextColorRes(R.id.tv_goal_number, R.color.white);
            helper.setTextColorRes(R.id.workout_type, R.color.white);
        } else {
            // Both states set the colours and the background, so a recycled tile from a completed
            // goal is reset.
            helper.setTextColorRes(R.id.tv_goal_number, R.color.text_color_head_tail);
            helper.setTextColorRes(R.id.workout_type, R.color.text_color_workout_type);
            ll_workout_goal_item.setBackgroundResource(R.drawable.bg_sport_item_goal);
        }

    }
}
