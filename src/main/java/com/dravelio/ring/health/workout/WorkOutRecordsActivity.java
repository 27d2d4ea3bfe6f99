/*
 * Lists stored workout records grouped by day. loadData reads every record from WorkOutRecordsDao
 * and keeps those with training state 0, leaving out detected records saved with type 0 or 1. It
 * turns each kept record into a WorkoutRecordInfo with name, icon, calories, duration, heart rate,
 * date, id and map type. Adjacent records whose formatted day matches are gathered into one
 * HealthGroupInfo, and the groups go to the adapter. With no records an empty view and its
 * animation are shown, and onDestroy cancels that animation.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.dao.WorkOutRecordsDao;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.prefs.DeviceInfo;

import app.workout.WorkoutRecordInfo;

import app.chart2.JsonUtils;

import logging.Logger;

public class WorkOutRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    WorkOutRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkOutRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        initView();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initView() {
        binding.bar.toolbar.setBackground(ContextCompat.getDrawable(this, R.color.workout_records_toolbar_bg));
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left_r_333);
        binding.bar.tvToolbarTitle.setText(R.string.workout_record);
        binding.bar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkOutRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        List<WorkoutRecordInfo> records = new ArrayList<>();
        // Both resource arrays are read by the same index as WorkOutTrainingType.values(), so all
        // three must list training types in the same order.
        TypedArray typedArray = this.getResources().obtainTypedArray(R.array.train_type);
        String[] workoutNames = this.getResources().getStringArray(R.array.record_train_type);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        List<WorkOutRecordsEntity> list = new WorkOutRecordsDao().findAll();
        if (list == null || list.isEmpty()) {
            // No records: show the empty view
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();

            return;
        }
        Logger.debug("WorkOutRecordsActivity WorkOutRecordsEntity: " + JsonUtils.toJson(list));
        for (int j = 0; j < list.size(); j++) {
            WorkOutRecordsEntity workOutRecordsEntity = list.get(j);
            // Kept only when trainingState is 0 and the record is not both detected and saved with
            // type 0 or 1; a null isDetected or saveType does not exclude it. For example, a
            // detected record with saveType 1 is skipped, while one with saveType 2 is shown.
            if (workOutRecordsEntity.getTrainingState() != null
                    && (workOutRecordsEntity.getIsDetected() == null
                    || workOutRecordsEntity.getSaveType() == null
                    || !workOutRecordsEntity.getIsDetected()
                    || !workOutRecordsEntity.getSaveType().equals(0) && !workOutRecordsEntity.getSaveType().equals(1))
                    && workOutRecordsEntity.getTrainingState() == 0) {
                WorkoutRecordInfo workoutRecordInfo = new WorkoutRecordInfo();
                // Linear search for the enum whose value equals the stored training type; if none
                // matches, name and icon stay unset. A missing icon entry falls back to the none
                // icon.
                for (int i = 0; i < trainingTypes.length; i++) {
                    if (workOutRecordsEntity.getTrainingType() != null) {
                        if (workOutRecordsEntity.getTrainingType() == trainingTypes[i].getValue()) {
                            workoutRecordInfo.setWorkoutName(workoutNames[i]);
                            int defaultValue = R.drawable.icon_healthy_history_none;
                            workoutRecordInfo.setResources(typedArray.getResourceId(i, defaultValue));
                            break;
                        }
                    }
                }
                workoutRecordInfo.setCalories(workOutRecordsEntity.getCalories().intValue());
                if (workOutRecordsEntity.getTrainingSeconds() != null) {
                    // Rounded up to whole minutes: 61 seconds gives 2, 60 gives 1.
                    workoutRecordInfo.setDuration((int)Math.ceil(workOutRecordsEntity.getTrainingSeconds() / 60.0));
                } else {
                    // minutes between start and end
                    long l = workOutRecordsEntity.getStartDate().getTime();
                    long l1 = workOutRecordsEntity.getEndDate().getTime();
                    workoutRecordInfo.setDuration((int)Math.ceil((l1 - l) / 60000.0));
                }
                if (workOutRecordsEntity.getHeartRate() != null) {
                    workoutRecordInfo.setHeartRate(workOutRecordsEntity.getHeartRate());
                }
                if (workOutRecordsEntity.getIsDetected() != null) {
                    if (workOutRecordsEntity.getIsDetected()) {
                        Logger.debug("WorkOutRecordsActivity getIsDetected: " + workOutRecordsEntity.toString());
                        workoutRecordInfo.setDetected(workOutRecordsEntity.getIsDetected());
                    }
                }
                workoutRecordInfo.setDate(workOutRecordsEntity.getStartDate());
                workoutRecordInfo.setRecordId(workOutRecordsEntity.getId().intValue());
                if (workOutRecordsEntity.getType() == null) {
                    // A record without a map type gets 0 in the China region and 1 elsewhere.
                    int type = (DeviceInfo.isChinaRegion() ? 0 : 1);
                    workoutRecordInfo.setMapType(type);
                } else {
                    workoutRecordInfo.setMapType(workOutRecordsEntity.getType());
                }
                if (workOutRecordsEntity.getTrainingType() != null) {
                    workoutRecordInfo.setTrainingType(workOutRecordsEntity.getTrainingType());
                }
                records.add(workoutRecordInfo);
            }
        }
        // Released only after the loop, since every kept record's icon is read from it.
        typedArray.recycle();
        ArrayList<HealthGroupInfo<WorkoutRecordInfo>> finalRecordItems = new ArrayList<>();
        String nextDay = this.getString(R.string.sleep_next_day);
        // i is advanced by the inner loop, not the header: each pass starts a group at i and adds
        // the following records while their formatted day matches, leaving i at the first record
        // of the next day. Only adjacent records merge, so the grouping depends on the order
        // findAll returns.
        for (int i = 0; i < records.size();) {
            ArrayList<WorkoutRecordInfo> recordInfos = new ArrayList<>();
            WorkoutRecordInfo o = records.get(i);
            // formatDay receives the next-day text as well as the date, and the resulting string
            // is the grouping key.
            String beforeRecordDay = DateUtils.formatDay(o.getDate(), nextDay);
            HealthGroupInfo<WorkoutRecordInfo> health = new HealthGroupInfo<>();
            health.setDate(beforeRecordDay);
            recordInfos.add(o);
            while (++i < records.size()) {
                WorkoutRecordInfo recordInfo = records.get(i);
                String recordDay = DateUtils.formatDay(recordInfo.getDate(), nextDay);
                if (beforeRecordDay.equals(recordDay)) {
                    recordInfos.add(recordInfo);
                } else {
                    break;
                }
            }
            health.setHealthInfo(recordInfos);
            finalRecordItems.add(health);
        }
        adapter.setGroups(finalRecordItems);
    }

    @Override
    protected void onDestroy() {
        // Stops the empty-view animation started in loadData if it is still running.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
