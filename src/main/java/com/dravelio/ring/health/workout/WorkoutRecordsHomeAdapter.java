/*
 * Shows workout records as a flat list, one row per WorkoutRecordInfo, with the same row layout
 * and fields as the grouped records adapter but without headers or click handling.
 */
package com.dravelio.ring.health.workout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

import app.prefs.TimeFormat;
import app.workout.WorkoutRecordInfo;

import app.util.DateUtils;

public class WorkoutRecordsHomeAdapter extends BaseQuickAdapter<WorkoutRecordInfo, BaseViewHolder> {

    public WorkoutRecordsHomeAdapter() {
        super(R.layout.item_workout_or_sleep);
    }

    /**
     * Returns format_hh_mm in 24-hour mode and format_hh_mm_cm otherwise, looked up for every
     * bound row.
     */
    private String getRecordsTitle() {
        String is12HourFormatPattern = getContext().getString(R.string.format_hh_mm_cm);
        String is24HourFormatPattern = getContext().getString(R.string.format_hh_mm);
        return TimeFormat.is24HourFormat(getContext()) ? is24HourFormatPattern : is12HourFormatPattern;
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkoutRecordInfo item) {
        helper.setText(R.id.workout_name, item.getWorkoutName());
        // Each value is joined to its unit string with no separator added here.
        helper.setText(R.id.workout_duration, item.getDuration() + getContext().getString(R.string.min));
        helper.setText(R.id.workout_calories, item.getCalories() + getContext().getString(R.string.kcal));
        helper.setText(R.id.workout_heart_rate, item.getHeartRate() + getContext().getString(R.string.bpm));
        helper.setImageResource(R.id.iv_image, item.getResources());
        helper.setText(R.id.workout_date_time, DateUtils.formatDate(item.getDate(), getRecordsTitle()));
        // Both branches set these views, since a recycled row may still show
        // the detected state of the record it held before.
        if (item.isDetected()) {
            helper.setVisible(R.id.workout_detected, true);
            // A detected record hides heart rate with setGone, so that view takes no layout space
            // while the detected marker shows.
            helper.setGone(R.id.workout_heart_rate, true);
        } else {
            helper.setGone(R.id.workout_detected, true);
            helper.setGone(R.id.workout_heart_rate, false);
        }
    }
}
