/*
 * Shows one detected workout record for review and editing. initViewModel loads the record whose
 * start time matches the timeStamp intent extra into DetectedProfileViewModel. It then fills the
 * header through refreshUi and binds the start, end and workout rows to the list through
 * observeProfiles. Tapping a row opens a time or workout picker; its callback validates the
 * choice, writes it into the view model and rebuilds the list. Confirm writes the edited values
 * back through WorkOutRecordsDao, opens MainActivity and posts to the shared event view model,
 * while delete hands the view model to a confirmation dialog.
 */
package com.dravelio.ring.health.workout.detected.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityWorkoutDetectedMainBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;
import com.dravelio.ring.health.workout.detected.DetectedProfileViewModel;
import com.dravelio.ring.health.workout.detected.adapter.DetectedProfileAdapter;
import com.dravelio.ring.health.workout.detected.dialog.WorkoutDetectedTipsDialog;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.dao.WorkOutRecordsDao;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;
import statusbar.StatusBarHelper;

import com.dravelio.ring.health.workout.detected.dialog.DetectedDeleteDialog;
import com.dravelio.ring.health.workout.detected.dialog.DetectedTimeSelectDialog;
import com.dravelio.ring.health.workout.detected.dialog.DetectedWorkoutDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import logging.Logger;

/**
 * 检测详情页面
 */
public class DetectedActivity extends BaseVbActivity<ActivityWorkoutDetectedMainBinding> implements View.OnClickListener, OnItemClickListener {
    private DetectedProfileViewModel viewModel;

    private final String tag = "DetectedActivity.Class";
    private final DetectedProfileAdapter adapter = new DetectedProfileAdapter();
    /**
     * Upper bound on an edited workout length: 3 h = 3 × 3,600,000 ms.
     */
    private final int maxDurationMs = 10800000;
    /**
     * One minute in milliseconds.
     */
    private final int minDurationMs = 60000;

    /**
     * Converts "h:mm" to total minutes, e.g. "1:30" gives 1 × 60 + 30 = 90. Input without a ':' or
     * with non-numeric parts throws.
     */
    public static Long parseDuration(String duration) {
        String[] parts = duration.split(":");
        Long hours = Long.parseLong(parts[0]);
        Long minutes = Long.parseLong(parts[1]);
        return hours * 60L + minutes;
    }

    // 根据训练类型返回锻炼图标资源 ID
    public static int getWorkoutIconRes(int trainingType) {
        // The argument is matched against string resource ids, so callers pass the title resource
        // from getWorkoutKind. Any other value, including 0, falls back to the generic icon.
        switch (trainingType) {
            case R.string.workout_detected_running_text: return R.drawable.ic_workout_jogging_right;
            case R.string.workout_detected_walking_text: return R.drawable.ic_workout_walking_right;
            default: return R.drawable.ic_detected_right;
        }
    }

    // 根据训练类型返回训练类型标签资源 ID
    public static int getTrainingTypeLabelRes(int trainingType) {
        // Maps the training type stored in a record (1 running, 0 walking) to its label resource.
        // Every other value gets the unknown or no-workout label.
        switch (trainingType) {
            case 1: return R.string.workout_detected_running_text;
            case 0:  return R.string.workout_detected_walking_text;
            default: return R.string.workout_detected_unknow_or_no_workout_text;
        }
    }

    private void observeProfiles() {
        // Each call observes a newly built LiveData with this activity as owner. The adapter
        // therefore receives the current rows once the activity is at least started.
        viewModel.getProfileItems(this).observe(this, adapter::setList);
    }

    private void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    private void onStatusChanged(Boolean aBoolean) {
        // Re-runs initBinding, which rebinds the adapter and sets the click listeners again.
        initBinding();
    }

    private void onConfirmClicked() {
        // The local names are the reverse of their values. In the order passed below, updateRecord
        // receives the start date first and the end date second.
        Long endTime = viewModel.getStartTime();
        Long startTime = viewModel.getEndTime();
        WorkOutRecordsDao workOutRecordsDao = new WorkOutRecordsDao();
        workOutRecordsDao.updateRecord(viewModel.getTimestamp(), new Date(endTime), new Date(startTime), viewModel.getTrainingType(), 2, getIntensityLabel());
        openActivity(MainActivity.class);
        // Posts 1L on the application-wide detectedResult after navigation has been requested, for
        // any observers of that event.
        RingApplication.eventViewModel.detectedResult.setValue(1L);
    }

    private void showDeleteDialog() {
        // 显示提示
        DetectedDeleteDialog detectedDeleteDialog = new DetectedDeleteDialog(this, viewModel);
        detectedDeleteDialog.setOwnerActivity(this);
        detectedDeleteDialog.show();
    }


