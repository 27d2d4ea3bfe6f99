/*
 * Shows the statistics screen for one saved GPS workout record. onCreate loads the record by the
 * id in the intent, then binds the title, the layout for the training type, heart-rate zones and
 * chart, distance, time and pace stats, the step chart, the goal dialog and the disconnect banner.
 * A map subclass, chosen by map type in the intent factories, draws the route through renderTrack.
 * Toolbar buttons handle back, history and share; sharing goes through a one-time reminder to a
 * share dialog whose Strava action uploads the GPX points and remembers the uploaded ids in
 * preferences. The extra_data_from_history flag controls back navigation, the goal dialog and the
 * history icon.
 */
package com.dravelio.ring.health.workout.gps;

import app.temperature.PreferenceStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.dialog.WorkoutGoalsDialog;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.dialog.ImageRemindDialog;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.dao.WorkOutRecordsDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import k3.NumberFormatter;
import app.util.UnitConverter;

import app.workout.WorkoutUtils;

import app.prefs.MeasureUnit;

import app.chart2.PaceUtils;
import app.chart2.JsonUtils;
import app.chart2.TrainingFileUtils;

import logging.Logger;

import app.ring.heartrate.HeartRateChartUtil;

import permission.PermissionCallback;

public abstract class GpsBaseWorkOutStatisticsActivity extends BaseVbActivity<ActivityGpsWorkoutStatisticsBinding> {
    /**
     * Set by onCreate from getRecordId. dispatchGpsPoints and the share dialog read it, so they
     * depend on onCreate having found the record.
     */
    WorkOutRecordsEntity entity = null;

    /**
     * Static, so every instance shares it; only createIntentWithDate writes it.
     */
    private static int mapType;
    private final int requestCode = 100;

    /**
     * Kept in a field so the anonymous callback in uploadToStrava can reach the delegate again
     * after a token refresh.
     */
    private StravaHttpDelegate stravaDelegate;

    /**
     * Scores pace against the goal and shows the dialog at a score of 50 or more. Example:
     * goalTime 5, 5000 m in 1500 s gives 3.33 m/s and a pace of 300 s. The estimate is 600, so the
     * score is (600-300)/600*100 = 50; 300 is not below 300, so no bonus is added, and 50 still
     * shows the dialog. The same distance in 1200 s gives a pace of 240, a score of 60, plus 50
     * because 240 < 300.
     */
    private void checkPaceGoal(WorkOutRecordsEntity entity) {
        int goalTime = WorkoutUtils.goalToDisplay(CRPGoalsType.PACE, (int) entity.getGoalValue());
        // Average speed in metres per second. With zero training seconds this is infinite or NaN,
        // and both leave speedKm at 0, so no dialog appears.
        float speed = (float) entity.getDistance() / entity.getTrainingSeconds();
        float speedKm = 0.0f;
        if (0.0f < speed) {
            // Converts speed to seconds per kilometre. For imperial units the 1.6 factor turns it
            // into roughly seconds per mile.
            speedKm = (1000 * 1.0f) / speed;
            if (MeasureUnit.isImperial()) {
                speedKm *= 1.6f;
            }
        }
        int completePercentage = 0;
        if (0.0f < speedKm) {
            float estimatedSpeed = goalTime * 120;
            completePercentage = (int) ((estimatedSpeed - speedKm) / estimatedSpeed * 100);
            // Any pace faster than goalTime*60 gets 50 added, which always reaches the threshold.
            // A slower pace is clamped at 0 and stays at or below 50.
            if (speedKm < goalTime * 60) {
                completePercentage += 50;
            } else {
                if (completePercentage < 0) {
                    completePercentage = 0;
                }
            }
        }
        if (completePercentage >= 50) {
            showGoalReachedDialog();
        }
    }

    private void showDisconnectInfo(WorkOutRecordsEntity entity) {
        // No banner appears when the record has no positive save time. Otherwise the save time is
        // shown as the disconnect time, and the marker icons on the calorie, step-rate, step,
        // heart-rate, zone and stride sections become visible.
        if (entity.getSaveTime() == null || entity.getSaveTime() <= 0) {
            return;
        }
        Date disconnectDate = new Date(entity.getSaveTime());
        binding.rlDisconnect.setVisibility(View.VISIBLE);
        String disconnectTime = DateUtils.formatDate(disconnectDate, this.getString(R.string.time_format));
        binding.tvDisconnectTips.setText(this.getString(R.string.disconnect_tips, disconnectTime));
        binding.ivDisconnectCalories.setVisibility(View.VISIBLE);
        binding.ivDisconnectRate.setVisibility(View.VISIBLE);
        binding.ivDisconnectSteps.setVisibility(View.VISIBLE);
        binding.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
        binding.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
        binding.ivWorkoutStepsStrideTitleDisconnect.setVisibility(View.VISIBLE);
    }

