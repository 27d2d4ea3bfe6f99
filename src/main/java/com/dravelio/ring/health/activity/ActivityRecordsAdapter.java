/*
 * List adapter that draws each ActivityRecordsInfo as a weekday label with concentric goal rings
 * for steps, calories and duration. It highlights and enables the label of the checked day.
 */
package com.dravelio.ring.health.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

import app.temperature.GoalProgressUtils;

public class ActivityRecordsAdapter extends BaseQuickAdapter<ActivityRecordsInfo, BaseViewHolder> {

    /**
     * Ordered from Sunday, so dayOfWeek 1 means Sunday and the value must be 1 to 7.
     */
    int[] dayLabelIds = {
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
    };

    public ActivityRecordsAdapter() {
        super(R.layout.item_week_record);
    }

    private int getDayLabel(int dayOfWeek) {
        // Example: 1 gives the Sunday string and 7 gives Saturday; 0 or 8 falls outside the array
        // and throws.
        return dayLabelIds[dayOfWeek - 1];
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityRecordsInfo item) {
        TextView day = helper.getView(R.id.tv_day);
        day.setText(getDayLabel(item.getDayOfWeek()));
        day.setEnabled(item.isChecked());

        ConcentricCircleProgressView circleProgressView = helper.getView(R.id.ring_view);

        // Progress is a percentage of the goal. Multiplying by 1.0f first stops int steps and
        // duration from using integer division; calories are already a float. Example: 4500 steps
        // against a 6000 goal gives 75.
        float stepProgress = item.getSteps() * 1.0f / item.getGoalSteps() * 100;
        float calorieProgress = item.getCalories() / item.getGoalCalories() * 100;
        float durationProgress = item.getDuration() * 1.0f / item.getGoalDuration() * 100;
        GoalProgressUtils.setProgress(circleProgressView, stepProgress, calorieProgress, durationProgress, false);

        // The background is set or cleared on every bind, so a recycled row never keeps an old
        // highlight.
        if (item.isChecked()) {
            day.setBackgroundResource(R.drawable.shape_day_bg);
        } else {
            day.setBackground(null);
        }
    }
}
