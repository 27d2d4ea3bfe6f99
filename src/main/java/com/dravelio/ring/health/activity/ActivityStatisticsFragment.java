/*
 * Shows one day's activity: a header with distance, calories, duration and steps, a bar chart of
 * step buckets with a draggable handle, and a seven-column grid of goal records. loadData connects
 * LiveData from topViewModel (the summary), detailViewModel (the week records) and the app-wide
 * event view model. Each summary is stored in currentEntity and shown in the header. Dragging the
 * handle or the chart moves a highlight, and showScrollHighlight then shows that bucket's steps
 * and time. When a drag ends, a 3-second timer restores the summary header and clears the
 * highlight. Protected hooks let a subclass change the chart range, axis formatter, calendar field
 * and unit texts.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.R;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import chart.ChartHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.dao.TimingStepsDao;
import app.temperature.GoalProgressUtils;
import app.prefs.MeasureUnit;
import app.chart2.DistanceFormatUtils;
import app.chart2.JsonUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;

import z3.DefaultValueFormatter;

import logging.Logger;

import mainthread.MainThreadScheduler;

public class ActivityStatisticsFragment extends BaseDbFragment<FragmentActivityStatisticsBinding>  {
    /**
     * Backs the seven-column grid. The code treats the last item as the record for the fragment's
     * own date (see onRecordsLoaded and onTodayActivityUpdated).
     */
    ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
    ActivityDayTopStatisticsViewModel topViewModel;
    ActivityDetailStatisticsViewModel detailViewModel;
    /**
     * Last summary from topViewModel, or null before one arrives. onTimerTick puts it back into
     * the header after a drag.
     */
    protected ActivityEntity currentEntity;

    /**
     * Starts at -1 so the first highlighted bar is always applied. It is only changed in
     * showScrollHighlight.
     */
    protected int lastHighlightX = -1;
    protected ChartHelper chartHelper = new ChartHelper();
    /**
     * Pending header refresh. It is overwritten by each scheduleRefresh and disposed by
     * cancelTimer.
     */
    protected Disposable timerDisposable;

    /**
     * Progress is value divided by goal, times 100, and is not clamped. For example, 6000 steps
     * with a goal of 8000 gives 0.75, so 75. A zero value shows the default_data placeholder. Goal
     * labels always show the goal number followed by its unit. animate is true only when a grid
     * item is clicked.
     */
    private void showGoalProgress(ActivityRecordsInfo activityRecordsInfo, boolean animate) {
        float intValue = (activityRecordsInfo.getSteps() * 1.0f) / activityRecordsInfo.getGoalSteps();
        float stepsProgress = 100.0f * intValue;
        float caloriesProgress = (activityRecordsInfo.getCalories() / activityRecordsInfo.getGoalCalories()) * 100.0f;
        float intValue2 = (activityRecordsInfo.getDuration() * 1.0f) / activityRecordsInfo.getGoalDuration();
        float durationProgress = 100.0f * intValue2;
        GoalProgressUtils.setProgress(this.binding.goalProgressView, stepsProgress, caloriesProgress, durationProgress, animate);
        if (activityRecordsInfo.getSteps() != 0) {
            this.binding.included.tvSteps.setText(String.valueOf(activityRecordsInfo.getSteps()));
        } else {
            this.binding.included.tvSteps.setText(R.string.default_data);
        }
        if (activityRecordsInfo.getCalories() != 0.0f) {
            this.binding.included.tvCalories.setText(NumberFormatter.format(activityRecordsInfo.getCalories(), "0"));
        } else {
            this.binding.included.tvCalories.setText(R.string.default_data);
        }
        if (activityRecordsInfo.getDuration() != 0) {
            this.binding.included.tvDuration.setText(NumberFormatter.formatValue(activityRecordsInfo.getDuration()));
        } else {
            this.binding.included.tvDuration.setText(R.string.default_data);
        }
        this.binding.included.tvStepsGoal.setText(activityRecordsInfo.getGoalSteps()+" "+getString(R.string.activity_step_unit));
        this.binding.included.tvCaloriesGoal.setText(activityRecordsInfo.getGoalCalories()+" "+getString(R.string.kcal));
        this.binding.included.tvDurationGoal.setText(activityRecordsInfo.getGoalDuration()+" "+getString(R.string.activity_minute_value_unit));
    }

    /**
     * Disposes the pending timer but keeps the reference. It is called when a drag starts and when
     * the view is destroyed, so no tick runs against a torn-down binding.
     */
    private void cancelTimer() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void setupRecyclerView() {
        // Seven columns lay a week of records out in one row.
        this.binding.rcvLastSevenGoals.setLayoutManager(new GridLayoutManager(requireActivity(), 7));
        this.binding.rcvLastSevenGoals.setAdapter(this.recordsAdapter);
        this.recordsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onRecordClicked(baseQuickAdapter, view, position));
    }


    private void onRecordClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked record drives the progress view with animation. Then every item is marked so
        // that only the clicked one is checked, and each is redrawn.
        showGoalProgress((ActivityRecordsInfo) baseQuickAdapter.getItem(position), true);
        for (int index = 0; index < baseQuickAdapter.getItemCount(); index++) {
            ((ActivityRecordsInfo) baseQuickAdapter.getData().get(index)).setChecked(index == position);
            baseQuickAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Observer that is registered only when the shown date is today. Null emissions are ignored.
     */
    private void applyEntity(ActivityEntity activityEntity) {
        if (activityEntity == null) {
            return;
        }
        updateValues(activityEntity);
    }

    /**
     * Builds the time label for a highlighted bar. It starts from midnight of getDate() and sets
     * the hook field to offset × 30. On the day chart (MINUTE), bar 3 sets the minute to 90, and
     * the lenient Calendar rolls that to 01:30. Sunday is set as the first day of the week before
     * the date is applied.
     */
    private void updateSelectedDate(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(getDate()));
        // 每根柱子对应 30 个单位（日图为 30 分钟）
        calendar.set(getCalendarOffsetField(), offset * 30);
        Date time = calendar.getTime();
        String dateFormat = getString(R.string.activity_selected_time_format);
        this.binding.tvDate.setText(DateUtils.formatDate(time, dateFormat));
    }


    private void onActivityChanged(ActivityEntity entity) {
        // The header is updated before the entity is stored. currentEntity is what the timer tick
        // restores later.
        updateValues(entity);
        updateUnits(entity,isNotDayChart());
        this.currentEntity = entity;
    }

    private void onTimingStepsChanged(TimingStepsEntity timingStepsEntity) {
        if (timingStepsEntity == null) {
            return;
        }
        // The summary is reloaded only when the timing-steps record belongs to the shown day.
        // Records for other days are ignored.
        if (DateUtils.isSameDay(getDate(), timingStepsEntity.getDate())) {
            this.topViewModel.loadForDate(getDate());
            return;
        }
    }

    private void onRecordsLoaded(ActivityRecordsInfo[] activityRecordsInfoArr) {
        // The last record is taken as the shown date. The grid scrolls to it, and its goals are
        // shown without animation.
        this.recordsAdapter.setNewInstance(Arrays.asList(activityRecordsInfoArr));
        this.binding.rcvLastSevenGoals.scrollToPosition(this.recordsAdapter.getItemCount() - 1);
        showGoalProgress(this.recordsAdapter.getItem(this.recordsAdapter.getItemCount() - 1), false);
    }

    private void onTodayActivityUpdated(ActivityEntity entity) {
        if (entity == null) {
            return;
        }
        // Copies the live activity into the last grid item for the same day. The progress view is
        // refreshed only if that item is the checked one.
        if (DateUtils.isSameDay(entity.getDate(), getDate())) {
            ActivityRecordsInfo activityRecordsInfo = this.recordsAdapter.getItem(this.recordsAdapter.getItemCount() - 1);
            activityRecordsInfo.setSteps(entity.getSteps());
            activityRecordsInfo.setCalories(entity.getCalories());
            activityRecordsInfo.setDuration(entity.getTime());
            activityRecordsInfo.setGoalSteps(entity.getGoalSteps());
            activityRecordsInfo.setGoalCalories(entity.getGoalCalories());
            activityRecordsInfo.setGoalDuration(entity.getGoalDuration());
            this.recordsAdapter.notifyItemChanged(this.recordsAdapter.getItemCount() - 1);
            if (activityRecordsInfo.isChecked()) {
                showGoalProgress(activityRecordsInfo, false);
                return;
            }
            return;
        }
    }

    /**
     * Runs once, 3 s after a drag ends, and the emitted value is not used. It restores the summary
     * header and date label, parks the handle at -20 dp (left of the origin) and clears the chart
     * highlight.
     */
    private void onTimerTick(Long timerDelay) {
        updateValues(this.currentEntity);
        updateUnits(this.currentEntity,isNotDayChart());
        showDateText();
        this.binding.stepHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20.0f), 0);
        this.binding.stepsStatisticsChart.highlightValue(null);
    }

    protected void scheduleRefresh() {
        // Observable.timer emits a single value after 3 seconds. The value is delivered on the
        // main thread because onTimerTick touches views.
        this.timerDisposable = Observable.timer(3L, TimeUnit.SECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(obj -> onTimerTick(obj));
    }

    /**
     * perDay selects the per-day unit texts ("steps/…", distance/…) used by the week chart; otherwise
     * plain units. The distance unit depends on the current distance, 0 when no entity.
     */
    public void updateUnits(ActivityEntity activityEntity, boolean perDay) {
        int distanceUnitRes = DistanceFormatUtils.getDistanceUnitResId(activityEntity != null ? activityEntity.getDistance().intValue() : 0, MeasureUnit.getMeasurementSystem());
        if (perDay) {
            this.binding.tvStepsUnit.setText(getString(R.string.activity_step_unit) + "/" + getString(R.string.activity_day_unit));
            this.binding.tvDistanceUnit.setText(getString(distanceUnitRes) + "/" + getString(R.string.activity_day_unit));
            this.binding.tvKcalUnit.setText(R.string.activity_upper_kcal_value_unit);
            this.binding.tvDurationUnit.setText(R.string.activity_upper_minute_value_unit);
            return;
        }
        this.binding.tvStepsUnit.setText(R.string.activity_step_unit);
        this.binding.tvDistanceUnit.setText(distanceUnitRes);
        this.binding.tvKcalUnit.setText(R.string.kcal);
        this.binding.tvDurationUnit.setText(R.string.activity_minute_value_unit);
    }

    /**
     * Each header field shows its value only when it is positive, and otherwise shows the
     * placeholder. A null entity resets all four fields to the placeholder.
     */
    public void updateValues(ActivityEntity activityEntity) {
        if (activityEntity != null) {

            // 距离
            int distance = activityEntity.getDistance().intValue();

            int measurementSystem = MeasureUnit.getMeasurementSystem();
            // 步数
            int steps = activityEntity.getSteps();

            // Distance is truncated to an int before the check, so a distance below 1 shows the
            // placeholder.
            if (distance > 0) {
                String distanceValueText = DistanceFormatUtils.formatDistance(distance, measurementSystem);
                this.binding.tvDistanceValue.setText(distanceValueText);
            } else {
                this.binding.tvDistanceValue.setText(R.string.default_data);
            }


            // 卡路里
            if (activityEntity.getCalories() != null && activityEntity.getCalories() > 0.0f) {
                String caloriesValueText = NumberFormatter.format(activityEntity.getCalories(), "0");
                this.binding.tvKcalValue.setText(caloriesValueText);
            } else {
                this.binding.tvKcalValue.setText(R.string.default_data);
            }

            // 时长
            if (activityEntity.getTime() != null && activityEntity.getTime() > 0) {
                String durationValueText = NumberFormatter.formatValue(activityEntity.getTime());
                this.binding.tvDurationValue.setText(durationValueText);
            } else {
                this.binding.tvDurationValue.setText(R.string.default_data);
            }

            // 步数
            if (steps > 0) {
                this.binding.tvStepsValue.setText(String.valueOf(steps));
                return;
            }
            this.binding.tvStepsValue.setText(R.string.default_data);
            return;
        }
        this.binding.tvDistanceValue.setText(R.string.default_data);
        this.binding.tvKcalValue.setText(R.string.default_data);
        this.binding.tvDurationValue.setText(R.string.default_data);
        this.binding.tvStepsValue.setText(R.string.default_data);
    }

    /**
     * Shows the steps of one chart bucket. index is the highlighted bar's x value. The day's
     * TimingStepsEntity is read from the DAO on the calling thread, and its JSON step array is
     * parsed on every call. A missing record, an index past the end, or a null or zero entry shows
     * the placeholder.
     */
    protected void updateStepsValueAt(int index) {
        // 获取某一天的所有步数信息
        TimingStepsEntity timingStepsEntity = new TimingStepsDao().findByDay(getDate());

        if (timingStepsEntity == null) {
            this.binding.tvStepsValue.setText(R.string.default_data);
            return;
        }

        // 获取数据库中储存的相应时间内的所有步数数据
        List<Integer> stepsList = JsonUtils.fromJsonList(timingStepsEntity.getSteps(), Integer[].class);
        // 按照不同的index展示不同时间段的步数

        if (index >= stepsList.size()) {
            this.binding.tvStepsValue.setText(R.string.default_data);
            return;
        }
        Integer steps = stepsList.get(index);
        if (steps != null && steps > 0) {
            this.binding.tvStepsValue.setText(String.valueOf(steps));
        } else {
            this.binding.tvStepsValue.setText(R.string.default_data);
        }
    }

    /**
     * Falls back to the current time when there are no arguments or no "extra_date" entry. A fresh
     * Date is built on every call.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }

        Date date = (Date) getArguments().getSerializable("extra_date");

        if (date == null) {
            return new Date();
        }
        return date;
    }

    @Override
    protected void initBinding() {
        // Live activity updates the header only for today's page.
        if (DateUtils.isSameDay(getDate(), new Date())) {
            RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), this::applyEntity);
        }
        setupChart();
        initHandleView();
        updateValues(this.currentEntity);
        updateUnits(this.currentEntity,isNotDayChart());
        setupRecyclerView();
    }

    /**
     * Dragging the handle moves it and the chart highlight together. Starting a drag cancels any
     * pending refresh, and finishing one schedules a new refresh.
     */
    protected void initHandleView() {
        this.binding.stepHandleView.setHandleView(R.drawable.ic_step_handle_view);
        this.binding.stepHandleView.setHandleLine(R.drawable.chart_handle_line);
        this.binding.stepHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onDragChange(int left, int right) {
                Logger.debug("onDragChange: left = " + left + ",right = " + right);
                ActivityStatisticsFragment.this.binding.stepHandleView.setHandlePosition(left, right);
                ActivityStatisticsFragment.this.showScrollHighlight(left, right);
            }

            @Override
            public void onCompleted() {
                ActivityStatisticsFragment.this.scheduleRefresh();
            }

            @Override
            public void onStarted() {
                ActivityStatisticsFragment.this.cancelTimer();
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The detail view model is built with the application context. The top view model takes no
        // arguments.
        this.detailViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
        this.topViewModel = new ActivityDayTopStatisticsViewModel();
    }

    @Override
    protected void loadData() {
        this.binding.setTopviewModel(this.topViewModel);
        this.binding.setViewModel(this.detailViewModel);
        // The summary observer is registered before loadForDate, so the loaded summary reaches
        // onActivityChanged.
        this.topViewModel.getSummary().observe(this, entity -> onActivityChanged(entity));
        RingApplication.eventViewModel.timingStepsLiveData.observe(getViewLifecycleOwner(), s -> onTimingStepsChanged(s));

        //显示时间
        showDateText();
        this.topViewModel.loadForDate(getDate());

        this.detailViewModel.getWeekRecords().observe(getViewLifecycleOwner(), s -> onRecordsLoaded(s));
        // Loads the records shown in the seven-column grid, which onRecordsLoaded receives through
        // the observer above.
        this.detailViewModel.loadWeekRecords(getDate());

        // A second observer on the same live activity. This one updates the last grid item,
        // separately from applyEntity.
        RingApplication.eventViewModel.activityLiveData.observe(getViewLifecycleOwner(), activityEntity -> onTodayActivityUpdated(activityEntity));

    }

    /**
     * Chart upper value passed to chartHelper.setupChart, which can be overridden.
     */
    protected int getChartMaxValue() {
        return 100;
    }

    /**
     * Calendar field that updateSelectedDate sets to offset × 30.
     */
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }

    /**
     * false selects the plain unit texts in updateUnits.
     */
    protected boolean isNotDayChart() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
    }

    protected int getChartMinValue() {
        return 48;
    }

    protected ValueFormatter getChartValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_statistics;
    }

    /**
     * Configures the chart from the min, max and formatter hooks, and enables slide touch.
     * Dragging on the chart centres the handle on the touch point. For example, with center 300
     * and a handle 40 px wide, the handle spans 280 to 320, and that range is also passed to
     * showScrollHighlight.
     */
    protected void setupChart() {
        this.chartHelper.setupChart(this.binding.stepsStatisticsChart, getChartMinValue(), getChartMaxValue(), getChartValueFormatter());
        this.chartHelper.setBarColors(this.binding.stepsStatisticsChart, R.color.chart_bar_normal, R.color.text_hint_grey);
        this.chartHelper.setGridColors(this.binding.stepsStatisticsChart, R.color.chart_bar_highlight, R.color.text_hint_grey);
        this.binding.stepsStatisticsChart.refresh();
        this.binding.stepsStatisticsChart.setNeedSlideTouchEvent(true);
        this.binding.stepsStatisticsChart.setOnHandleDrawChangeListener(new CrpBarChart.DrawChangeListener() {
            @Override
            public void onDragChange(int center) {
                Logger.debug("CrpBarChart onDragChange: center = " + center);
                int halfWidth = ActivityStatisticsFragment.this.binding.stepHandleView.getWidth() / 2;
                ActivityStatisticsFragment.this.binding.stepHandleView.setHandlePosition(center - halfWidth, center + halfWidth);
                ActivityStatisticsFragment.this.showScrollHighlight(center - halfWidth, center + halfWidth);
            }

            @Override
            public void onCompleted() {
                ActivityStatisticsFragment.this.scheduleRefresh();
            }

            @Override
            public void onStarted() {
                ActivityStatisticsFragment.this.cancelTimer();
            }
        });
    }

    /**
     * Stores the date under "extra_date", the key getDate() reads. It overloads
     * Fragment.setArguments(Bundle).
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    protected void showDateText() {
        this.binding.tvDate.setText(DateUtils.formatDate(getDate(), getString(R.string.record_date_format)));
    }

    /**
     * Maps the middle of the handle to a bar. For example, left 280 and right 320 give center 300.
     * The work runs only when the bar index changes, so a drag within one bar does not re-read the
     * database. Then the highlight, the bucket steps and the time label are updated together.
     */
    protected void showScrollHighlight(int left, int right) {
        int center = (right + left) / 2;
        Highlight highlightByTouchPoint = this.binding.stepsStatisticsChart.getHighlightByTouchPoint(center, 1.0f);
        if (highlightByTouchPoint == null) {
            return;
        }
        // The highlight's x is truncated to an int and used as the bar index for the steps list
        // and the time offset.
        int x = (int) highlightByTouchPoint.getX();
        if (x != this.lastHighlightX) {
            this.binding.stepsStatisticsChart.highlightValue(highlightByTouchPoint);
            updateStepsValueAt(x);
            updateSelectedDate(x);
            this.lastHighlightX = x;
        }
    }
}