    private void bindBasicStats(WorkOutRecordsEntity entity) {
        // Get duration in seconds
        int durationInSeconds = entity.getTrainingSeconds();

        // Format duration
        binding.tvTotalTimes.setText(WorkoutUtils.formatDuration(this, durationInSeconds));

        // Handle distance and pace
        int distanceInMeters = entity.getDistance();
        double displayDistance;
        if (MeasureUnit.isImperial()) {
            displayDistance = UnitConverter.metersToMiles(distanceInMeters);
            binding.tvKmUnit.setText(R.string.mileage_unit);
        } else {
            // For example, 5234 m becomes 5.234 before formatting.
            displayDistance = distanceInMeters / 1000.0;
            binding.tvKmUnit.setText(R.string.kilometer_unit);
        }

        // Use NumberFormatter to format the distance value
        binding.tvDistanceValue.setText(NumberFormatter.format(displayDistance, "#.##"));

        binding.tvCalories.setText(String.valueOf(entity.getCalories()));


        // Metres per second, the same speed checkPaceGoal uses; PaceUtils turns it into pace text
        // for the current unit system.
        float paceValue = distanceInMeters / (float) durationInSeconds;
        String formattedPace = PaceUtils.formatPace(paceValue, MeasureUnit.isImperial());
        binding.tvPace.setText(formattedPace);

        // Display steps and step frequency
        binding.tvSteps.setText(String.valueOf(entity.getStep()));
        WorkoutUtils.setCountText(binding.tvRate, entity.getAverageStepFrequency());

        // Handle elevation using NumberFormatter (consistent with step strides)
        Float climbValue = entity.getClimb();
        // Both elevation views get the same text; applyTrainingTypeLayout decides which of them is
        // visible.
        if (climbValue == null) {
            binding.tvElevation.setText(R.string.placeholder);
            binding.tvCycleElevation.setText(R.string.placeholder);
        } else {
            // Use NumberFormatter.format for elevation to maintain consistent precision
        final String climbText = NumberFormatter.format(climbValue,
                "#.##");
            binding.tvElevation.setText(climbText);
            binding.tvCycleElevation.setText(climbText);
        }
    }