    /**
     * Derives intensity from average steps per minute. The duration is rounded up to whole minutes
     * and the steps are divided with integer division. Thresholds: at most 49 is low, 50 to 99
     * medium, 100 to 149 high, 150 and above max. For example, 3000 steps over 30 min 30 s gives
     * ceil(30.5) = 31 minutes and 3000 / 31 = 96, which is medium.
     */
    public String getIntensityLabel() {
        int step = viewModel.getStep();
        Long startTime = viewModel.getStartTime();
        Long endTime = viewModel.getEndTime();
        int totalTimes = (int) Math.ceil((endTime - startTime) / 60_000.0);
        // A zero-minute span would divide by zero below, so it is reported as low intensity.
        if (totalTimes == 0) {
            return getResources().getString(R.string.workout_detected_strength_low_text);
        }
        int stepPerMinutes = step / totalTimes;
        if (stepPerMinutes <= 49) {
            return getResources().getString(R.string.workout_detected_strength_low_text);
        } else if (stepPerMinutes <= 99) {
            return getResources().getString(R.string.workout_detected_strength_mediu_text);
        } else if (stepPerMinutes <= 149) {
            return getResources().getString(R.string.workout_detected_strength_hight_text);
        }
        return getResources().getString(R.string.workout_detected_strength_max_text);
    }

