/*
 * Feeds a grouped list of workout records. Each group is a HealthGroupInfo: its date becomes the
 * header and its health-info list supplies the child rows. setGroups swaps the backing list and
 * refreshes, and the count methods size the list from that list. onBindChildViewHolder fills one
 * row from a WorkoutRecordInfo and wires its click to openDetails, which picks the screen from the
 * record's training type and detected flag.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.prefs.TimeFormat;
import app.workout.WorkoutRecordInfo;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;

import java.util.ArrayList;
import java.util.Date;

import app.util.DateUtils;

public class WorkOutRecordsAdapter extends RecordsAdapter {

    /**
     * Untyped list of HealthGroupInfo, replaced only through setGroups; while it is null,
     * getGroupCount reports no groups.
     */
    protected ArrayList groups;

    public WorkOutRecordsAdapter(Context context) {
        super(context);
    }

    /**
     * Returns format_hh_mm when the device uses 24-hour time and format_hh_mm_cm otherwise; it is
     * called on every child bind, so a changed setting shows on the next redraw.
     */
    private String getRecordsTitle() {
        String is12HourFormatPattern = mContext.getString(R.string.format_hh_mm_cm);
        String is24HourFormatPattern = mContext.getString(R.string.format_hh_mm);
        return TimeFormat.is24HourFormat(mContext) ? is24HourFormatPattern : is12HourFormatPattern;
    }

    /**
     * GPS training types (codes 30 to 34) that were not auto-detected open the GPS statistics
     * screen with date, record id and map type; detected GPS records and every other type go to
     * the details screen, keyed by record id and training type.
     */
    private void openDetails(WorkoutRecordInfo recordInfo, Date date, View view) {
        if (WorkOutTrainingType.isGpsWorkOut(recordInfo.getTrainingType()) && !recordInfo.isDetected()) {
            Intent intent = GpsBaseWorkOutStatisticsActivity.createIntentWithDate(mContext, date,
                    recordInfo.getRecordId(), recordInfo.getMapType(), true);
            mContext.startActivity(intent);
        } else {
            Intent intent = PopularWorkOutDetailsActivity.createIntent(mContext,
                    recordInfo.getRecordId(), recordInfo.getTrainingType(), 12, true);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupIndex) {

        HealthGroupInfo groupInfo = (HealthGroupInfo) groups.get(groupIndex);
        holder.setText(R.id.tv_group_title, groupInfo.getDate());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupIndex) {

    }

    /**
     * Keeps the caller's list itself and calls notifyDataChanged, so the counts and bindings are
     * recomputed from it.
     */
    public void setGroups(ArrayList groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_workout_or_sleep;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose health-info list is null counts as empty instead of failing.
        ArrayList workoutRecordInfos = ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo();
        return workoutRecordInfos == null ? 0 : workoutRecordInfos.size();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder childViewHolder, int groupIndex, int childIndex) {
        super.onBindChildViewHolder(childViewHolder, groupIndex, childIndex);
        // The child is cast to WorkoutRecordInfo, so every group's health-info list must hold only
        // workout records.
        WorkoutRecordInfo workoutRecordInfo = (WorkoutRecordInfo) ((HealthGroupInfo) groups.get(groupIndex)).getHealthInfo().get(childIndex);
        childViewHolder.setText(R.id.workout_name, workoutRecordInfo.getWorkoutName());
        // Units are joined straight to the number, e.g. a duration of 45 becomes "45" followed by
        // the min string, with no separator added here.
        childViewHolder.setText(R.id.workout_duration, workoutRecordInfo.getDuration() + mContext.getString(R.string.min));
        childViewHolder.setText(R.id.workout_calories, workoutRecordInfo.getCalories() + mContext.getString(R.string.kcal));
        childViewHolder.setText(R.id.workout_heart_rate, workoutRecordInfo.getHeartRate() + mContext.getString(R.string.bpm));
        childViewHolder.setText(R.id.workout_date_time, DateUtils.formatDate(workoutRecordInfo.getDate(), getRecordsTitle()));
        childViewHolder.setImageResource(R.id.iv_image, workoutRecordInfo.getResources());
        // Both branches set the detected marker and the heart-rate view, so a recycled row never
        // keeps the state of its previous record.
        if (workoutRecordInfo.isDetected()){
            childViewHolder.setVisible(R.id.workout_detected, true);
            childViewHolder.setVisible(R.id.workout_heart_rate,View.GONE);
        }else {
            childViewHolder.setVisible(R.id.workout_detected, false);
            childViewHolder.setVisible(R.id.workout_heart_rate,true);
        }

        Date date = workoutRecordInfo.getDate();
        WorkOutRecordsAdapter workOutRecordsAdapter = this;
        View view = childViewHolder.get(R.id.ll_root);
        // A new listener replaces the one from the row's earlier record on every bind, so a tap
        // always opens the record the row now shows.
        view.setOnClickListener((v) -> {
            workOutRecordsAdapter.openDetails(workoutRecordInfo, date, v);
        });
    }
}