    private void bindStepChart(WorkOutRecordsEntity entity) {
        // Bind average values for step frequency and stride
        binding.tvAvgRate.setText(String.valueOf(entity.getAverageStepFrequency()));

        Float avgStride = entity.getAverageStepStride();
        if (avgStride != null) {
            if (MeasureUnit.isImperial()) {
                double avgStrideInches = UnitConverter.metersToInches(avgStride);
                binding.tvAvgStride.setText(NumberFormatter.format(avgStrideInches, "#.##"));
            } else {
                binding.tvAvgStride.setText(NumberFormatter.format(avgStride, "#.##"));
            }
        } else {
            binding.tvAvgStride.setText(R.string.placeholder);
        }

        // Bind start and end times
        binding.tvStepStart.setText(WorkoutUtils.formatDateWithSuffix(this, entity.getStartDate()));
        binding.tvStepEnd.setText(WorkoutUtils.formatDateLabel(this, entity.getEndDate()));

        // Set stride units based on measurement system
        if (MeasureUnit.isImperial()) {
            binding.tvStrideUnit.setText(R.string.work_out_unit_in);
        } else {
            binding.tvStrideUnit.setText(R.string.work_out_unit_m);
        }

        // Get step frequency and stride data lists from entity
        String jsonRate = entity.getStepFrequencyList();
        String jsonStride = entity.getStepStrideList();

        // Both series are parsed from JSON float arrays stored on the record. Frequencies plot on
        // the left axis and strides on the right.
        List<Float> frequencyData = JsonUtils.fromJsonList(jsonRate, Float[].class);
        List<Float> rawStrideList = JsonUtils.fromJsonList(jsonStride, Float[].class);
        // In imperial mode the plotted points are converted to inches to match the axis.
        List<Float> strideData = rawStrideList;
        // Imperial stride points are converted to inches so they match the unit label and the
        // right-axis maximum computed below.
        if (MeasureUnit.isImperial()) {
            strideData = new ArrayList<>();
            for (Float stride : rawStrideList) {
                strideData.add((float) UnitConverter.metersToInches(stride));
            }
        }

        binding.chartSteps.initChart(5);
        binding.chartSteps.applyDefaultStyle();

        // Calculate maximum step frequency for axis scaling
        float maxFrequency = 0;
        for (int i = 0; i < frequencyData.size(); i++) {
            float value = frequencyData.get(i);
            if (maxFrequency < value) {
                maxFrequency = value;
            }
        }

        // Configure left Y-axis for step frequency
        binding.chartSteps.enableLeftAxis();
        binding.chartSteps.getAxisLeft().setDrawZeroLine(false);
        binding.chartSteps.getAxisLeft().setDrawGridLines(true);
        binding.chartSteps.getAxisLeft().setGridLineWidth(1f);
        binding.chartSteps.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.grey_d9d9d9));


        binding.chartSteps.getAxisLeft().setGridDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        // Adds 10% headroom above the highest frequency; for example, a peak of 170 gives an axis
        // top of 187.
        binding.chartSteps.getAxisLeft().setAxisMaximum(maxFrequency + maxFrequency * 0.1f);
        binding.chartSteps.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        // Calculate maximum step stride for right axis scaling
        float maxStride = 0;
        // Converts each raw stride the same way as strideData, so the maximum is in the plotted
        // unit.
        for (int i = 0; i < rawStrideList.size(); i++) {
            float value = rawStrideList.get(i);

            // Convert to imperial units if needed
            if (MeasureUnit.isImperial()) {
                value = (float) UnitConverter.metersToInches(value);
            }

            if (maxStride < value) {
                maxStride = value;
            }
        }

        // Configure right Y-axis for step stride
        binding.chartSteps.enableRightAxis();
        binding.chartSteps.getAxisRight().setDrawZeroLine(false);
        // Adds 20% headroom; for example, a peak stride of 1.2 m gives 1.44.
        binding.chartSteps.getAxisRight().setAxisMaximum(maxStride + maxStride * 0.2f);
        binding.chartSteps.getAxisRight().setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        // Configure X-axis
        binding.chartSteps.getXAxis().setDrawAxisLine(false);

        // Render the step chart with frequency and stride data
        binding.chartSteps.showDualLineData(
                (List) frequencyData,
                strideData,
                ContextCompat.getColor(this, R.color.color_e65a05),
                ContextCompat.getColor(this, R.color.color_f48000),
                2f);
    }

    /**
     * Map type 1 opens the Google map subclass, and any other value opens the AMap subclass. The
     * id, map type and history flag go in as extras, which getRecordId and the history checks read
     * back.
     */
    public static Intent createIntent(Context context, int workoutRecordId, int mapType, boolean fromHistory) {
        Intent intent = new Intent(context, mapType == 1 ? GpsGoogleMapWorkoutStatisticsActivity.class : GpsAMapWorkoutStatisticsActivity.class);
        intent.putExtra("extra_id", workoutRecordId);
        intent.putExtra("TRAINING_MAP_TYPE", mapType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Same as createIntent, plus the date extra; it also stores the map type in the shared static
     * field.
     */
    public static Intent createIntentWithDate(Context context, Date date, int workoutRecordId, int mapType, boolean fromHistory) {
        GpsBaseWorkOutStatisticsActivity.mapType = mapType;
        Intent intent = new Intent(context, mapType == 1 ? GpsGoogleMapWorkoutStatisticsActivity.class : GpsAMapWorkoutStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_id", workoutRecordId);
        intent.putExtra("TRAINING_MAP_TYPE", mapType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Reads the record's GPX file into points. Returns null when no record has this id or the
     * record has no file path, and uploadToStrava then stops.
     */
    private List loadGpsPoints(long recordId) {
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity record = dao.findById(recordId);
        if (record == null) {
            return null;
        }

        String filePath = record.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        return PaceUtils.readGpxRecords(new File(filePath), false);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 保存图片分享提示状态
     */
    private static void saveImageRemindShown() {
        // Once this is true, onShareClick skips the reminder and opens the share dialog directly.
        PreferenceStore.getInstance().putBoolean("is_image_remind", true);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Called from the share dialog's permission callback.
        StoragePermissionHelper.requestStoragePermissions(this);
    }

    private void onShareClick(View v) {
        // The first click shows the reminder and returns. The flag is saved only when the reminder
        // is confirmed, so the share dialog opens on a later click.
        if (!PreferenceStore.getInstance().getBoolean("is_image_remind", false)) {
            ImageRemindDialog remindDialog = new ImageRemindDialog(this);
            remindDialog.show();
            remindDialog.setOnConfirmListener(GpsBaseWorkOutStatisticsActivity::saveImageRemindShown);
            return;
        }

        GpsTrainingPathShareDialog dialog = new GpsTrainingPathShareDialog(this, entity);
        dialog.show();
        // The listener sends the dialog's Strava and save actions back to this activity.
        dialog.setOnDoneClickListener(new ShareDialogListener(this));
        dialog.setPermissionCallback(() -> requestPermissions());
    }

    /**
     * Each map subclass implements this; it receives the points read by dispatchGpsPoints.
     */
    public abstract void renderTrack(List gpsList);

    @Override
    protected void initBinding() {
        Logger.debug(" GpsBaseWorkOutStatisticsActivity initBinding");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_ededed));

        binding.flMap.setViewGroup(binding.toolbarLayout);
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        // Reads the record synchronously. If none matches, the method returns and every view keeps
        // its layout defaults.
        entity = dao.findById(getRecordId());
        if (entity == null) {
            return;
        }
        // The layout is applied before bindBasicStats, which fills both elevation views whichever
        // one is shown. The goal check runs after all values are bound.
        bindTitle(entity);
        applyTrainingTypeLayout(entity);
        bindHeartRateZone(entity);
        bindHeartRate(entity);
        bindBasicStats(entity);
        bindStepChart(entity);
        checkGoalReached(entity);
        showDisconnectInfo(entity);
    }

    private void applyTrainingTypeLayout(WorkOutRecordsEntity entity) {
        // 户外骑行时隐藏步频图表和底部数据，显示骑行爬升
        if (entity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.llStepChart.setVisibility(View.GONE);
            binding.clBottomData.setVisibility(View.GONE);
            binding.clBottomTitle.setVisibility(View.GONE);
            binding.tvCycleElevation.setVisibility(View.VISIBLE);
            binding.tvCycleElevationTitle.setVisibility(View.VISIBLE);
        } else {
            binding.llStepChart.setVisibility(View.VISIBLE);
            binding.clBottomData.setVisibility(View.VISIBLE);
            binding.clBottomTitle.setVisibility(View.VISIBLE);
            binding.tvCycleElevation.setVisibility(View.VISIBLE);
            binding.tvCycleElevationTitle.setVisibility(View.VISIBLE);
            // The cycling elevation views end up hidden in this branch, because these GONE calls
            // come last.
            binding.tvCycleElevation.setVisibility(View.GONE);
            binding.tvCycleElevationTitle.setVisibility(View.GONE);
        }
    }

    private void showGoalReachedDialog() {
        // The goal dialog is suppressed when the screen was opened with the history flag.
        boolean fromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        if (!fromHistory) {
            WorkoutGoalsDialog dialog = new WorkoutGoalsDialog(this, 1);
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        boolean fromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        // Without the history flag, back starts the main screen and finishes this one instead of
        // using default back handling.
        if (!fromHistory) {
            startActivity(MainActivity.getCallingIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void checkGoalReached(WorkOutRecordsEntity entity) {
        // Records without a goal type are skipped, and each goal type is checked only when its
        // goal value is positive.
        if (entity.getGoalType() == null) {
            return;
        }

        if (entity.getGoalType() == CRPGoalsType.DISTANCE.getValue()
                && entity.getGoalValue() > 0) {
            // Completion is the actual value divided by the goal, times 100; 100 or more shows the
            // dialog. Time and calories follow the same rule.
            int completePercentage = (int) (entity.getDistance() / entity.getGoalValue() * 100);
            if (completePercentage >= 100) {
                showGoalReachedDialog();
            }
        } else if (entity.getGoalType() == CRPGoalsType.TIME.getValue()
                && entity.getGoalValue() > 0) {
            int completePercentage = (int) (entity.getTrainingSeconds() / entity.getGoalValue() * 100);
            if (completePercentage >= 100) {
                showGoalReachedDialog();
            }

        } else if (entity.getGoalType() == CRPGoalsType.CALORIES.getValue()
                && entity.getGoalValue() > 0) {
            int completePercentage = (int) (entity.getCalories() / entity.getGoalValue() * 100);
            if (completePercentage >= 100) {
                showGoalReachedDialog();
            }
        } else if (entity.getGoalType() == CRPGoalsType.PACE.getValue()
                && entity.getGoalValue() > 0) {
            // Pace uses its own scoring, with a threshold of 50 instead of 100.
            checkPaceGoal(entity);

        }
    }

    private void bindHeartRate(WorkOutRecordsEntity entity) {
        // These summary counts are set before the empty-list return, so they still show when there
        // is no chart data.
        WorkoutUtils.setCountText(binding.tvHeartRateHighest, entity.getMaxHr());
        WorkoutUtils.setCountText(binding.tvHeartRateLowest, entity.getMinHr());
        WorkoutUtils.setCountText(binding.tvAverageHr, entity.getHeartRate());
        List<Float> heartRateList = JsonUtils.fromJsonList(entity.getHrList(), Float[].class);
        if (heartRateList.isEmpty()) return;

        binding.chartHeartRate.initChart(0);

        binding.chartHeartRate.enableLeftAxis();
        binding.chartHeartRate.getAxisLeft().setDrawLabels(false);
        binding.chartHeartRate.applyDefaultStyle();
        binding.chartHeartRate.getXAxis().setDrawAxisLine(false);
        // The chart spans 90% of the minimum to 110% of the maximum heart rate; for example, min
        // 60 and max 150 give 54 to 165.
        binding.chartHeartRate.setMaxValue(entity.getMaxHr() + entity.getMaxHr() * 0.1f);
        binding.chartHeartRate.getAxisLeft().setAxisMinimum(entity.getMinHr() - entity.getMinHr() * 0.1f);

        int avgColor = ContextCompat.getColor(this, R.color.color_178595);
        // Draws a reference line at the average heart rate, in the same colour as the filled line.
        binding.chartHeartRate.addAverageLine(avgColor, entity.getHeartRate());
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_chart_gradient);
        binding.chartHeartRate.showFilledLineData(
                heartRateList,
                drawable,
                avgColor,
                2f
        );

        binding.tvStart.setText(WorkoutUtils.formatDateWithSuffix(this, entity.getStartDate()));
        binding.tvEnd.setText(WorkoutUtils.formatDateLabel(this, entity.getEndDate()));
    }

    private void bindHeartRateZone(WorkOutRecordsEntity entity) {

        binding.customHeartRateRange.setRangeData(entity);
        // Sum of the five zone durations in minutes. It drives the hour and minute text and is
        // passed to the bar colour and position helpers.
        int totalMinutes = entity.getLightMinutes() + entity.getWeightMinutes() + entity.getAerobicMinutes() + entity.getAnaerobicMinutes() + entity.getMaxMinutes();
        if (totalMinutes > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, totalMinutes);
        } else {
            // With no zone minutes, both the hour and the minute text show the placeholder.
            binding.tvHeartRateHour.setText(R.string.placeholder);
            binding.tvHeartRateMinute.setText(R.string.placeholder);
        }
        int[] larkBarColors = HeartRateChartUtil.getWorkOutBarColors(this, entity, totalMinutes);
        float[] larkBarPositions = HeartRateChartUtil.getWorkOutBarPositions(entity, totalMinutes);
        new SegmentBarProxy().createBarView(binding.sbvHeartRateZone, larkBarPositions, larkBarColors);

    }

    public void showToast(Drawable drawable, int tipsResId) {
        Toasty.show(this, tipsResId, drawable);
    }

    protected void bindTitle(WorkOutRecordsEntity data) {
        // Names are looked up by enum position, so the string array must follow the
        // WorkOutTrainingType.values() order and have at least as many entries. An unmatched type
        // leaves the title unchanged.
        String[] workoutTypeNames = getResources().getStringArray(R.array.gps_workout_types);
        WorkOutTrainingType[] workoutTypes = WorkOutTrainingType.values();

        for (int i = 0; i < workoutTypes.length; i++) {
            if (data.getTrainingType() == workoutTypes[i].getValue()) {
                binding.tvTitle.setText(workoutTypeNames[i]);
            }
        }
    }

    protected void dispatchGpsPoints() {
        // Reads points from the loaded record's file and passes them to the subclass; this needs
        // the entity that onCreate set.
        List gpsPoints = TrainingFileUtils.readLocationPoints(entity.getFilePath());
        renderTrack(gpsPoints);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle permission results
        StoragePermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
        Logger.debug("onRequestPermissionsResult permissions:" + permissions.toString());
    }

    public int getRecordId() {
        // Returns -1 when the intent carries no id, and findById then receives -1.
        return getIntent().getIntExtra("extra_id", -1);
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.appbar)
                .attach(binding.toolbar, binding.flMap, true);
        setSupportActionBar(binding.toolbar);

        boolean fromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);

        // The history icon image changes only when the screen was not opened from history, but its
        // click always opens the records list.
        if (!fromHistory) binding.ivHistory.setImageResource(R.drawable.icon_history);
        binding.ivHistory.setOnClickListener(v -> startActivity(WorkOutRecordsActivity.getCallingIntent(this)));
        binding.ivTitleBack.setOnClickListener(this::onBackClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
    }

    public void uploadToStrava(long workoutRecordId) {
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity entity = dao.findById(workoutRecordId);

        // Uploaded ids are kept as one string of bracketed tokens, e.g. <12><34>. The brackets
        // stop id 1 from matching 12.
        String uploadRecords = PreferenceStore.getInstance().getString("strava_shared_training_ids_key", "");
        if (uploadRecords.contains("<" + workoutRecordId + ">")) {
            showToast(null, R.string.strava_shared_exists);
            return;
        }

        List records = loadGpsPoints(workoutRecordId);
        // Without GPX points the method returns with no message.
        if (records == null) return;

        String token = PreferenceStore.getInstance().getString("access_token", "");
        // An empty access token sends the user to the Strava screen instead of uploading.
        if (token.isEmpty()) {
            openStravaMain();
        } else {
            stravaDelegate = new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
                @Override
                public void onTokenRefreshed() {
                    // After a token refresh, the same upload is retried with the captured id, type
                    // and points.
                    stravaDelegate.uploadGPXFile(workoutRecordId, entity.getTrainingType(), records);
                }

                @Override
                public void onUploadSuccess(String msg) {
                    Drawable icon = getResources().getDrawable(R.drawable.strava_tost_success);
                    showToast(icon, R.string.strava_shared_to_success);
                    // This id's token is appended only after a successful upload, so a failed
                    // upload can be tried again.
                    String uploadRecords = PreferenceStore.getInstance().getString("strava_shared_training_ids_key", "") + "<" + workoutRecordId + ">";
                    PreferenceStore.getInstance().putString("strava_shared_training_ids_key", uploadRecords);

                }

                @Override
                public void onUploadFailed(String msg) {
                    Drawable icon = getResources().getDrawable(R.drawable.strava_toast_fail);
                    showToast(icon, R.string.strava_shared_to_fail);
                }

                @Override
                public void onStravaOauthInvalid() {
                    // Invalid authorisation shows a toast and reopens the Strava screen so the
                    // account can be linked again.
                    showToast(null, R.string.strava_share_auth_fail);
                    openStravaMain();
                }
            });

            // The first upload attempt happens only when the record exists; the callbacks above
            // handle its result.
            if (entity != null) {
                stravaDelegate.uploadGPXFile(workoutRecordId, entity.getTrainingType(), records);
            }
        }
    }

    private void openStravaMain() {
        Intent intent = new Intent(GpsBaseWorkOutStatisticsActivity.this, StravaMainActivity.class);
        startActivity(intent);
    }

    public void onCameraPermissionDenied() {
        Logger.debug("showDeniedForCamera");
    }

    public void onCameraNeverAskAgain() {
        Logger.debug("showNeverAskForCamera");
    }

    public void proceedPermissionRequest(PermissionCallback permissionCallback) {
        // Lets the request go ahead at once, without showing any rationale.
        permissionCallback.proceed();
    }

    public void startCamera() {
        Logger.debug("startCamera");
    }

}