    private void refreshUi() {
        // Nothing to show until a view model exists.
        if (this.viewModel == null) return;

        // The default detected title is set only when no workout title resource has been chosen.
        if (this.viewModel.getWorkoutKind() == 0) {
            binding.tvTitle.setText(getResources().getString(R.string.workout_detected_title));
        }

        Logger.info("initBinding: dev" + this.viewModel.getWorkoutKind());
        // 锻炼项
        binding.ivImgs.setImageDrawable(ContextCompat.getDrawable(this, getWorkoutIconRes(this.viewModel.getWorkoutKind())));
        // 时间（按 ms → min）
        Long startTime = this.viewModel.getStartTime();
        Long endTime = this.viewModel.getEndTime();
        long durationMs = endTime - startTime;
        // Rounds partial minutes up, e.g. 61,000 ms gives ceil(1.017) = 2 minutes.
        int totalMinutes = (int) Math.ceil(durationMs / 60_000.0);
        binding.tvTotalTimes.setText(String.valueOf(totalMinutes));
        // 卡路里
        binding.tvCalories.setText(String.valueOf((int) this.viewModel.getCalories().floatValue()));
        //运动强度
        binding.tvMedium.setText(getIntensityLabel());
        //开始时间
        Date sessionDate = new Date(this.viewModel.getTimestamp());
        String timeStr = DateUtils.formatDate(sessionDate, getResources().getString(R.string.timestamp_format));
        binding.tvTime.setText(timeStr);
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(DetectedProfileBean.InfoType infoType, int h, int m) {
        // 显示 TimeSelectDialog
        new DetectedTimeSelectDialog(this, infoType)
                .setInitialTime(h, m)
                .setOnTimeSelectedListener(this::onTimeSelected)
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data at the tapped position.
        DetectedProfileBean item = (DetectedProfileBean) adapter.getData().get(position);
        DetectedProfileBean.InfoType type = item.getType();
        if (type != DetectedProfileBean.InfoType.Workout) {
            // Time rows carry the String made by formatTime, read here as hour and minute around
            // the first ':' with surrounding spaces trimmed.
            String t = (String) item.getInfo();
            Logger.debug( "DetectedProfileBean: " + type);
            String[] hm = t.split(":");
            int h = Integer.parseInt(hm[0].trim());
            int m = Integer.parseInt(hm[1].trim());
            showTimePicker(type, h, m);
            return;
        }
        // 显示 WorkoutDialog
        DetectedWorkoutDialog workoutDialog = new DetectedWorkoutDialog(this);
        workoutDialog.setOnWorkoutSelectedListener(this::onTrainingTypeSelected).show();
    }

    @Override
    public void onClick(View view) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setActionBar() {
        Window window = this.getWindow();
        // These two flags let the layout draw under the status bar, which is then made
        // transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarHelper.setTransparent(this);
    }

    @Override
    protected void initBinding() {
        // Only fetches the view model if initViewModel has not already set it, since this method
        // also runs again on status changes.
        if (viewModel == null) {
            viewModel = getViewModelProvider().get(DetectedProfileViewModel.class);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvDetectedItem.setLayoutManager(layoutManager);
        binding.rvDetectedItem.setHasFixedSize(true);
        binding.rvDetectedItem.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Setting these listeners again on each call replaces the earlier ones rather than adding
        // more.
        binding.tvConfirm.setOnClickListener(v -> {
            onConfirmClicked();
        });
        binding.tvDelete.setOnClickListener(v -> {
            showDeleteDialog();
        });
        binding.ivWorkoutDetectedTipsActivity.setOnClickListener(v -> {
            WorkoutDetectedTipsDialog.show(this);
        });
    }
    @Override
    protected void initViewModel() {
        // 获取传递的时间戳
        long timestamp = getIntent().getLongExtra("timeStamp",0);

        WorkOutRecordsDao workOutRecordsDao = new WorkOutRecordsDao();
        WorkOutRecordsEntity entity = workOutRecordsDao.findByStartTime(timestamp);
        // Without a matching record there is nothing to show, so the screen closes before touching
        // the view model.
        if (entity == null) {
            Logger.info("DetectedActivity WorkOutRecordsEntity null");
            finish();
            return;
        } else {
            Logger.info("DetectedActivity WorkOutRecordsEntity: " + entity.toString());
        }
        viewModel = getViewModelProvider().get(DetectedProfileViewModel.class);
        // Integer division drops the milliseconds, e.g. 12,345 ms becomes 12,000 ms. Start and end
        // therefore hold whole seconds, and later minute edits land exactly on the minute.
        viewModel.setStartTime(entity.getStartDate().getTime() / 1000 * 1000);

        viewModel.setEndTime(entity.getEndDate().getTime() / 1000 * 1000);
        // Both the label resource and the raw type are stored. The label drives the icon and the
        // Workout row, and the raw type goes back to the database on confirm.
        viewModel.setTitleRes(getTrainingTypeLabelRes(entity.getTrainingType()));
        viewModel.setCalories(entity.getCalories());
        viewModel.setStep(entity.getStep());
        viewModel.setTimestamp(entity.getTimeStamp());
        viewModel.setTrainingType(entity.getTrainingType());
        // The header is filled before the rows are bound, and it reads the values set just above.
        refreshUi();
        observeProfiles();
    }
    @Override
    protected void loadData() {
        // Each emission of the shared statusChanged event re-runs initBinding.
        RingApplication.eventViewModel.statusChanged.observe(this, (Observer<Boolean>) this::onStatusChanged);
    }

    public void onTimeSelected(DetectedProfileBean.InfoType infoType, Long selectedHour, Long selectedMinute) {
        // Keeps the date of the current value and replaces only hour and minute, with seconds set
        // to zero. Milliseconds stay as stored, which initViewModel already set to zero. An edit
        // therefore cannot move a time to another day.
        Calendar cal = Calendar.getInstance();
        switch (infoType) {
            case StartTime:
                cal.setTime(new Date(viewModel.getStartTime()));
                cal.set(Calendar.HOUR_OF_DAY, selectedHour.intValue());
                cal.set(Calendar.MINUTE, selectedMinute.intValue());
                cal.set(Calendar.SECOND, 0);
                long startTime = cal.getTimeInMillis();
                // The new length must be over one minute and at most three hours. For example,
                // with the end at 10:30, a start of 10:29 gives exactly 60,000 ms and is rejected,
                // while 10:28 is accepted. A start after the end gives a negative length and is
                // rejected too. On rejection the stored value is left unchanged.
                if (viewModel.getEndTime() - startTime <=60 * 1000 || viewModel.getEndTime() - startTime > maxDurationMs) {
                    Toasty.showLong(this, getString(R.string.detected_time_range_invalid));

                } else {
                    viewModel.setStartTime(startTime);
                }
                break;
            case EndTime:
                cal.setTime(new Date(viewModel.getEndTime()));
                cal.set(Calendar.HOUR_OF_DAY, selectedHour.intValue());
                cal.set(Calendar.MINUTE, selectedMinute.intValue());
                cal.set(Calendar.SECOND, 0);
                long endTime = cal.getTimeInMillis();
                // Same length rules as for the start. The end may also not lie after the current
                // time, so a workout cannot end in the future.
                if (endTime - viewModel.getStartTime() <= 60 * 1000|| endTime > new Date().getTime()
                        || endTime - viewModel.getStartTime() > maxDurationMs) {
                    Toasty.showLong(this, getString(R.string.detected_time_range_invalid));
                } else {
                    viewModel.setEndTime(endTime);
                }
                break;
        }
        // The rows are rebuilt whether or not the choice was accepted, so a rejected pick shows
        // the unchanged value again.
        observeProfiles();
    }

    public void onTrainingTypeSelected(int titleRes, int trainingType) {
        // A title resource of 0 counts as no selection and changes nothing. Otherwise both the
        // title and the type are updated together and the rows are rebuilt.
        if (titleRes != 0) {
            viewModel.setTitleRes(titleRes);
            viewModel.setTrainingType(trainingType);
            observeProfiles();
        }
    }
}
