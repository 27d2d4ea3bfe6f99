/*
 * Shows the stored details of one workout record: it loads the record by the id in the launching
 * intent, then fills a header, a goal progress bar, a statistics grid, a heart-rate chart and a
 * heart-rate zone bar, and offers sharing and upload to Strava. The grid is driven by mutable
 * TextView fields: layout methods first decide which cell each metric goes into, or null to drop
 * it, and the show methods then write values into whatever those fields point at, so layout must
 * come before display. Detected records, where isDetected is true, get a single-row layout and no
 * share button. Goal progress is computed by the show method that matches the record's goal type
 * and may open a goal dialog unless the screen was opened from history.
 */
package com.dravelio.ring.health.workout.popular;

import app.temperature.PreferenceStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.dialog.WorkoutGoalsDialog;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutDetailsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.health.workout.detected.dialog.WorkoutDetectedTipsDialog;
import com.dravelio.ring.health.workout.dialog.ImageRemindDialog;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.PopTrainingPathShareDialog;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.dao.WorkOutRecordsDao;

import app.chart2.JsonUtils;
import app.chart2.PaceUtils;
import app.chart2.TrainingFileUtils;

import app.prefs.MeasureUnit;

import app.ring.heartrate.HeartRateChartUtil;

import app.workout.WorkoutUtils;

import app.util.DateUtils;
import k3.NumberFormatter;
import app.util.UnitConverter;

import app.workout2.TimeConverter;

import app.prefs.TimeFormat;

import statusbar.StatusBarHelper;

import logging.Logger;

