/*
 * Shows the statistics page for one stored workout record, looked up by the id passed in the
 * fragment arguments. The record is bound in two stages. First, a layout stage chooses which
 * binding views the view-reference fields point to, based on the workout's data type, its goal
 * type and whether it was auto-detected. Then each bind method writes its value into whatever view
 * its field points to and skips the value when the field is null. loadData fixes the order:
 * heart-rate zone, then layout plus metrics, then the heart-rate chart, then the two tip banners.
 */
package com.dravelio.ring.health.workout.popular;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.dialog.WorkoutGoalsDialog;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.FragmentPopularWorkoutStatisticsDataBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.health.workout.detected.dialog.WorkoutDetectedTipsDialog;

import app.dao.WorkOutRecordsDao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import k3.NumberFormatter;
import app.util.UnitConverter;

import app.workout2.TimeConverter;

import app.prefs.MeasureUnit;

import app.chart2.PaceUtils;
import app.chart2.TrainingFileUtils;
import app.chart2.JsonUtils;

import logging.Logger;

import app.ring.heartrate.HeartRateChartUtil;

import app.workout.WorkoutUtils;

public class PopularWorkOutStatisticsFragment
        extends BaseVbFragment<FragmentPopularWorkoutStatisticsDataBinding> {

    /**
     * Read once when the fragment is constructed, so every distance, pace and goal string on this
     * page uses the unit setting in force at that moment.
     */
    private final boolean useImperialUnits = MeasureUnit.isImperial();
    /**
     * These view fields route each metric to a slot on screen. The layout methods reassign them,
     * and a null field makes the matching bind method skip that metric. They must be set before
     * any bind call, because the bind methods read them.
     */
    TextView heartRateUnitView;
    TextView stepsUnitView;
    TextView caloriesUnitView;
    TextView paceUnitView;
    TextView stepsView;
    TextView caloriesView;
    TextView paceView;
    TextView heartRateView;
    TextView goalValueView;
    TextView mainValueView;
    TextView secondaryView;
    TextView durationView;
    TextView titleView;
    TextView dateView;

    /**
     * Only loadData reads from this DAO, fetching the single record shown on the page.
     */
    WorkOutRecordsDao dataRepository = new WorkOutRecordsDao();


    /**
     * Shows the disconnect banner, with the save time formatted as a date, and the disconnect
     * markers on the heart-rate card and the zone card. It does this only when the record has a
     * positive save time; a null or zero save time leaves the banner hidden.
     */
    private void showDisconnectTips(WorkOutRecordsEntity workOutRecordsEntity) {
        //存储DB存储时间
        Long saveTime = workOutRecordsEntity.getSaveTime();
        if (null != saveTime && saveTime > 0) {
                Date date = new Date(saveTime);
                binding.rlDisconnect.setVisibility(View.VISIBLE);
                String string = getString(R.string.workout_stats_detected_date);
                String disDate = DateUtils.formatDate(date, string);
                binding.tvDisconnectTips.setText(getString(R.string.workout_stats_data_disconnect_tips, disDate));
                binding.avgHeartRate.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
                binding.heartRateZone.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs the layout stage and then binds the metrics. A goal type inside the accepted range
     * takes the goal layout path, and any other value, including null, takes the plain data-type
     * layout.
     */
    private void bindRecord(WorkOutRecordsEntity workOutRecordsEntities) {
        //根据 锻炼类型 查询返回 枚举
        WorkOutDataType workDataTypeEnum = WorkOutTrainingType.getWorkOutDataType(workOutRecordsEntities.getTrainingType());
        //是否有目标类型
        Integer goalType = workOutRecordsEntities.getGoalType();
        //设置枚举
        if (goalType != null
                && goalType >= 0
                && goalType <= CRPGoalsType.DISTANCE.getValue()
        ) {
            bindGoalProgress(workDataTypeEnum, workOutRecordsEntities);
        } else {
            applyDataTypeLayout(workDataTypeEnum);
        }

        // For detected records this block resets the layout chosen above to the
        // no-pace-and-distance set, and then applies the detected style on top. Distance, pace,
        // steps and heart-rate stats are not bound for these records; only the detected details,
        // duration and calories are.
        Boolean isDetected = workOutRecordsEntities.getIsDetected();
        //显示检测隐藏其他布局
        if (isDetected != null && isDetected) {
            applyDataTypeLayout(WorkOutDataType.NO_PACE_AND_DISTANCE);
            applyDetectedLayout();
            bindDetectedDetails(workOutRecordsEntities);
        } else {
            bindDistance(workOutRecordsEntities);
            bindPace(workOutRecordsEntities);
            bindSteps(workOutRecordsEntities);
            bindHeartRateStats(workOutRecordsEntities);
        }
        //页面公共显示
        bindDuration(workOutRecordsEntities);
        //卡路里
        bindCalories(workOutRecordsEntities);
    }

    /**
     * The unit slot is cleared because a step count is shown as a bare number.
     */
    private void bindSteps(WorkOutRecordsEntity workOutRecordsEntities) {
        if (stepsView != null) {
            stepsView.setText(String.valueOf(workOutRecordsEntities.getStep()));
        }
        if (stepsUnitView != null) {
            stepsUnitView.setText("");
        }
    }

    /**
     * 锻炼时长
     */
    private void bindDuration(WorkOutRecordsEntity workOutRecordsEntities) {
        // Falls back to computing the duration from the start and end times when no stored
        // duration exists. Both times pass through the same format-and-parse step, so the
        // difference is in minutes.
        Integer trainingSeconds = 0;
        // A stored duration wins, even when it is zero.
        if (workOutRecordsEntities.getTrainingSeconds() != null) {
            //获取锻炼时长（数据库字段）
            trainingSeconds = workOutRecordsEntities.getTrainingSeconds();
        } else {
            // Both dates go through the same format-and-parse step, so only the difference between
            // the two parsed values matters. If getStartDate or getEndDate returns null here, the
            // call on it throws.
            TimeConverter timeConverter = new TimeConverter();
            //获取结束时间
            String endTimes = timeConverter.formatTime(workOutRecordsEntities.getEndDate().getTime());
            //时间转换 结束时间
            Long endTime = DetectedActivity.parseDuration(endTimes);
            //获取开始时间
            String startTimes = timeConverter.formatTime(workOutRecordsEntities.getStartDate().getTime());
            //时间转换 开始时间
            Long startTime = DetectedActivity.parseDuration(startTimes);
            //结束时间 - 开始时间 = 锻炼时长（秒）
            trainingSeconds = (int) (endTime - startTime) * 60;
        }

        //是否检测
        Boolean isDetected = workOutRecordsEntities.getIsDetected();
        //页面赋值
        if (isDetected != null && isDetected) {
            // Both branches format the duration the same way, so the detected flag makes no
            // difference to the text.
            durationView.setText(WorkoutUtils.formatDuration(requireActivity(), trainingSeconds));
        } else {
            durationView.setText(WorkoutUtils.formatDuration(requireActivity(), trainingSeconds));
        }


        // The secondary slot is only non-null after the calories case of the no-steps goal layout;
        // there it sits next to the duration, and this clears it.
        if (secondaryView != null) {
            secondaryView.setText("");
        }
        // In the calories case of the no-steps goal layout, dateView points at the data-one title
        // slot. It can also still hold null, which skips the date.
        if (dateView != null) {
            if (isDetected != null && isDetected) {
                String str = getString(R.string.workout_stats_data_goal_text);
                String format = DateUtils.formatDate(workOutRecordsEntities.getStartDate(), str);
                dateView.setText(format);
            } else {
                //日期
                dateView.setText(R.string.workout_stats_data_today);
            }

        }

        //进度条
        if (workOutRecordsEntities.getGoalType() != null
                && workOutRecordsEntities.getGoalType() == CRPGoalsType.TIME.getValue()) {
            // For a time goal, the goal value is compared directly with seconds. For example, 1800
            // s against a goal value of 3600 gives progress 50. Progress of 100 or more opens the
            // completion dialog.
            float goalValue = workOutRecordsEntities.getGoalValue();
            int progress = (int) (((float) trainingSeconds / goalValue) * 100);
            binding.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showCompletionDialog();
            }
        }
    }

    /**
     * Suppresses the completion dialog when the page was opened from history, so only a fresh
     * result triggers it.
     */
    private void showCompletionDialog() {
        if (isFromHistory()) {
            return;
        }
        new WorkoutGoalsDialog(requireActivity(), 2).show();
    }

    /**
     * The detected tips card stays hidden unless the record is flagged as detected.
     */
    private void showDetectedTips(WorkOutRecordsEntity workOutRecordsEntities) {
        if (workOutRecordsEntities.getIsDetected() != null && workOutRecordsEntities.getIsDetected()) {
            binding.clDetectedTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取锻炼记录 id
     */
    private long getRecordId() {
        // Reads the id as an int argument, and falls back to -1 when the fragment has no arguments
        // at all.
        if (getArguments() != null) {
            return getArguments().getInt("extra_id");
        } else {
            return -1;
        }
    }

    /**
     * Baseline routing with no goal. Distance goes to the main value and its unit to the
     * goal-value text, and duration goes to the count-time view. The four data cells hold
     * calories, pace, steps and heart rate, and the goal progress bar is hidden.
     */
    private void setupDefaultViews() {
        binding.pbGoal.setVisibility(View.GONE);
        mainValueView = binding.tvMainValue;
        goalValueView = binding.tvGoalValue;
        durationView = binding.tvCountTime;
        secondaryView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        caloriesUnitView = binding.tvWorkoutDataOneUnit;
        paceView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;
        stepsView = binding.tvWorkoutDataThreeValue;
        stepsUnitView = binding.tvWorkoutDataThreeUnit;
        heartRateView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Same routing as the default layout, except that the progress bar is shown and goalValueView
     * is null. Because the goal text already occupies tvGoalValue, bindDistance does not overwrite
     * it with a unit.
     */
    private void setupGoalViews() {
        binding.pbGoal.setVisibility(View.VISIBLE);
        mainValueView = binding.tvMainValue;
        goalValueView = null;
        durationView = binding.tvCountTime;
        secondaryView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        caloriesUnitView = binding.tvWorkoutDataOneUnit;
        paceView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;
        stepsView = binding.tvWorkoutDataThreeValue;
        stepsUnitView = binding.tvWorkoutDataThreeUnit;
        heartRateView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Hides only the pace cell and the goal text; the rest of the default routing is kept.
     */
    private void hideNoPaceViews() {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.tvGoalValue.setVisibility(View.GONE);
    }

    /**
     * Without distance, duration moves into the large main-value slot. The count-time view is made
     * INVISIBLE rather than GONE, so it keeps its space, and the grid is changed to four columns.
     */
    private void hideDistanceAndPaceViews() {
        hideNoPaceViews();
        binding.glStatisticsData.setColumnCount(4);
        binding.tvCountTime.setVisibility(View.INVISIBLE);
        mainValueView = null;
        goalValueView = null;
        durationView = binding.tvMainValue;
        secondaryView = null;
    }

    /**
     * Builds on the no-distance layout and also hides the steps cell.
     */
    private void hideStepViews() {
        hideDistanceAndPaceViews();
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    /**
     * Used when all data is available. The goal metric moves into the big main-value slot, and
     * whatever used that slot moves into the goal metric's old spot. For example, with a calories
     * goal, calories go to tvMainValue and distance goes to data cell one with its title. Distance
     * and no-goal have no case here, so they keep the goal layout set just before.
     */
    private void configureAllGoalLayout(CRPGoalsType goalType) {
        binding.glStatisticsData.setColumnCount(2);
        switch (goalType) {
            case TIME -> {
                mainValueView = binding.tvCountTime;
                //没有距离，显示目标值
                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                goalValueView = binding.tvDistanceUnit;
                durationView = binding.tvMainValue;
            }
            case CALORIES -> {
                mainValueView = binding.tvWorkoutDataOneValue;
                goalValueView = binding.tvWorkoutDataOneUnit;
                titleView = binding.tvWorkoutDataOneTitle;
                caloriesView = binding.tvMainValue;
                caloriesUnitView = null;
            }
            case PACE -> {
                mainValueView = binding.tvWorkoutDataTwoValue;
                goalValueView = binding.tvWorkoutDataTwoUnit;
                titleView = binding.tvWorkoutDataTwoTitle;
                paceUnitView = null;
                paceView = binding.tvMainValue;
            }
        }
    }

    /**
     * Hides the pace cell. With a calories goal, cell one is also hidden because calories now sit
     * in the main slot. With a time goal, duration takes the main slot. Any other goal type only
     * gets the hidden pace cell and the four-column grid.
     */
    private void configureNoPaceLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goalType) {
            case CALORIES -> {
                binding.layoutWorkoutDataOne.setVisibility(View.GONE);
                caloriesView = binding.tvMainValue;
                caloriesUnitView = null;
            }
            case TIME -> {
                durationView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With a calories goal, calories take the main slot and cell one is reused for duration, its
     * unit slot and the date. Those are the only routings that give secondaryView and dateView a
     * non-null target.
     */
    private void configureNoStepsLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goalType) {
            case TIME -> {
                durationView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
            }
            case CALORIES -> {
                durationView = binding.tvWorkoutDataOneValue;
                secondaryView = binding.tvWorkoutDataOneUnit;
                dateView = binding.tvWorkoutDataOneTitle;
                caloriesView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                caloriesUnitView = null;
            }
        }
    }

    /**
     * Every call starts from the default routing, so no field left by an earlier layout carries
     * over. NO_PACE hides only the pace cell, and any data type not listed keeps the full default.
     */
    private void applyDataTypeLayout(WorkOutDataType workOutDataType) {
        setupDefaultViews();
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE -> hideDistanceAndPaceViews();
            case NO_STEPS_PACE_DISTANCE -> hideStepViews();
            case NO_PACE -> hideNoPaceViews();
        }
    }

    /**
     * Maps the stored goal integer 0 to 3 onto pace, calories, time and distance. Any other value
     * maps to no goal.
     */
    private void bindGoalProgress(WorkOutDataType workDataType, WorkOutRecordsEntity workOutRecordsEntities) {
        //转换
        CRPGoalsType goalType;
        switch (workOutRecordsEntities.getGoalType()) {
            case 0:
                goalType = CRPGoalsType.PACE;
                break;
            case 1:
                goalType = CRPGoalsType.CALORIES;
                break;
            case 2:
                goalType = CRPGoalsType.TIME;
                break;
            case 3:
                goalType = CRPGoalsType.DISTANCE;
                break;
            default:
                goalType = CRPGoalsType.NOT_GOALS;
                break;
        }

        // The goal text is written before the views are set up, because it goes straight into
        // tvGoalValue rather than through a routing field.
        bindGoalText(goalType, WorkoutUtils.goalToDisplay(goalType, (int) workOutRecordsEntities.getGoalValue()));
        setupGoalViews();
        // With no goal, the goal routing is kept with the progress bar visible, and no
        // data-type-specific hiding is applied.
        if (goalType == CRPGoalsType.NOT_GOALS) {
            return;
        }
        // NO_PACE has no case here, so a goal on that data type keeps the full goal routing with
        // the pace cell still shown.
        switch (workDataType) {
            case ALL -> configureAllGoalLayout(goalType);
            case NO_PACE_AND_DISTANCE -> configureNoPaceLayout(goalType);
            case NO_STEPS_PACE_DISTANCE -> configureNoStepsLayout(goalType);
        }
    }

    /**
     * Switches the grid to a single row with an undefined column count. It hides cells one to four
     * and the average heart-rate card, and shows the detected-only cells, divider lines and
     * detection date. tvGoalValue is made visible so bindDetectedDetails can fill it.
     */
    private void applyDetectedLayout() {
        //自由运动 显示样式卡路里+时间
        binding.glStatisticsData.setRowCount(1);
        binding.glStatisticsData.setColumnCount(GridLayout.UNDEFINED);
        binding.layoutWorkoutDataOne.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.lineVerticalFour.setVisibility(View.VISIBLE);
        binding.tvGoalValue.setVisibility(View.VISIBLE);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.avgHeartRate.llAvgHeartRate.setVisibility(View.GONE);
        binding.llPopWorkoutFragment.setBackground(ContextCompat.getDrawable(getContext(), R.color.workout_data_background_shape_g));
        binding.layoutWorkoutDataCaloriesOne.setVisibility(View.VISIBLE);
        binding.lineVerticalFive.setVisibility(View.VISIBLE);
        binding.layoutWorkoutDataSix.setVisibility(View.VISIBLE);
        binding.layoutWorkoutDataSeven.setVisibility(View.VISIBLE);
        binding.tvDetectDate.setVisibility(View.VISIBLE);
    }

    /**
     * Defaults to false when no arguments were passed, so the completion dialog is allowed in that
     * case.
     */
    private boolean isFromHistory() {
        if (getArguments() != null) {
            return getArguments().getBoolean("extra_data_from_history");
        } else {
            return false;
        }
    }

    private void onDetectedTipsClick(View v) {
        WorkoutDetectedTipsDialog.show(getActivity());
    }

    /**
     * Negative calories are clamped to 0 before display and before the goal ratio. For example,
     * 250 kcal against a goal of 500 gives progress 50. The method returns early when caloriesView
     * is null, and then the calorie goal progress is not updated either.
     */
    private void bindCalories(WorkOutRecordsEntity workOutRecordsEntities) {
        float caloriesValue = workOutRecordsEntities.getCalories();
        if (caloriesView == null) {
            return;
        }
        if (caloriesValue < 0) {
            caloriesValue = 0;
        }
        //千卡 取整 显示
        caloriesView.setText(NumberFormatter.format(caloriesValue, "0"));
        if (caloriesUnitView != null) {
            caloriesUnitView.setText(R.string.workout_kcal);
        }
        Integer goalType = workOutRecordsEntities.getGoalType();
        if (goalType != null && goalType == CRPGoalsType.CALORIES.getValue()) {
            float goalValue = workOutRecordsEntities.getGoalValue();
            int progress = (int) ((caloriesValue / goalValue) * 100);
            binding.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showCompletionDialog();
            }
        }
    }

    //最大值 最小值 平均值 心率值
    private void bindHeartRate(WorkOutRecordsEntity workOutRecordsEntities) {
        // Records without a max heart rate get neither the summary numbers nor the chart.
        if (workOutRecordsEntities.getMaxHr() == null) {
            return;
        }
        // Detected records skip the three summary values, but the chart below is still prepared
        // for them.
        if (workOutRecordsEntities.getIsDetected() == null || !workOutRecordsEntities.getIsDetected()) {
            //最高 最低 平均 心率赋值
            WorkoutUtils.setCountText(binding.avgHeartRate.tvHeartRateHighest, workOutRecordsEntities.getMaxHr());
            WorkoutUtils.setCountText(binding.avgHeartRate.tvHeartRateLowest, workOutRecordsEntities.getMinHr());
            WorkoutUtils.setCountText(binding.avgHeartRate.tvAverageHr, workOutRecordsEntities.getHeartRate());
        }
        if (workOutRecordsEntities.getMaxHr() == null) {
            return;
        }
        // The stored heart-rate list is JSON parsed into floats. An empty list hides the chart and
        // leaves its setup untouched.
        List<Float> heartRateList = JsonUtils.fromJsonList(workOutRecordsEntities.getHrList(), Float[].class);
        if (heartRateList.isEmpty()) {
            binding.avgHeartRate.chartHeartRate.setVisibility(View.GONE);
            return;
        }


        //基础配置
        binding.avgHeartRate.chartHeartRate.initChart(0);
        binding.avgHeartRate.chartHeartRate.getDescription().setEnabled(false);
        // 去掉Y轴数字
        binding.avgHeartRate.chartHeartRate.getAxisLeft().setDrawLabels(false);
        binding.avgHeartRate.chartHeartRate.applyDefaultStyle();
        // 去掉X轴线
        binding.avgHeartRate.chartHeartRate.getXAxis().setDrawAxisLine(false);

        //设置Y轴最值
        float topSpace = 0.1f; //预留最大值空隙%
        // The axis gets 10% headroom above the max and 10% room below the min. For example, a max
        // of 150 and a min of 60 give an axis from 54 to 165.
        binding.avgHeartRate.chartHeartRate.setMaxValue(workOutRecordsEntities.getMaxHr() + workOutRecordsEntities.getMaxHr() * topSpace);
        //预留最小值空隙
        binding.avgHeartRate.chartHeartRate.getAxisLeft().setAxisMinimum(workOutRecordsEntities.getMinHr() - workOutRecordsEntities.getMinHr() * topSpace);
        //中间平均线
        int avgLineColor = ContextCompat.getColor(requireActivity(), R.color.color_8D8D92);
        // The average heart rate is drawn as a grey reference line, and the same colour is reused
        // for the filled line series.
        binding.avgHeartRate.chartHeartRate.addAverageLine(avgLineColor, workOutRecordsEntities.getHeartRate());
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_50cdbb);
        binding.avgHeartRate.chartHeartRate.showFilledLineData(heartRateList, drawable, avgLineColor, 2.0f);

        binding.avgHeartRate.tvStart.setText(WorkoutUtils.formatDateWithSuffix(requireActivity(), workOutRecordsEntities.getStartDate()));
        binding.avgHeartRate.tvEnd.setText(WorkoutUtils.formatDateLabel(requireActivity(), workOutRecordsEntities.getEndDate()));

    }

    //检测数据中的卡路里和时间
    private void bindDetectedDetails(WorkOutRecordsEntity workOutRecordsEntities) {

        // caloriesView is only used as a guard here. On the detected path the default routing has
        // always just set it to a non-null view, so the method continues and writes to the
        // detect-only views.
        float caloriesValue = workOutRecordsEntities.getCalories();
        if (caloriesView == null) {
            return;
        }
        if (caloriesValue < 0) {
            caloriesValue = 0;
        }
        //千卡 取整 显示
        String kcalStr = NumberFormatter.format(caloriesValue, "0") + getString(R.string.workout_unit_kcal);
        binding.tvWorkoutDataOneValueDetect.setText(kcalStr);

        // Start and end times share one pattern from resources and are joined with a hyphen into a
        // single range string.
        DateFormat timeFormat = new SimpleDateFormat(getString(R.string.workout_stats_date_time_format));
        String startTime = timeFormat.format(workOutRecordsEntities.getStartDate());
        String endTime = timeFormat.format(workOutRecordsEntities.getEndDate());
        String timeRange = startTime + "-" + endTime;
        binding.tvStartTime.setText(timeRange);

        binding.tvMedium.setText(workOutRecordsEntities.getIntensity());
        String str = getString(R.string.workout_stats_data_detect_date_text);
        String detectDate = DateUtils.formatDate(workOutRecordsEntities.getEndDate(), str);
        binding.tvDetectDate.setText(detectDate);
        binding.tvGoalValue.setText(getString(R.string.workout_stats_progress_calories_14days_ago));
    }

    //距离
    private void bindDistance(WorkOutRecordsEntity workOutRecordsEntities) {
        // No distance means no main value, no unit and no distance goal progress.
        if (workOutRecordsEntities.getDistance() == null) {
            return;
        }
        //公制单位锻炼距离
        int distanceMetersInt = workOutRecordsEntities.getDistance();
        //转换后的距离
        double distanceInMyUnits;
        // Metric distance is meters divided by 1000, so 2500 m shows as 2.5 km. Imperial distance
        // goes through the mile conversion instead.
        if (useImperialUnits) {
            distanceInMyUnits = UnitConverter.metersToMiles(distanceMetersInt);
        } else {
            distanceInMyUnits = distanceMetersInt / 1000.0;
        }
        if (workOutRecordsEntities.getGoalType() != null
                && workOutRecordsEntities.getGoalType() == CRPGoalsType.DISTANCE.getValue()
                && (workOutRecordsEntities.getGoalValue() > 0.0f)
        ) {
            // Progress is the stored distance divided by the stored goal value, with no unit
            // conversion. For example, 2500 against 5000 gives 50. The check above skips a goal
            // value of 0.
            float goalValueMeters = workOutRecordsEntities.getGoalValue();
            int progress = (int) ((distanceMetersInt / goalValueMeters) * 100);
            binding.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showCompletionDialog();
            }
        }

        if (mainValueView != null) {
            mainValueView.setText(NumberFormatter.format(distanceInMyUnits, "#.##"));
        }

        if (goalValueView != null) {
            if (useImperialUnits) {
                goalValueView.setText(R.string.workout_unit_mi);
            } else {
                goalValueView.setText(R.string.workout_unit_km);
            }
        }

        // titleView is only set by the calories and pace goal layouts. In those layouts
        // mainValueView is a data cell, so the distance icon and title land in that cell.
        if (titleView != null) {
            titleView.setText(R.string.workout_stats_data_distance_text);
            mainValueView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_distance, 0, 0, 0);
        }
    }

    /**
     * 心率区间
     */
    private void bindHeartRateZone(WorkOutRecordsEntity workOutRecordsEntities) {
        //设置 区间数值
        binding.heartRateZone.customHeartRateRange.setRangeData(workOutRecordsEntities);
        // Detected records hide the whole zone card, but the values below are still computed and
        // set.
        Boolean isDetected = workOutRecordsEntities.getIsDetected();
        if (isDetected != null && isDetected) {
            binding.heartRateZone.llHeartRateZone.setVisibility(View.GONE);
        }
        binding.heartRateZone.customHeartRateRange.setRangeData(workOutRecordsEntities);
        //获取总分钟数
        int totalMinutes = 0;
        // The five zone durations are summed, for example 10 + 5 + 20 + 3 + 2 = 40 minutes. The
        // date-difference fallback below is used only when all five are null.
        Integer lightMinutes = workOutRecordsEntities.getLightMinutes();
        Integer weightMinutes = workOutRecordsEntities.getWeightMinutes();
        Integer aerobicMinutes = workOutRecordsEntities.getAerobicMinutes();
        Integer anaerobicMinutes = workOutRecordsEntities.getAnaerobicMinutes();
        Integer maxMinutes = workOutRecordsEntities.getMaxMinutes();
        //如果为空
        if (lightMinutes == null && weightMinutes == null && aerobicMinutes == null && anaerobicMinutes == null && maxMinutes == null) {
            // Same date parsing as in bindDuration, but here the difference is kept as minutes,
            // without multiplying by 60.
            TimeConverter timeConverter = new TimeConverter();
            //获取结束时间
            String endTimes = timeConverter.formatTime(workOutRecordsEntities.getEndDate().getTime());
            //时间转换 结束时间
            Long endTime = DetectedActivity.parseDuration(endTimes);
            //获取开始时间
            String startTimes = timeConverter.formatTime(workOutRecordsEntities.getStartDate().getTime());
            //时间转换 开始时间
            Long startTime = DetectedActivity.parseDuration(startTimes);
            //结束时间 - 开始时间 = 锻炼时长（秒）
            totalMinutes = (int) (endTime - startTime);
        } else {
            //计算总时长
            totalMinutes = lightMinutes + weightMinutes + aerobicMinutes + anaerobicMinutes + maxMinutes;
        }
        //时间格式化
        if (totalMinutes > 0) {
            //心率区间展示时间
            SleepTimeCalculator.showSleepTime(binding.heartRateZone.tvHeartRateHour, binding.heartRateZone.tvHeartRateMinute, totalMinutes);
        } else {
            //没值 显示默认值
            binding.heartRateZone.tvHeartRateHour.setText(R.string.data_default);
            // A total of zero or less shows the default placeholder in both the hour and the
            // minute views.
            binding.heartRateZone.tvHeartRateMinute.setText(R.string.data_default);
        }

        //各个条状颜色
        int[] barColors = HeartRateChartUtil.getWorkOutBarColors(requireActivity(), workOutRecordsEntities, totalMinutes);
        // Colours and bar positions are both derived from the same total, so the segments stay in
        // proportion to the displayed time.
        float[] barPercentages = HeartRateChartUtil.getWorkOutBarPositions(workOutRecordsEntities, totalMinutes);
        new SegmentBarProxy().createBarView(
                (binding.heartRateZone.sbvHeartRateZone),
                barPercentages,
                barColors
        );
    }

    /**
     * 心率
     */
    private void bindHeartRateStats(WorkOutRecordsEntity workOutRecordsEntities) {
        // Heart rate goes to cell four only in the routings where heartRateView is non-null. The
        // unit is set separately, because some routings null out only one of the pair.
        if (heartRateView != null) {
            WorkoutUtils.setCountText(heartRateView, workOutRecordsEntities.getHeartRate());
        }
        if (heartRateUnitView != null) {
            heartRateUnitView.setText(R.string.data_bpm_unit);
        }
    }

    //配速
    private void bindPace(WorkOutRecordsEntity workOutRecordsEntities) {
        // Pace needs both a distance and a stored duration. Without either, the pace cell and any
        // pace goal progress stay unset.
        if (workOutRecordsEntities.getDistance() == null) {
            return;
        }
        if (workOutRecordsEntities.getTrainingSeconds() == null) {
            return;
        }
        //距离（m） / 时间（秒）
        float secondsPerMeter = (float) workOutRecordsEntities.getDistance() / workOutRecordsEntities.getTrainingSeconds();
        // The ratio above is meters per second, and 1000 divided by it gives seconds per km. For
        // example, 5000 m in 1500 s gives 3.333 and then 300 s. Imperial multiplies by 1.6, giving
        // 480. A zero duration makes the ratio infinite or NaN, and both cases end with seconds at
        // 0.
        float seconds;
        if (0 < secondsPerMeter) {
            seconds = 1000.0f / secondsPerMeter;
            if (useImperialUnits) {
                seconds = seconds * 1.6f;
            }
        } else {
            seconds = 0;
        }

        Integer goalType = workOutRecordsEntities.getGoalType();

        if (goalType != null
                && goalType == CRPGoalsType.PACE.getValue()) {
            int progress = 0;
            if (0 < seconds) {
                int goal = WorkoutUtils.goalToDisplay(CRPGoalsType.PACE, (int) workOutRecordsEntities.getGoalValue());
                // The displayed goal times 120 gives the reference seconds. Progress is how far
                // the actual pace is below that reference, clamped at 0. For example, a goal of 5
                // gives 600, and 300 s then gives 50.
                int targetPaceSeconds = 120 * goal;
                Logger.debug("seconds: " + seconds);
                progress = (int) (((targetPaceSeconds - seconds) / targetPaceSeconds) * 100);
                if (progress < 0) {
                    progress = 0;
                }
            }
            Logger.debug("renderPace: " + progress);
            binding.pbGoal.setProgress(progress);
            // The secondary mark is fixed at 50, and reaching 50 counts as completing a pace goal
            // for the dialog.
            binding.pbGoal.setSecondaryProgress(50);
            if (progress >= 50) {
                showCompletionDialog();
            }
        }

        String paceText;
        // The formatter receives the raw distance-over-time ratio, not the seconds value computed
        // above.
        paceText = PaceUtils.formatPace(secondsPerMeter, useImperialUnits);

        //分钟
        if (paceView != null) {
            paceView.setText(paceText);
        }

        //分钟 单位
        if (paceUnitView != null) {
            if (useImperialUnits) {
                paceUnitView.setText(R.string.workout_pace_unit_min_per_mile);
            } else {
                paceUnitView.setText(R.string.workout_pace_unit_min_per_km);
            }
        }
    }


    public void setGoalText(String text) {
        binding.tvGoalValue.setText(text);
    }


    /**
     * Builds the "/goal" suffix shown next to the main value. With no goal, only the bare distance
     * unit is shown, without a slash. The exact-value swaps below change the value for every goal
     * type, but the int casts in the pace, calories and time cases truncate it back. For example,
     * 42.195 still shows as 42 kcal.
     */
    public void bindGoalText(CRPGoalsType crpGoalsType, float goalValue) {
        String goalUnit = "";
        if (useImperialUnits) {
            //英制
            goalUnit = getString(R.string.workout_unit_mi);

            if (goalValue == 13f) {
                goalValue = 13.11f;
            }
            if (goalValue == 26f) {
                goalValue = 26.22f;
            }
        } else {
            goalUnit = getString(R.string.workout_unit_km);
            if (goalValue == 21f) {
                goalValue = 21.0975f;
            }
            if (goalValue == 42f) {
                goalValue = 42.195f;
            }
        }
        String goalText = goalUnit;
        if (crpGoalsType != CRPGoalsType.NOT_GOALS) {
            switch (crpGoalsType) {
                case PACE -> {
                    goalText = TrainingFileUtils.getDurationText((int) goalValue, 0);
                }
                case CALORIES -> {
                    goalText = (int) goalValue + getString(R.string.workout_kcal);
                }
                case TIME -> {
                    goalText = WorkoutUtils.formatDuration(requireActivity(), (int) goalValue * 60);
                }
                case DISTANCE -> {
                    goalText = NumberFormatter.format(goalValue, "0.00") + goalUnit;
                }
            }
            // The slash is added only when a goal exists.
            goalText = "/" + goalText;
        }
        setGoalText(goalText);
    }


    @Override
    protected void initViewModel() {

    }

    /**
     * Wires the detected tips icon to the tips dialog. Record data is bound later, in loadData.
     */
    @Override
    protected void initBinding() {
        initEmptyState();
        initViews();
        binding.ivWorkoutDetectedTips.setOnClickListener(v -> {
            //guide for free workout
            PopularWorkOutStatisticsFragment.this.onDetectedTipsClick(v);
        });
    }

    private void initViews() {

    }

    private void initEmptyState() {

    }

    /**
     * A missing record leaves the page unbound. The zone card is bound before bindRecord. The
     * chart and tip banners come after it, so they act on the views the layout stage has settled.
     */
    @Override
    protected void loadData() {
        WorkOutRecordsEntity workOutRecordsEntity = dataRepository.findById(getRecordId());
        if ((workOutRecordsEntity == null)) {
            return;
        }
        bindHeartRateZone(workOutRecordsEntity);
        bindRecord(workOutRecordsEntity);
        bindHeartRate(workOutRecordsEntity);
        showDetectedTips(workOutRecordsEntity);
        showDisconnectTips(workOutRecordsEntity);
    }
}
