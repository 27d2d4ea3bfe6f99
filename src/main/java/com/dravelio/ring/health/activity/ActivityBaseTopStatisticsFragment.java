/*
 * Abstract fragment that shows activity statistics for one date passed in its arguments: a steps
 * bar chart with a draggable handle, summary value labels, a seven-slot goal list, an
 * effective-activity chart, a same-group comparison chart and the workout records. Subclasses
 * supply the chart bounds, the value formatter, the date text, whether the chart spans more than a
 * day, and the Calendar field used to turn a bar index into a date. initBinding builds the views,
 * then loadData registers observers and starts the loads; results arrive back through those
 * observers. Dragging the handle or the chart highlights a bar and shows that bar's values. When
 * the drag ends, a timer held in timerDisposable restores the whole-period summary kept in
 * selectedEntity.
 */
package com.dravelio.ring.health.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import chart.ChartHelper;

import app.chart2.DistanceFormatUtils;
import app.dao.ActivityDao;
import app.prefs.GenderSettings;
import app.prefs.GoalsSettings;
import app.prefs.MeasureUnit;
import app.temperature.GoalProgressUtils;
import app.workout.WorkoutRecordInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutRecordsHomeAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;

import mainthread.MainThreadScheduler;

import compare.ComparisonUtils;

import logging.Logger;

import z3.WeekAxisFormatter;