import permission.PermissionCallback;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PopularWorkOutDetailsActivity extends BaseVbActivity<ActivityPopularWorkoutDetailsBinding> {

    /**
     * Read once when the activity object is created; every distance, pace and goal text uses this
     * snapshot.
     */
    private final boolean isImperial = MeasureUnit.isImperial();

    /**
     * DAO used by loadData; uploadToStrava creates its own instance.
     */
    WorkOutRecordsDao recordRepository = new WorkOutRecordsDao();

    /**
     * Value slots for each metric. The layout methods repoint them at different grid cells for
     * each workout type and goal, and a null slot makes the matching show method skip that metric.
     */
    TextView distanceText, stepsText, caloriesText, heartRateText, paceText, durationText;
    TextView distanceUnitText, stepsUnitText, caloriesUnitText, heartRateUnitText, paceUnitText, durationUnitText;
    /**
     * Title slots start null and are only assigned by bindGoalTwoColumns and
     * setupCompactGoalLayout, so in other layouts the titles come from the layout file.
     */
    TextView distanceTitleText, stepsTitleText, caloriesTitleText, heartRateTitleText, paceTitleText, durationTitleText;

    /**
     * Kept in a field so the anonymous callback in uploadToStrava can call it again after a token
     * refresh.
     */
    private StravaHttpDelegate stravaDelegate;

    /**
     * createIntent stores the id as an int extra, and it is widened here; without the extra this
     * returns -1, which findById then receives.
     */
    public long getWorkoutId() {
        return getIntent().getIntExtra("extra_id", -1);
    }

    @Override
    protected void initBinding() {
        binding.ivWorkoutDetectedTips.setOnClickListener(v -> WorkoutDetectedTipsDialog.show(this));
        binding.bar.ivShare.setOnClickListener(this::onShareButtonClick);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void loadData() {
        // Everything below needs a record; for an unknown id the screen keeps its layout defaults.
        WorkOutRecordsEntity workout = recordRepository.findById(getWorkoutId());
        if (workout == null) return;
        // The share icon is shown for manual workouts, where isDetected is null or false;
        // showDisconnectState may hide it again.
        if (workout.getIsDetected() == null || workout.getIsDetected() != null && !workout.getIsDetected()) {
            binding.bar.ivShare.setVisibility(View.VISIBLE);
        }
        // Calls the overload below with the training type, not the Activity method that takes a
        // title resource.
        setTitle(workout.getTrainingType());
        // Order matters: bindWorkoutData sets up the slots before filling them, and
        // showDisconnectState runs last so its hiding of the share icon wins.
        showHeartRateZone(workout);
        bindWorkoutData(workout);
        showHeartRate(workout);
        showDetectedTips(workout);
        showDisconnectState(workout);
    }

    @Override
    protected void setActionBar() {
        super.setActionBar();
        binding.bar.toolbar.setBackground(ContextCompat.getDrawable(this, R.color.workout_title_bg_19));
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.workout_title_bg_19));
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    public void setTitle(int type) {
        binding.bar.toolbar.setNavigationIcon(R.drawable.popular_workout_ic_close);
        binding.bar.tvToolbarTitle.setText(R.string.popular_details_workout_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The string array is indexed by enum position, so its entries must follow the
        // WorkOutTrainingType constants in order and be at least as many; a type that matches no
        // constant keeps the generic title.
        String[] strings = getResources().getStringArray(R.array.main_workout_types);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        for (int i = 0; i < trainingTypes.length; i++) {
            if (type == trainingTypes[i].getValue()) {
                binding.bar.tvToolbarTitle.setText(strings[i]);
            }
        }
    }

    private void bindWorkoutData(WorkOutRecordsEntity workout) {
        WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(workout.getTrainingType());
        // Goal types from 0 up to DISTANCE's value get the goal layout with a progress bar; null
        // or out-of-range values get the plain layout for the data type.
        if (workout.getGoalType() != null) {
            if (workout.getGoalType() >= 0 &&
                    workout.getGoalType() <= CRPGoalsType.DISTANCE.getValue()) {
                bindGoalData(dataType, workout);
            } else {
                setupDataLayout(dataType);
            }
        } else {
            setupDataLayout(dataType);
        }
        // Detected records rebuild the plain slots with the time-only layout, overwriting whatever
        // the goal branch set, then switch to the single-row detected grid.
        if (workout.getIsDetected() != null && workout.getIsDetected()) {
            setupDataLayout(WorkOutDataType.NO_PACE_AND_DISTANCE);
            applyDetectedLayout();
            showDetectedData(workout);
        } else {
            showDistance(workout);
            showPace(workout);
            showSteps(workout);
            showAverageHeartRate(workout);
        }
        // Duration and calories run in both branches and last, so they write into the slots chosen
        // above; for detected records caloriesText now points at the detected cell.
        showDuration(workout);
        showCalories(workout);
    }

    private void setupDataLayout(WorkOutDataType dataType) {
        // Resets every slot to its default cell first, so each layout variant starts from the same
        // mapping.
        bindDataViews();
        switch (dataType) {
            case ALL:
                break;
            case NO_PACE_AND_DISTANCE:
                setupTimeOnlyLayout();
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupNoStepsLayout();
                break;
            case NO_PACE:
                setupFourColumnLayout();
                break;
            default:
                break;
        }
    }

    private void bindGoalData(WorkOutDataType dataType, WorkOutRecordsEntity workout) {
        // Raw codes 0 to 3 map to pace, calories, time and distance; any other value stays
        // NOT_GOALS.
        int goalType = workout.getGoalType();
        CRPGoalsType crpGoalsType = CRPGoalsType.NOT_GOALS;
        switch (goalType) {
            case 0:
                crpGoalsType = CRPGoalsType.PACE;
                break;
            case 1:
                crpGoalsType = CRPGoalsType.CALORIES;
                break;
            case 2:
                crpGoalsType = CRPGoalsType.TIME;
                break;
            case 3:
                crpGoalsType = CRPGoalsType.DISTANCE;
                break;
        }
        // Converts the stored goal value into the figure shown beside the metric and writes the
        // goal text before bindGoalViews replaces the slot mapping.
        float result = WorkoutUtils.goalToDisplay(crpGoalsType, (int) workout.getGoalValue());
        showGoalValue(crpGoalsType, result);
        bindGoalViews();
        // With no mapped goal the progress bar stays visible, but no slot is moved.
        if (crpGoalsType == CRPGoalsType.NOT_GOALS) return;
        // The goal metric moves into the large main value cell; NO_PACE and any other data type
        // keep the default goal mapping.
        switch (dataType) {
            case ALL:
                bindGoalTwoColumns(crpGoalsType);
                break;
            case NO_PACE_AND_DISTANCE:
                setupFourColumnGoalLayout(crpGoalsType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                setupCompactGoalLayout(crpGoalsType);
                break;
            default:
                break;
        }
    }

    private void applyDetectedLayout() {
        // One row with an undefined column count puts the visible cells in a single line.
        binding.glStatisticsData.setRowCount(1);
        binding.glStatisticsData.setColumnCount(GridLayout.UNDEFINED);

        binding.tvDetectDate.setVisibility(View.VISIBLE);

        binding.layoutWorkoutDataOne.setVisibility(View.GONE);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.layoutWorkoutDataFour.setVisibility(View.GONE);

        binding.layoutWorkoutDataCaloriesOne.setVisibility(View.VISIBLE);
        binding.lineVerticalFour.setVisibility(View.VISIBLE);
        binding.layoutWorkoutDataSix.setVisibility(View.VISIBLE);
        binding.lineVerticalFive.setVisibility(View.VISIBLE);
        binding.layoutWorkoutDataSeven.setVisibility(View.VISIBLE);
        binding.tvGoalValue.setVisibility(View.VISIBLE);
        binding.avgHeartRate.llAvgHeartRate.setVisibility(View.GONE);

        // Redirects calories to the detected cell so that showCalories, called later, writes
        // there.
        this.caloriesText = binding.tvWorkoutDataOneValueDetect;
    }

    private void showGoalReachedDialog() {
        // When the screen is opened from a history list the goal dialog is suppressed.
        if (!isFromHistory()) {
            WorkoutGoalsDialog dialog = new WorkoutGoalsDialog(this, 2);
            dialog.show();
        }
    }

    private boolean isFromHistory() {
        return getIntent().getBooleanExtra("extra_data_from_history", false);
    }

    private void showDetectedTips(WorkOutRecordsEntity workout) {
        // null means a manual workout; only true shows the tips panel.
        if (workout.getIsDetected() == null) {
            return;
        }
        if (workout.getIsDetected()) {
            binding.clDetectedTips.setVisibility(View.VISIBLE);
        }
    }

    private void showDuration(WorkOutRecordsEntity workout) {
        int trainingSeconds;
        // When no seconds were stored, the duration is rebuilt from the start and end dates; the
        // int cast applies to the difference of the two parsed values before it is multiplied by
        // 60.
        if (workout.getTrainingSeconds() != null) {
            trainingSeconds = workout.getTrainingSeconds();
        } else {
            TimeConverter timeConverter = new TimeConverter();
            Long endLong = DetectedActivity.parseDuration(timeConverter.formatTime(workout.getEndDate().getTime()));
            Long startLong = DetectedActivity.parseDuration(timeConverter.formatTime(workout.getStartDate().getTime()));
            trainingSeconds = (int) (endLong - startLong) * 60;
        }
        if (workout.getIsDetected() != null && workout.getIsDetected()) {
            long startTime = workout.getStartDate().getTime();
            long endTime = workout.getEndDate().getTime();
            long duration = endTime - startTime;
            // Detected records show whole minutes rounded up from the date span: 90,500 ms is 1.51
            // minutes, shown as 2.
            double minutes = Math.ceil(duration / 60000.0);
            this.durationText.setText(String.valueOf((int) minutes));
        } else {
            this.durationText.setText(WorkoutUtils.formatDuration(this, trainingSeconds));
        }
        // Null in every layout except a calorie goal in the compact layout, where duration sits in
        // column one.
        if (this.durationUnitText != null) {
            this.durationUnitText.setText("");
        }
        if (this.durationTitleText != null){
            if (workout.getIsDetected() != null && workout.getIsDetected()) {
                String minutesText = DateUtils.formatDate(workout.getStartDate(), getString(R.string.minutes_text));
                this.durationTitleText.setText(minutesText);
            } else {
                this.durationTitleText.setText(R.string.public_main_workout_duration);
            }
        }
        if (workout.getGoalType() != null && workout.getGoalType() == CRPGoalsType.TIME.getValue()) {
            // Progress is training seconds over the goal value as a percentage; for example 3600
            // against 1800 gives 200, and any value of 100 or more opens the goal dialog.
            int trainingTimeProgress = (int) ((trainingSeconds / workout.getGoalValue()) * 100);
            binding.pbGoal.setProgress(trainingTimeProgress);
            if (trainingTimeProgress >= 100){
                showGoalReachedDialog();
            }
        }

    }

    private void showSteps(WorkOutRecordsEntity workout) {
        if (this.stepsText != null) {
            this.stepsText.setText(String.valueOf(workout.getStep()));
        }
        if (this.stepsUnitText != null) {
            this.stepsUnitText.setText("");
        }
        if (this.stepsTitleText != null) {
            this.stepsTitleText.setText(R.string.public_main_steps);
        }
    }

    private void showAverageHeartRate(WorkOutRecordsEntity workout) {
        if (this.heartRateText != null) {
            WorkoutUtils.setCountText(this.heartRateText, workout.getHeartRate());
        }
        if (this.heartRateTitleText != null) {
            this.heartRateTitleText.setText(R.string.public_main_workout_avg_hr);
        }
    }

    private void showCalories(WorkOutRecordsEntity workout) {
        float calories = workout.getCalories();

        if (this.caloriesText == null) {
            return;
        }
        // Negative calories are shown as 0, and the clamped value also feeds the calorie goal
        // progress.
        if (calories < 0){
            calories = 0;
        }
        this.caloriesText.setText(NumberFormatter.format(calories, "0"));
        if (this.caloriesUnitText != null) {
            this.caloriesUnitText.setText(R.string.public_workout_calories_1_unit);
        }
        if (this.caloriesTitleText != null) {
            this.caloriesTitleText.setText(R.string.public_main_calories);
        }
        if (workout.getGoalType() != null && workout.getGoalType() == CRPGoalsType.CALORIES.getValue()) {
            // Same percentage rule as for duration: calories over the goal value times 100, with
            // 100 or more opening the goal dialog.
            int caloriesProgress = (int) ((calories / workout.getGoalValue()) * 100);
            binding.pbGoal.setProgress(caloriesProgress);
            if (caloriesProgress >= 100){
                showGoalReachedDialog();
            }
        }

    }

    private void showDetectedData(WorkOutRecordsEntity workout) {
        float calories = workout.getCalories();

        // The value is written to the detected cell directly, but the method still returns early
        // when caloriesText is null.
        if (this.caloriesText == null) {
            return;
        }
        if (calories < 0) {
            calories = 0;
        }
        String caloriesValue = NumberFormatter.format(calories, "0")
                + getString(R.string.public_workout_calories_unit);
        binding.tvWorkoutDataOneValueDetect.setText(caloriesValue);

        // Picks the 24-hour or 12-hour pattern resource to match the device setting, then shows
        // the span as start-end.
        int formatRes = TimeFormat.is24HourFormat(this) ? R.string.time_format_hmc : R.string.time_format_hm;
        DateFormat timeFormat = new SimpleDateFormat(getString(formatRes));
        String startTime = timeFormat.format(workout.getStartDate());
        String endTime = timeFormat.format(workout.getEndDate());
        binding.tvStartTime.setText(startTime + "-" + endTime);
        binding.tvMedium.setText(getIntensityLabel(workout));
        String format = getString(R.string.workout_detected_date_format);
        String todayTips = DateUtils.formatDate(workout.getStartDate(), format);
        binding.tvDetectDate.setText(todayTips);
        // In the detected layout the goal text view holds a daily-activity label instead of a
        // goal.
        binding.tvGoalValue.setText(getString(R.string.main_data_daily_activity));
    }
    private void showHeartRate(WorkOutRecordsEntity workout) {
        if (workout.getMaxHr() == null) {
            return;
        }
        // The highest, lowest and average labels are filled only for manual workouts; detected
        // ones hide this block in applyDetectedLayout.
        if (workout.getIsDetected() == null || !workout.getIsDetected()) {
            WorkoutUtils.setCountText(
                    binding.avgHeartRate.tvHeartRateHighest, workout.getMaxHr());
            WorkoutUtils.setCountText(
                    binding.avgHeartRate.tvHeartRateLowest, workout.getMinHr());
            WorkoutUtils.setCountText(
                    binding.avgHeartRate.tvAverageHr, workout.getHeartRate());
        }
        if (workout.getMaxHr() == null) {
            return;
        }
        String hrList = workout.getHrList();
        // hrList is a JSON array of numbers; an empty list hides the chart and leaves the labels
        // as set above.
        List<Float> heartList = JsonUtils.fromJsonList(hrList, Float[].class);
        if (heartList.isEmpty()) {
            binding.avgHeartRate.chartHeartRate.setVisibility(View.GONE);
            return;
        }
        binding.avgHeartRate.chartHeartRate.setVisibility(View.VISIBLE);
        binding.avgHeartRate.chartHeartRate.enableLeftAxis();
        binding.avgHeartRate.chartHeartRate.getAxisLeft().setDrawLabels(false);

        binding.avgHeartRate.chartHeartRate.applyDefaultStyle();

        binding.avgHeartRate.chartHeartRate.getXAxis().setDrawAxisLine(false);

        //设置最大值
        binding.avgHeartRate.chartHeartRate.setMaxValue(workout.getMaxHr() + workout.getMaxHr() * 0.1f);

        // Together with the maximum above, the axis runs from 10% below the lowest rate to 10%
        // above the highest: min 60 and max 150 give 54 to 165, so the line keeps clear of the
        // edges.
        binding.avgHeartRate.chartHeartRate.getAxisLeft().setAxisMinimum(
                workout.getMinHr() - workout.getMinHr() * 0.1f);

        int lineColor = ContextCompat.getColor(this, R.color.workout_chart_line);
        // A horizontal line marks the average heart rate in the same color as the data line.
        binding.avgHeartRate.chartHeartRate.addAverageLine(lineColor, workout.getHeartRate());

        Drawable gradientDrawable = ContextCompat.getDrawable(this, R.drawable.background_chart_heart_rate_fill);
        binding.avgHeartRate.chartHeartRate.showFilledLineData(heartList, gradientDrawable, lineColor, 2f);

        binding.avgHeartRate.tvStart.setText(
                WorkoutUtils.formatDateWithSuffix(this, workout.getStartDate()));
        binding.avgHeartRate.tvEnd.setText(
                WorkoutUtils.formatDateLabel(this, workout.getEndDate()));
    }

    private void showDisconnectState(WorkOutRecordsEntity workout) {
        // A positive save time marks a record stored after the device disconnected; null or 0
        // leaves the screen unchanged.
        if (workout.getSaveTime() == null || workout.getSaveTime() <= 0) {
            return;
        }

        Date saveDate = new Date(workout.getSaveTime());
        binding.rlDisconnect.setVisibility(View.VISIBLE);
        // Disconnected records cannot be shared, overriding the visibility set in loadData.
        binding.bar.ivShare.setVisibility(View.GONE);

        String timeText = DateUtils.formatDate(saveDate, getString(R.string.date_format_yyyy_mm_dd_hh_mm));
        binding.tvDisconnectTips.setText(getString(R.string.workout_disconnect_time, timeText));

        binding.avgHeartRate.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
        binding.heartRateZone.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
    }

    private void openStravaMain() {
        Intent intent = new Intent(PopularWorkOutDetailsActivity.this, StravaMainActivity.class);
        startActivity(intent);
    }

    private static void markImageRemindShown() {
        // Once this is set, share clicks skip the reminder and open the share dialog directly.
        PreferenceStore.getInstance().putBoolean("is_image_remind", true);
    }

    /**
     * The id is put as an int, matching getIntExtra in getWorkoutId.
     */
    public static Intent createIntent(Context context, int id, int trainingType, int trainingDataType, boolean dataFromHistory) {
        Intent intent = new Intent(context, PopularWorkOutDetailsActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_band_data_type", trainingDataType);
        intent.putExtra("extra_data_from_history", dataFromHistory);
        return intent;
    }

    private void bindDataViews() {
        // Plain layout: no progress bar, and tvGoalValue serves as the distance unit.
        binding.pbGoal.setVisibility(View.GONE);
        distanceText = binding.tvMainValue;
        distanceUnitText = binding.tvGoalValue;
        durationText = binding.tvCountTime;
        durationUnitText = null;
        caloriesText = binding.tvWorkoutDataOneValue;
        caloriesUnitText = binding.tvWorkoutDataOneUnit;
        paceText = binding.tvWorkoutDataTwoValue;
        paceUnitText = binding.tvWorkoutDataTwoUnit;
        stepsText = binding.tvWorkoutDataThreeValue;
        stepsUnitText = binding.tvWorkoutDataThreeUnit;
        heartRateText = binding.tvWorkoutDataFourValue;
        heartRateUnitText = binding.tvWorkoutDataFourUnit;
    }

    private void bindGoalViews() {
        // Goal layout: the progress bar is shown and tvGoalValue keeps the goal text, so distance
        // has no unit slot.
        binding.pbGoal.setVisibility(View.VISIBLE);
        distanceText = binding.tvMainValue;
        distanceUnitText = null;
        durationText = binding.tvCountTime;
        durationUnitText = null;
        caloriesText = binding.tvWorkoutDataOneValue;
        caloriesUnitText = binding.tvWorkoutDataOneUnit;
        paceText = binding.tvWorkoutDataTwoValue;
        paceUnitText = binding.tvWorkoutDataTwoUnit;
        stepsText = binding.tvWorkoutDataThreeValue;
        stepsUnitText = binding.tvWorkoutDataThreeUnit;
        heartRateText = binding.tvWorkoutDataFourValue;
        heartRateUnitText = binding.tvWorkoutDataFourUnit;
    }

    private void setupTimeOnlyLayout() {
        setupFourColumnLayout();
        // INVISIBLE rather than GONE keeps the space of the count-time cell while duration moves
        // into the main value cell.
        binding.tvCountTime.setVisibility(View.INVISIBLE);
        binding.tvGoalValue.setVisibility(View.GONE);
        distanceText = null;
        distanceUnitText = null;
        durationText = binding.tvMainValue;
        durationUnitText = null;
    }

    private void setupFourColumnLayout() {
        // Four columns, with column two, the default pace cell, hidden.
        binding.glStatisticsData.setColumnCount(4);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
    }

    private void setupNoStepsLayout() {
        setupTimeOnlyLayout();
        // Also hides column three, the default steps cell.
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    private void bindGoalTwoColumns(CRPGoalsType goalsType) {
        // The goal metric takes the main cell and distance moves into that metric's usual cell; a
        // distance goal matches no case, so distance stays in the main cell.
        binding.glStatisticsData.setColumnCount(2);
        switch (goalsType) {
            case CALORIES:
                distanceText = binding.tvWorkoutDataOneValue;
                distanceUnitText = binding.tvWorkoutDataOneUnit;
                distanceTitleText = binding.tvWorkoutDataOneTitle;
                caloriesText = binding.tvMainValue;
                caloriesUnitText = null;
                break;
            case TIME:
                distanceText = binding.tvCountTime;
                // The distance unit view is made visible only for a time goal, where distance sits
                // in the count-time cell.
                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                distanceUnitText = binding.tvDistanceUnit;
                durationText = binding.tvMainValue;
                break;
            case PACE:
                distanceText = binding.tvWorkoutDataTwoValue;
                distanceUnitText = binding.tvWorkoutDataTwoUnit;
                distanceTitleText = binding.tvWorkoutDataTwoTitle;
                paceUnitText = null;
                paceText = binding.tvMainValue;
                break;
        }
    }

    private void setupFourColumnGoalLayout(CRPGoalsType goalsType) {
        // Used when the data type has no pace or distance: distance gets no slot, and only calorie
        // and time goals move into the main cell.
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        distanceText = null;
        switch (goalsType) {
            case CALORIES:
                // Column one is the default calories cell; it is hidden because calories now fill
                // the main cell.
                binding.layoutWorkoutDataOne.setVisibility(View.GONE);
                caloriesText = binding.tvMainValue;
                caloriesUnitText = null;
                break;
            case TIME:
                durationText =  binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setupCompactGoalLayout(CRPGoalsType goalsType) {
        // For types without steps, pace or distance, columns two and three are hidden.
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        distanceText = null;
        switch (goalsType) {
            case CALORIES:
                // Duration takes column one with its own unit and title, and calories move to the
                // main cell.
                durationText = binding.tvWorkoutDataOneValue;
                durationUnitText = binding.tvWorkoutDataOneUnit;
                durationTitleText = binding.tvWorkoutDataOneTitle;
                caloriesText = binding.tvMainValue;
                caloriesUnitText = null;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case TIME:
                durationText = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void requestCameraPermission() {
        // Given to the share dialog as its permission callback; it hands the request to
        // PopularWorkOutStoragePermissionHelper.
        PopularWorkOutStoragePermissionHelper.requestStoragePermission(this);
    }

    private void showDistance(WorkOutRecordsEntity workout) {
        if (workout.getDistance() == null) {
            return;
        }

        int distance = workout.getDistance();
        // Meters become miles or kilometres; for example 5230 m shows as 5.23 in metric.
        double distanceShow = isImperial ? UnitConverter.metersToMiles(distance) : distance / 1000.0;

        if (workout.getGoalType() != null) {
            // Guarded by a positive goal value; progress is distance in meters over the goal value
            // times 100, so 10000 against 5000 gives 200 and opens the goal dialog.
            if (workout.getGoalType() == CRPGoalsType.DISTANCE.getValue() && workout.getGoalValue() > 0) {
                int distanceProgress = (int) ((distance / workout.getGoalValue()) * 100);
                binding.pbGoal.setProgress(distanceProgress);
                if (distanceProgress >= 100){
                    showGoalReachedDialog();
                }
            }
        }
        if (this.distanceText != null) {
            this.distanceText.setText(NumberFormatter.format(distanceShow, "#.##"));
        }
        if (this.distanceUnitText != null) {
            if (isImperial) {
                this.distanceUnitText.setText(R.string.public_distance_mile_unit);
            } else {
                this.distanceUnitText.setText(R.string.public_distance_km_unit);
            }
        }
        if (this.distanceTitleText != null) {
            this.distanceTitleText.setText(R.string.public_main_distance);
        }
    }

    private void showPace(WorkOutRecordsEntity workout) {
        if (workout.getDistance() == null || workout.getTrainingSeconds() == null) {
            return;
        }

        String paceText;
        // Pace is meters per second; a distance with zero training seconds makes the quotient
        // infinite or NaN.
        float pace = workout.getDistance().intValue() / (float) workout.getTrainingSeconds();
        // 1000 / pace gives seconds per kilometre: 5000 m in 1500 s is 3.33 m/s, giving 300 s, and
        // imperial multiplies by 1.6 to give 480; a zero, NaN or infinite pace leaves the value at
        // 0.
        float minutesPerKm = 0;
        if (0 < pace) {
            minutesPerKm = 1000 / pace;
            if (isImperial) {
                minutesPerKm = minutesPerKm * 1.6f;
            }
        }
        if (workout.getGoalType() != null) {
            if (workout.getGoalType() == CRPGoalsType.PACE.getValue()) {
                int paceProgress = 0;
                // With no measured pace the progress stays 0.
                if (0 < minutesPerKm) {
                    // The goal's display value holds minutes in its integer part and seconds in
                    // its first two decimals: 5.5 becomes 5 × 60 + 50 = 350 seconds.
                    float result = WorkoutUtils.goalToDisplay(CRPGoalsType.PACE, (int) workout.getGoalValue());
                    BigDecimal goalBigDecimal = new BigDecimal(result);
                    int goalFloat = goalBigDecimal.intValue();
                    BigDecimal a = new BigDecimal(goalFloat);
                    BigDecimal b = goalBigDecimal.subtract(a);
                    int seconds = goalFloat * 60 + ((int) (b.floatValue() * 100));
                    // the goal pace marks the middle of the progress bar
                    seconds = seconds * 2;
                    Logger.debug("seconds: " + minutesPerKm);
                    // With the goal doubled to 700, a 300 s pace gives (700 − 300) / 700 × 100 =
                    // 57, 350 s gives exactly 50, and paces slower than 700 s clamp to 0.
                    paceProgress = (int) (((seconds - minutesPerKm) / seconds) * 100f);
                    if (paceProgress < 0) {
                        paceProgress = 0;
                    }
                }
                Logger.debug("renderPace: " + paceProgress);
                binding.pbGoal.setProgress(paceProgress);
                // Secondary progress at 50 marks the goal, so 50 or more means the goal pace or
                // faster and opens the goal dialog.
                binding.pbGoal.setSecondaryProgress(50);
                if (paceProgress >= 50){
                    showGoalReachedDialog();
                }
            }
        }
        // Formatted from the raw meters-per-second value, not from the derived seconds per
        // distance.
        paceText = PaceUtils.formatPace(pace, isImperial);
        if (this.paceText != null) {
            this.paceText.setText(paceText);
        }
        if (this.paceTitleText != null) {
            this.paceTitleText.setText(R.string.public_main_workout_pace);
        }
        if (this.paceUnitText != null) {
            if (isImperial) {
                this.paceUnitText.setText(R.string.public_pace_mile_unit);
            } else {
                this.paceUnitText.setText(R.string.public_pace_km_unit);
            }
        }
    }

    public String getIntensityLabel(WorkOutRecordsEntity workout) {
        // Intensity is steps per minute over the date span rounded up to whole minutes, using
        // integer division: 3000 steps in 25 minutes gives 120, which is vigorous.
        int step = workout.getStep();
        long startDateTime = workout.getStartDate().getTime();
        long endDateTime = workout.getEndDate().getTime();
        long difference = endDateTime - startDateTime;
        int minutes = (int) Math.ceil(difference / 60000.0);
        // A zero span gives 0 minutes; returning light here avoids dividing by zero.
        if (minutes == 0) {
            return getResources().getString(R.string.workout_detected_intensity_light);
        }
        int speed = step / minutes;
        // Bands: up to 49 is light, 50 to 99 moderate, 100 to 149 vigorous, and 150 or more
        // maximum.
        if (speed <= 49) {
            return getResources().getString(R.string.workout_detected_intensity_light);
        } else if (speed <= 99) {
            return getResources().getString(R.string.workout_detected_intensity_moderate);
        } else if (speed <= 149) {
            return getResources().getString(R.string.workout_detected_intensity_vigorous);
        } else {
            return getResources().getString(R.string.workout_detected_intensity_maximum);
        }
    }

    private void showHeartRateZone(WorkOutRecordsEntity workout) {
        binding.heartRateZone.customHeartRateRange.setRangeData(workout);
        // Detected records hide the zone block and take the header background color.
        if (workout.getIsDetected() != null && workout.getIsDetected()) {
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.llContent.setBackgroundColor(getResources().getColor(R.color.workout_title_bg_19));
            binding.llContentView.setBackgroundColor(getResources().getColor(R.color.workout_title_bg_19));
            binding.heartRateZone.llHeartRateZone.setVisibility(View.GONE);
        }
        binding.heartRateZone.customHeartRateRange.setRangeData(workout);
        int workoutTotal = -1;
        // If any zone-minute field is set, the total is the sum of all five; otherwise it is the
        // date span in minutes, rounded up.
        if (workout.getLightMinutes() != null || workout.getWeightMinutes() != null ||
                workout.getAerobicMinutes() != null || workout.getAnaerobicMinutes() != null ||
                workout.getMaxMinutes() != null) {
            workoutTotal = workout.getLightMinutes() + workout.getWeightMinutes()
                    + workout.getAerobicMinutes() + workout.getAnaerobicMinutes() + workout.getMaxMinutes();
        }else {
            Long startTime = workout.getStartDate().getTime();
            Long endTime = workout.getEndDate().getTime();
            long timeDifference = endTime - startTime;
            workoutTotal = (int) Math.ceil(timeDifference / 60000.0);
        }
        // A positive total, such as 75 minutes, is split into the hour and minute labels;
        // otherwise both show the zero text.
        if (workoutTotal > 0) {
            SleepTimeCalculator.showSleepTime(
                    binding.heartRateZone.tvHeartRateHour, binding.heartRateZone.tvHeartRateMinute, workoutTotal);
        } else {
            binding.heartRateZone.tvHeartRateHour.setText(R.string.public_custom_range_00);
            binding.heartRateZone.tvHeartRateMinute.setText(R.string.public_custom_range_00);
        }

        // Colors and segment positions are both computed from the record and this total before the
        // segmented bar is built.
        int[] colors = HeartRateChartUtil.getWorkOutBarColors(this, workout, workoutTotal);

        float[] params = HeartRateChartUtil.getWorkOutBarPositions(workout, workoutTotal);

        new SegmentBarProxy().createBarView(binding.heartRateZone.sbvHeartRateZone, params, colors);
    }

    /**
     * This handler and the two permission handlers below only write a debug log.
     */
    public void onCameraStarted() {
        Logger.debug("startCamera");
    }

    public void onCameraPermissionDenied() {
        Logger.debug("showDeniedForCamera");

    }

    public void proceedPermissionRequest(final PermissionCallback callback) {
        // Continues the pending permission request at once, with no rationale shown.
        callback.proceed();
    }

    public void onCameraPermissionNeverAsk() {
        Logger.debug("showNeverAskForCamera");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to the permission helper after the base
        // class handles them.
        PopularWorkOutStoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
        Logger.debug("onRequestPermissionsResult permissions:" + Arrays.toString(permissions));
    }

    private void onShareButtonClick(View view) {
        // The first click shows the image reminder and, once it is confirmed, stores the flag;
        // that click does not open the share dialog, but later clicks do.
        boolean isImage = PreferenceStore.getInstance().getBoolean("is_image_remind", false);
        if (!isImage) {
            ImageRemindDialog dialog = new ImageRemindDialog(this);
            dialog.show();
            dialog.setOnConfirmListener(() -> {
                markImageRemindShown();
            });
        }else {
            PopTrainingPathShareDialog dialog = new PopTrainingPathShareDialog(this);
            dialog.show();
            // The save and Strava actions go to ShareDialogListener, which calls back into this
            // activity.
            dialog.setOnDoneClickListener(new ShareDialogListener(this));
            dialog.setPermissionCallback(() -> requestCameraPermission());
        }
    }


    public void uploadToStrava(long workoutId) {
        // A local DAO shadows the field of the same name.
        WorkOutRecordsDao recordRepository = new WorkOutRecordsDao();
        WorkOutRecordsEntity workout = recordRepository.findById(workoutId);

        String uploadedWorkoutIds = PreferenceStore.getInstance().getString(
                "strava_shared_training_ids_key", "");

        // Uploaded ids are stored as one string of "<id>" tokens; the brackets keep id 12 from
        // matching "<112>".
        boolean isAlreadyUploaded = uploadedWorkoutIds.contains("<" + workoutId + ">");
        // This check runs before the null check, so an id already shared shows the toast even when
        // its record is gone.
        if (isAlreadyUploaded) {
            showToast(null, R.string.strava_shared_already);
            return;
        }

        if (workout == null) {
            return;
        }

        String accessToken = PreferenceStore.getInstance().getString("access_token", "");

        // Without a token the user is sent to the Strava screen instead of uploading.
        if (accessToken.isEmpty()) {
            openStravaMain();
            return;
        }
        stravaDelegate = new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
            @Override
            public void onStravaOauthInvalid() {
                showToast(null, R.string.strava_oauth_invalid);
                openStravaMain();
            }

            @Override
            public void onUploadFailed(String errorMessage) {
                showToast(getResources().getDrawable(R.drawable.ic_toast_fail),
                        R.string.public_upload_failed);
            }

            @Override
            public void onUploadSuccess(String responseBody) {
                showToast(getResources().getDrawable(R.drawable.ic_toast_succeed),
                        R.string.public_upload_successful);

                // Rereads the stored string on success and appends this id, so ids added in the
                // meantime are kept.
                String sharedIds = PreferenceStore.getInstance().getString(
                        "strava_shared_training_ids_key", "");
                sharedIds += "<" + workoutId + ">";
                PreferenceStore.getInstance().putString("strava_shared_training_ids_key", sharedIds);
            }

            @Override
            public void onTokenRefreshed() {
                // After a token refresh the same record is uploaded again through the stored
                // delegate.
                stravaDelegate.createActivityPop(workout);
            }
        });

        stravaDelegate.createActivityPop(workout);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public void setGoalText(String text) {
        binding.tvGoalValue.setText(text);
    }

    public void showGoalValue(CRPGoalsType goalsType, float result) {
        // The unit starts as the distance unit; only the DISTANCE case uses it, and the other
        // cases replace it.
        String unit;
        if (isImperial) {
            unit = getString(R.string.public_distance_mile_unit);
            // These whole values are replaced with longer decimals before the switch, so the
            // replacement applies whatever the goal type.
            if (result == 13.0f) {
                result = 13.11f;
            }
            if (result == 26.0f) {
                result = 26.22f;
            }
        } else {
            unit = getString(R.string.public_distance_km_unit);
            if (result == 21.0f) {
                result = 21.0975f;
            }
            if (result == 42.0f) {
                result = 42.195f;
            }
        }
        switch (goalsType) {
            case DISTANCE:
                unit = NumberFormatter.format(result, "0.00") + unit;
                break;
            case TIME:
                // The int cast comes before the multiplication: 30.0 minutes gives 1800 seconds
                // for formatDuration.
                unit = WorkoutUtils.formatDuration(this, (int) result * 60);
                break;
            case PACE:
                // Same minutes-and-seconds decoding as in showPace: 5.5 becomes 5 minutes and 50
                // seconds.
                BigDecimal goalBigDecimal = new BigDecimal(result);
                int goalFloat = goalBigDecimal.intValue();
                BigDecimal a = new BigDecimal(goalFloat);
                BigDecimal b = goalBigDecimal.subtract(a);
                unit = TrainingFileUtils.getDurationText(goalFloat, (int) (b.floatValue() * 100));
                break;
            case CALORIES:
                unit = (int) result + (getString(R.string.public_workout_calories_1_unit));
                break;
        }
        // Every mapped goal gets a leading slash, so a 30 calorie goal shows "/30" plus the
        // calorie unit; NOT_GOALS sets only the distance unit.
        if (goalsType != CRPGoalsType.NOT_GOALS) {
            unit = "/" + unit;
        }
        setGoalText(unit);
    }

    public void showToast(Drawable drawable, int title) {
        // A null drawable is passed through as is, as the token and already-shared toasts do.
        Toasty.show(this, title, drawable);
    }

}