public abstract class ActivityBaseTopStatisticsFragment
    extends BaseDbFragment<FragmentActivityTopStatisticsBinding> {
  /**
   * Bundle key shared by setArguments(Date) and getDate.
   */
  private static final String EXTRA_DATE = "extra_date";
  /**
   * Delay in seconds between the end of a drag and resetSelection.
   */
  private static final long RECOVERY_TIME = 3L;

  /**
   * Whole-period summary from viewModel.getSummary(); resetSelection puts it back on the labels,
   * and null shows placeholders.
   */
  @Nullable protected ActivityEntity selectedEntity;
  ActivityBaseTopStatisticsViewModel viewModel;
  ActivityDetailStatisticsViewModel detailViewModel;
  ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
  /**
   * X index of the highlighted bar, or -1 when none is highlighted; showScrollHighlight compares
   * against it to skip repeated work while a drag stays on one bar.
   */
  protected int selectedIndex = -1;
  protected ChartHelper chartHelper = new ChartHelper();
  /**
   * Pending reset timer, disposed when a new drag starts or when the view is destroyed.
   */
  protected Disposable timerDisposable;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_activity_top_statistics;
  }

  @Override
  protected void initBinding() {
    Logger.log("initBinding " + this.getClass());
    initHandleView();
    setupStepsChart();
    updateValueLabels(selectedEntity);
    updateUnitLabels(selectedEntity, isNotDayChart());
    setupEffectiveChart();
    setupGoalsList();
    showDateText();
  }

  protected void initHandleView() {
    // The handle starts a drag by cancelling any pending reset, so the highlight stays while the
    // user drags, and schedules a reset when the drag completes.
    binding.stepHandleView.setHandleView(R.drawable.ic_handle);
    binding.stepHandleView.setHandleLine(R.drawable.shape_handle_line);

    binding.stepHandleView.setOnHandleDrawChangeListener(
        new HandleView.DrawChangeListener() {
          @Override
          public void onStarted() {
            cancelTimer();
          }

          @Override
          public void onCompleted() {
            scheduleReset();
          }

          @Override
          public void onDragChange(int lineLeft, int lineRight) {
            Logger.log("onDragChange: left = " + lineLeft + ",right = " + lineRight);
            // Moves the handle to the dragged range, then highlights whatever bar lies under that
            // range's center.
            binding.stepHandleView.setHandlePosition(lineLeft, lineRight);
            showScrollHighlight(lineLeft, lineRight);
          }
        });
  }

  @Override
  protected void initViewModel() {
    super.initViewModel();

    Logger.log("initViewModel " + this.getClass());
    // Created directly here because loadData binds and observes it, so it must exist before
    // loadData runs.
    detailViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
  }

  @Override
  protected void loadData() {
    binding.setViewModel(viewModel);

    Logger.log("initBinding " + this.getClass());
    // Each new summary becomes the page-wide values and the state that resetSelection later
    // restores.
    viewModel.getSummary().observe(this, activityEntity -> onSelectedActivityChanged(activityEntity));

    // Live step updates reload the summary, but only for the day this fragment shows.
    RingApplication.eventViewModel.timingStepsLiveData.observe(getViewLifecycleOwner(), stepsEntity -> onTimingStepsChanged(stepsEntity));

    // The observers above are registered before any load starts.
    viewModel.loadForDate(getDate());

    binding.setDetailStatisticsViewModel(detailViewModel);

    detailViewModel.getWeekRecords().observe(getViewLifecycleOwner(), activityRecordsInfos -> onRecordsLoaded(activityRecordsInfos));

    detailViewModel.getTotalText().observe(getViewLifecycleOwner(), avgText -> showWeekEffectiveText(avgText));

    detailViewModel.getWorkoutItems().observe(getViewLifecycleOwner(), workoutRecordInfoList -> showWorkoutRecords(workoutRecordInfoList));

    RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), activityEntity -> onActivityUpdated(activityEntity));

    RingApplication.eventViewModel.unitLiveData.observe(getViewLifecycleOwner(), format -> updateUnitLabels(selectedEntity, isNotDayChart()));

    RingApplication.eventViewModel.goalsUpdated.observe(getViewLifecycleOwner(), goalUpdate -> onGoalsUpdated(goalUpdate));

    // Draws the comparison chart and starts the three week loads, whose results reach the records,
    // total-text and workout observers.
    refreshPage();

    // A change of the selected date scrolls the page content back to the top.
    RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), date -> binding.nsvContent.scrollTo(0, 0));
  }

  @Override
  public void onDestroyView() {
    Logger.log("onDestroyView " + this.getClass());
    super.onDestroyView();
    // Disposes the pending reset so resetSelection does not run against a view that is gone.
    cancelTimer();
  }

  public void updateUnitLabels(@Nullable ActivityEntity selectedEntity, boolean isNotDay) {
    // With no entity, distance 0 decides the distance unit resource.
    int distanceValue = 0;
    if (selectedEntity != null) {
      distanceValue = selectedEntity.getDistance().intValue();
    }
    @StringRes int unitRes = DistanceFormatUtils.getDistanceUnitResId(distanceValue, MeasureUnit.getMeasurementSystem());

    // Charts that span more than a day suffix steps and distance with "/" plus the day unit and
    // use the activity_upper kcal and minute units; a single day uses the plain units.
    if (isNotDay) {
      binding.tvStepsUnit.setText(getString(R.string.activity_step_unit) + "/" + getString(R.string.activity_day_unit));
      binding.tvDistanceUnit.setText(getString(unitRes) + "/" + getString(R.string.activity_day_unit));
      binding.tvKcalUnit.setText(R.string.activity_upper_kcal_value_unit);
      binding.tvDurationUnit.setText(R.string.activity_upper_minute_value_unit);
    } else {
      binding.tvStepsUnit.setText(R.string.activity_step_unit);
      binding.tvDistanceUnit.setText(unitRes);
      binding.tvKcalUnit.setText(R.string.activity_kcal_value_unit);
      binding.tvDurationUnit.setText(R.string.activity_minute_value_unit);
    }
  }

  /**
   * Sets each metric to its formatted value when positive and to the short placeholder otherwise;
   * a null entity puts the placeholder in all four.
   */
  public void updateValueLabels(@Nullable ActivityEntity selectedEntity) {
    if (selectedEntity != null) {
      Logger.log("updateSelectedActivityData : " + selectedEntity.getDate());

      // The distance is truncated to an int first, so a distance of 0.7 gives 0 and shows the
      // placeholder.
      int distanceValue = selectedEntity.getDistance().intValue();
      int unitSystem = MeasureUnit.getMeasurementSystem();
      int steps = selectedEntity.getSteps();

      if (distanceValue > 0) {
        String distanceString = DistanceFormatUtils.formatDistance(distanceValue, unitSystem);
        binding.tvDistanceValue.setText(distanceString);
      } else {
        binding.tvDistanceValue.setText(R.string.detail_default_time_short);
      }

      if (selectedEntity.getCalories() != null && selectedEntity.getCalories() > 0.0F) {
        // Pattern "0" prints the calories with no decimals.
        String kcal = NumberFormatter.format(selectedEntity.getCalories(), "0");
        binding.tvKcalValue.setText(kcal);
      } else {
        binding.tvKcalValue.setText(R.string.detail_default_time_short);
      }

      if (selectedEntity.getTime() == null || selectedEntity.getTime() <= 0) {
        binding.tvDurationValue.setText(R.string.detail_default_time_short);
      } else {
        String time = NumberFormatter.formatValue(selectedEntity.getTime());
        binding.tvDurationValue.setText(time);
      }

      if (steps > 0) {
        binding.tvStepsValue.setText(String.valueOf(steps));
      } else {
        binding.tvStepsValue.setText(R.string.detail_default_time_short);
      }
    } else {
      binding.tvDistanceValue.setText(R.string.detail_default_time_short);
      binding.tvKcalValue.setText(R.string.detail_default_time_short);
      binding.tvDurationValue.setText(R.string.detail_default_time_short);
      binding.tvStepsValue.setText(R.string.detail_default_time_short);
    }
  }

  /**
   * Builds the comparison chart synchronously from the DAO, then asks detailViewModel to load the
   * week summary, the records and the workouts for getDate().
   */
  public void refreshPage() {
    setupSameGroupChart();
    detailViewModel.loadWeekSummary(getDate());
    detailViewModel.loadWeekRecords(getDate());
    detailViewModel.loadWorkouts(getDate());
  }

  protected abstract int getChartMinValue();

  protected abstract int getChartMaxValue();

  protected abstract ValueFormatter getChartValueFormatter();

  /**
   * True makes the units per day and maps a bar index with index + 1; false maps it with index *
   * 30 and shows hours and minutes.
   */
  protected abstract boolean isNotDayChart();

  protected abstract void showDateText();

  /**
   * Calendar field that updateSelectedEntry and updateSelectedDate set from a bar index.
   */
  protected abstract int getCalendarOffsetField();

  // Restores the summary of the whole period a few seconds after dragging ends.
  protected void scheduleReset() {
    // The timer emits once after RECOVERY_TIME; observeOn moves resetSelection onto the main
    // thread because it writes to views, and the disposable is kept so cancelTimer can drop it.
    timerDisposable = Observable.timer(RECOVERY_TIME, TimeUnit.SECONDS)
        .observeOn(MainThreadScheduler.mainThread())
        .subscribe(aLong -> resetSelection(aLong));
  }

  /**
   * Replaces any existing arguments with a bundle that holds only the date.
   */
  public void setArguments(@NonNull Date date) {
    Bundle args = new Bundle();
    args.putSerializable(EXTRA_DATE, date);
    this.setArguments(args);
  }

  /**
   * With no arguments or no stored date this returns the current time, so each call then yields a
   * fresh Date.
   */
  protected Date getDate() {
    if (getArguments() == null) {
      return new Date();
    }

    Date date = (Date) getArguments().getSerializable(EXTRA_DATE);
    if (date == null) {
      return new Date();
    }
    return date;
  }

  private void onSelectedActivityChanged(@Nullable ActivityEntity activityEntity) {
    updateValueLabels(activityEntity);
    updateUnitLabels(activityEntity, isNotDayChart());

    // Stored after the labels are drawn so that later resets restore this summary.
    selectedEntity = activityEntity;
  }

  private void onTimingStepsChanged(@Nullable TimingStepsEntity timingStepsEntity) {
    // Null events and events for other days are ignored, and the summary reloads only when the
    // event falls on this fragment's day.
    if (timingStepsEntity == null) {
      return;
    }

    if (DateUtils.isSameDay(getDate(), timingStepsEntity.getDate())) {
      viewModel.loadForDate(getDate());
    }
  }

  /**
   * Looks up the bar at the horizontal center of the handle range; for left 100 and right 160 the
   * lookup x is 130, with y fixed at 1 pixel.
   */
  protected void showScrollHighlight(int left, int right) {
    int center = (left + right) / 2;
    Highlight highlight = binding.stepsStatisticsChart.getHighlightByTouchPoint(center, 1);

    if (highlight == null) {
      return;
    }

    // The highlight's x value is taken as the bar index.
    int newSelectedIndex = (int) highlight.getX();
    // Still on the same bar, so the database lookup and label update are skipped.
    if (newSelectedIndex == selectedIndex) {
      return;
    }

    binding.stepsStatisticsChart.highlightValue(highlight);

    // The label values and the date text both come from the same index.
    updateSelectedEntry(newSelectedIndex);
    updateSelectedDate(newSelectedIndex);

    selectedIndex = newSelectedIndex;
  }

  /**
   * The timer value is not used; this clears the index, restores the whole-period labels and date
   * text, moves the handle to the range -20dp to 0, and removes the chart highlight.
   */
  private void resetSelection(@Nullable Long aLong) {
    selectedIndex = -1;

    updateValueLabels(selectedEntity);
    updateUnitLabels(selectedEntity, isNotDayChart());

    showDateText();

    binding.stepHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20), 0);
    binding.stepsStatisticsChart.highlightValue(null);
  }

  private void cancelTimer() {
    // Null until the first drag has completed; disposing a disposable that has already fired has
    // no further effect in RxJava.
    if (timerDisposable == null) {
      return;
    }

    timerDisposable.dispose();
  }

  /**
   * Rebuilds a date from the fragment's date by setting the subclass field to index + 1, then
   * reads that day from the DAO synchronously.
   */
  protected void updateSelectedEntry(int newSelectedIndex) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getDate());
    // With Sunday as the first day, and if the field is DAY_OF_WEEK, index 0 sets 1 (SUNDAY) and
    // index 6 sets 7 (SATURDAY); with DAY_OF_MONTH, index 0 gives the 1st.
    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    calendar.set(getCalendarOffsetField(), newSelectedIndex + 1);

    Date date = calendar.getTime();

    ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(date);

    updateValueLabels(activityEntity);
    // A single bar is one day, so the plain units are always used here.
    updateUnitLabels(activityEntity, false);
  }

  /**
   * Configures the bar chart with the subclass bounds and formatter, then lets a drag on the chart
   * itself move the handle.
   */
  protected void setupStepsChart() {
    chartHelper.setupChart(binding.stepsStatisticsChart,
        getChartMinValue(), getChartMaxValue(),getChartValueFormatter());

    chartHelper.setBarColors(binding.stepsStatisticsChart,
        R.color.rp_sir_blue_light, R.color.rp_sir_blue);
    chartHelper.setGridColors(binding.stepsStatisticsChart,
        R.color.rp_white_10, R.color.rp_sir_blue);
    binding.stepsStatisticsChart.refresh();

    // Slide touches make the chart report drags through the listener below, which uses the same
    // cancel, reset and highlight steps as the handle.
    binding.stepsStatisticsChart.setNeedSlideTouchEvent(true);
    binding.stepsStatisticsChart.setOnHandleDrawChangeListener(
        new CrpBarChart.DrawChangeListener() {
          @Override
          public void onStarted() {
            cancelTimer();
          }

          @Override
          public void onCompleted() {
            scheduleReset();
          }

          @Override
          public void onDragChange(int center) {
            Logger.log("CrpBarChart onDragChange: center = " + center);

            // Centers the handle on the touch: a handle 80 px wide at center 200 spans 160 to 240,
            // and showScrollHighlight then finds 200 again as the center.
            int deltaInPixels = binding.stepHandleView.getWidth() / 2;

            binding.stepHandleView.setHandlePosition(center - deltaInPixels, center + deltaInPixels);
            showScrollHighlight(center - deltaInPixels, center + deltaInPixels);
          }
        });
  }

  @SuppressLint("StringFormatInvalid")
  private void showWeekEffectiveText(String avg) {
    // Inserts the week total text into the week_effective_text format string.
    binding.tvWeekEffectiveDescription.setText(getString(R.string.week_effective_text, avg));
  }

  /**
   * Patches the last record in the list with live values, but only when the list is loaded and the
   * update is for this fragment's day.
   */
  private void onActivityUpdated(@NonNull ActivityEntity activityEntity) {
    if (recordsAdapter.getItemCount() <= 0) {
      return;
    }
    if (!DateUtils.isSameDay(activityEntity.getDate(), getDate())) {
      return;
    }

    ActivityRecordsAdapter adapter = recordsAdapter;
    ActivityRecordsInfo selectedEntity =
        adapter.getItem(adapter.getItemCount() - 1);

    selectedEntity.setSteps(activityEntity.getSteps());
    selectedEntity.setCalories(activityEntity.getCalories());
    selectedEntity.setDuration(activityEntity.getTime());
    // Redraws only that row, and also refreshes the goal view if that row is the checked one.
    adapter.notifyItemChanged(adapter.getItemCount() - 1);

    if (selectedEntity.isChecked()) {
      showSelectedRecord(selectedEntity);
    }
  }

  /**
   * The Boolean value is ignored; the current goal settings are copied onto the last record.
   */
  private void onGoalsUpdated(Boolean goalUpdate) {
    if (recordsAdapter.getItemCount() <= 0) {
      return;
    }

    ActivityRecordsAdapter adapter = recordsAdapter;
    ActivityRecordsInfo selectedEntity =
        adapter.getItem(adapter.getItemCount() - 1);

    selectedEntity.setGoalSteps(GoalsSettings.getCurrentStepsGoal());
    selectedEntity.setGoalDuration(GoalsSettings.getCurrentDurationGoal());
    selectedEntity.setGoalCalories(GoalsSettings.getCurrentCaloriesGoal());

    adapter.notifyItemChanged(adapter.getItemCount() - 1);

    if (selectedEntity.isChecked()) {
      showSelectedRecord(selectedEntity);
    }
  }

  private void onRecordsLoaded(ActivityRecordsInfo[] activityRecordsInfos) {
    // Replaces the whole list with the loaded array; an empty array leaves nothing to show.
    recordsAdapter.setNewInstance(Arrays.asList(activityRecordsInfos));

    if (recordsAdapter.getItemCount() <= 0) {
      return;
    }

    ActivityRecordsInfo selectedEntity =
        recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);

    // Shows the last record's progress and scrolls to it, without marking it checked.
    showSelectedRecord(selectedEntity);
    binding.rcvLastSevenGoals.scrollToPosition(recordsAdapter.getItemCount() - 1);
  }

  private void setupGoalsList() {
    // Seven columns, one per record.
    binding.rcvLastSevenGoals.setLayoutManager(
        new GridLayoutManager(requireActivity(), 7));
    binding.rcvLastSevenGoals.setAdapter(recordsAdapter);

    SimpleItemAnimator animator = (SimpleItemAnimator) binding.rcvLastSevenGoals.getItemAnimator();
    if (animator != null) {
      // Disabling change animations makes notifyItemChanged redraw rows in place instead of
      // cross-fading them.
      animator.setSupportsChangeAnimations(false);
    }

    recordsAdapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
  }

  /**
   * Shows the clicked record, then marks only that position checked and notifies every row; this
   * checked flag decides whether live and goal updates refresh the goal view.
   */
  private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
    ActivityRecordsInfo selectedEntity = (ActivityRecordsInfo) adapter.getItem(position);
    showSelectedRecord(selectedEntity);
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ((ActivityRecordsInfo) adapter.getData().get(i)).setChecked(i == position);
      adapter.notifyItemChanged(i);
    }
  }

  private void showSelectedRecord(ActivityRecordsInfo selectedEntity) {
    // Progress is value divided by goal times 100, and the 1f forces float division, so 6000 steps
    // of an 8000 goal gives 75 rather than 0.
    float progressValue1 = selectedEntity.getSteps() * 1f / selectedEntity.getGoalSteps() * 100;
    float progressValue2 = selectedEntity.getCalories() / selectedEntity.getGoalCalories() * 100;
    float progressValue3 = selectedEntity.getDuration() * 1f / selectedEntity.getGoalDuration() * 100;

    GoalProgressUtils.setProgress(binding.goalProgressView, progressValue1, progressValue2, progressValue3, true);

    // Zero values show the placeholder, while the goal lines below always print "/", then the
    // goal, then the unit.
    if (selectedEntity.getSteps() == 0) {
      binding.included.tvSteps.setText(R.string.detail_default_time_short);
    } else {
      binding.included.tvSteps.setText(
          String.valueOf(selectedEntity.getSteps()));
    }

    if (selectedEntity.getCalories() == 0) {
      binding.included.tvCalories.setText(
          R.string.detail_default_time_short);
    } else {
      binding.included.tvCalories.setText(
          NumberFormatter.format(selectedEntity.getCalories(), "0"));
    }

    if (selectedEntity.getDuration() == 0) {
      binding.included.tvDuration.setText(
          R.string.detail_default_time_short);
    } else {
      binding.included.tvDuration.setText(
          NumberFormatter.formatValue(selectedEntity.getDuration()));
    }

    binding.included.tvStepsGoal.setText(
        "/" + selectedEntity.getGoalSteps() + " " + getString(R.string.activity_step_unit));
    binding.included.tvCaloriesGoal.setText(
        "/" + selectedEntity.getGoalCalories() + " " + getString(R.string.activity_kcal_value_unit));
    binding.included.tvDurationGoal.setText(
        "/" + selectedEntity.getGoalDuration() + " " + getString(R.string.activity_minute_value_unit));
  }

  private void setupEffectiveChart() {
    // Seven bars labelled by WeekAxisFormatter, with a thin light axis line and 60% white labels.
    binding.effectiveActivityChart.setup(7);
    binding.effectiveActivityChart.setXAxisValueFormatter(new WeekAxisFormatter(requireActivity()));
    binding.effectiveActivityChart.setXAxisLineColor(R.color.rp_white_10);
    binding.effectiveActivityChart.setXAxisLineWidth(1);

    int labelTextColor = ContextCompat.getColor(requireActivity(), R.color.rp_white_60);

    binding.effectiveActivityChart.getXAxis().setTextColor(labelTextColor);
  }

  private void setupSameGroupChart() {
    // Seven bars with a fixed maximum of 28 and no x labels; the percentage shows "--%" until a
    // comparison is drawn.
    binding.stepSameGroupComparedChart.setup(7);
    binding.stepSameGroupComparedChart.setMaxValue(28.0F);
    binding.stepSameGroupComparedChart.setXAxisLineColor(R.color.rp_white_10);
    binding.stepSameGroupComparedChart.setXAxisLineWidth(1);

    XAxis xAxis = binding.stepSameGroupComparedChart.getXAxis();
    xAxis.setDrawLabels(false);

    binding.tvStepComparedPercentage.setText(getString(R.string.compared_percentage, "--%"));

    String gender = getString(R.string.gender_male);
    // A gender value of 0 shows the female label; any other value shows the male one.
    binding.tvSameAgeGender.setText(getString(R.string.same_age_gender,
        GenderSettings.getGender2() == 0 ? getString(R.string.gender_female) : gender));

    // No stored activity for the date draws empty bars; otherwise the day's steps are compared.
    ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(getDate());

    if (activityEntity == null) {
      showSameGroupList(new ArrayList<>());
    } else {
      showSameGroupComparison(activityEntity);
    }
  }

  private void showSameGroupComparison(ActivityEntity activityEntity) {
    // Null steps count as 0; ComparisonUtils supplies the highlighted bar value, the percent text
    // and the bar list.
    int value = activityEntity.getSteps() == null ? 0 : activityEntity.getSteps();
    int comparedValue = ComparisonUtils.getComparedValue(value);
    String percentage = ComparisonUtils.getComparedPercentText(value);

    List data = ComparisonUtils.getComparisonList();

    showSameGroupList(data);

    binding.stepSameGroupComparedChart.setHighLightValue(comparedValue);
    binding.tvStepComparedPercentage.setText(
        getString(R.string.compared_percentage, percentage + "%"));
  }

  private void showSameGroupList(List data) {
    // One color is given for the bars, plus a separate highlight color.
    int[] colors = new int[]{
        ContextCompat.getColor(requireActivity(), R.color.rp_white_20),
    };
    int highlightColor =
        ContextCompat.getColor(requireActivity(), R.color.rp_white_10);

    binding.stepSameGroupComparedChart.showBarData(
        true, false, colors, highlightColor, 0.25F, data
    );
  }

  /**
   * Creates a new adapter and layout manager on every emission and turns off vertical scrolling on
   * the list itself.
   */
  private void showWorkoutRecords(List<WorkoutRecordInfo> workoutRecordInfos) {
    WorkoutRecordsHomeAdapter adapter = new WorkoutRecordsHomeAdapter();
    binding.rcvWorkoutRecords.setLayoutManager(new LinearLayoutManager(requireActivity())
    {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    binding.rcvWorkoutRecords.setAdapter(adapter);
    adapter.setNewInstance(workoutRecordInfos);

    adapter.setOnItemClickListener((adapter1, view, position) -> onWorkoutItemClick(adapter1, view, position));

    int size = workoutRecordInfos.size();
    int duration = 0;
    int calories = 0;

    // Adds up calories and duration; two workouts of 120 kcal/30 min and 80 kcal/20 min show "2",
    // "50" and "200".
    for (int i = 0; i < workoutRecordInfos.size(); i++) {
      calories = calories + workoutRecordInfos.get(i).getCalories();
      duration = duration + workoutRecordInfos.get(i).getDuration();
    }

    binding.tvWorkoutRecordsTimes.setText(String.valueOf(size));
    binding.tvWorkoutRecordsDuration.setText(String.valueOf(duration));
    binding.tvWorkoutRecordsKcal.setText(String.valueOf(calories));

    // Totals of zero replace the numbers just set with the placeholder.
    if (calories == 0) {
      binding.tvWorkoutRecordsKcal.setText(R.string.detail_default_time_short);
    }

    if (duration == 0) {
      binding.tvWorkoutRecordsDuration.setText(R.string.detail_default_time_short);
    }

    if (size == 0) {
      binding.tvWorkoutRecordsTimes.setText(R.string.detail_default_time_short);
    }
  }

  private void onWorkoutItemClick(BaseQuickAdapter adapter, View view, int position) {
    WorkoutRecordInfo selectedEntity = (WorkoutRecordInfo) adapter.getItem(position);
    // GPS training types open the GPS statistics screen with the map type; all others open the
    // details screen with the training type and the fixed value 12.
    if (WorkOutTrainingType.isGpsWorkOut(selectedEntity.getTrainingType())) {
      requireActivity().startActivity(GpsBaseWorkOutStatisticsActivity.createIntent(requireActivity(),
          selectedEntity.getRecordId(), selectedEntity.getMapType(), true));
    } else {
      requireActivity().startActivity(PopularWorkOutDetailsActivity.createIntent(requireActivity(),
          selectedEntity.getRecordId(), selectedEntity.getTrainingType(), 12, true));
    }
  }

  /**
   * Builds the date text for a bar from the start of the fragment's day.
   */
  private void updateSelectedDate(int newSelectedIndex) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(DateUtils.getStartOfDay(getDate()));
    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    if (isNotDayChart()) {
      // Charts that span more than a day use index + 1 and a month/day format; a day chart uses
      // index * 30 with an hour:minute format.
      calendar.set(getCalendarOffsetField(), newSelectedIndex + 1);
    } else {
      // If the field is MINUTE, index 3 gives 90, which the default lenient Calendar rolls over to
      // 01:30.
      calendar.set(getCalendarOffsetField(), newSelectedIndex * 30);
    }

    Date date = calendar.getTime();

    String pattern = isNotDayChart() ? getString(R.string.date_format_month_day) : getString(R.string.date_format_hm);

    binding.tvDate.setText(DateUtils.formatDate(date, pattern));
  }
}
