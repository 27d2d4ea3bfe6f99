/*
 * Shows one night of sleep on a pager page. initBinding styles the stage chart, the drag handle,
 * the ratio pie, the line and bar charts and empty same-age comparisons. loadData binds two view
 * models to the layout, observes their LiveData and app-wide events, then calls refreshPage, which
 * asks both view models to load the night from getDate(); every card is drawn later by its own
 * observer. Dragging the handle or the stage chart swaps the header date and total for the touched
 * stage. When the drag ends, a three-second RxJava timer puts them back from the cached
 * totalSleepTime; the timer is disposed when a new drag starts and in onDestroyView.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBinding;

import app.chart2.SleepScoreUtils;
import app.chart3.BarGroup;
import app.dao.SleepRepository;
import app.prefs.GenderSettings;
import app.prefs.GoMoreSettings;
import app.prefs.TemperatureUnit;
import app.result.SleepGroup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import formatter.DateAxisFormatter;
import formatter.TemperatureAxisFormatter;

import mainthread.MainThreadScheduler;

import segment.SleepSegment;

/**
 * One night on the sleep day pager: the night's stages with a handle to read each stage's time,
 * total, long and nap sleep, then the quality, stage ratio, naps, body movement, heart rate, HRV,
 * blood oxygen and temperature cards, the last seven nights and the same-age comparisons.
 */
public class SleepDayStatisticsFragment extends BaseDbFragment<FragmentSleepDayStatisticsBinding> {

    /**
     * Seconds after a drag ends before the night's total and date come back.
     */
    private static final int DELAY_DISPLAY_TIME = 3;

    /**
     * Night total in minutes, cached by the total-sleep observer so the redisplay timer can
     * restore the header after a drag has shown a single stage's duration; it stays 0 until that
     * observer first fires.
     */
    private int totalSleepTime;
    /**
     * Pending redisplay timer; null until the first drag ends, replaced at each drag end and
     * disposed when a drag starts or the view is destroyed.
     */
    private Disposable displaySubscribe;
    /**
     * Both view models are built in initViewModel and loaded for the same date in refreshPage;
     * sleepStaticsViewModel feeds the cards and sleepDayViewModel the header and nap totals.
     */
    private SleepStaticsViewModel sleepStaticsViewModel;
    private SleepDayViewModel sleepDayViewModel;
    /**
     * Must build its bar view in initBinding before setSleepQuality pushes a value into it.
     */
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat = new SleepQualitySegmentBarFormat();
    private SleepNapAdapter napAdapter;
    /**
     * Null until initLineCharts runs; the heart rate, HRV and blood oxygen renderers draw through
     * these delegates.
     */
    private LineChartDelegate hrLineChartDelegate;
    private LineChartDelegate hrvLineChartDelegate;
    private LineChartDelegate boLineChartDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_day_statistics;
    }

    @Override
    protected void initViewModel() {
        // The application context is cast to Application because both view model constructors take
        // one.
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void initBinding() {
        // The formatter creates the quality bar inside the segmented view that setSleepQuality
        // later fills.
        sleepQualitySegmentBarFormat.createBarView(requireContext(), binding.sleepQualityView.sleepQualitySegmented);
        // The header shows the night's date until a stage is touched.
        showDate(getDate());
        initHandleView();
        initSegmentedView();
        initTipsBtnListener();
        initSleepNap();
        initSleepRatio();
        initLineCharts();
        initLastSevenTrendChart();
        // The second argument becomes the chart's maximum value; the get-up chart uses 35 and the
        // other two 32.
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);
        // The comparison charts start empty, with placeholder percentages, until the view model
        // posts its beans.
        renderEmptySameAgeCharts();
        setUserGender();
    }

    @Override
    protected void loadData() {
        // Hands both view models to the layout's data-binding variables.
        binding.setSleepDayViewModel(sleepDayViewModel);
        binding.setSleepViewModel(sleepStaticsViewModel);

        // The total is both cached for the redisplay timer and shown in the header.
        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), minutes -> {
            totalSleepTime = minutes;
            setSleepTime(minutes);
        });
        // Nap and long-sleep totals use the same hour and minute binder as the header.
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(),
                minutes -> SleepViewBinder.bindTotalSleepTimeView(minutes, binding.napHour, binding.napMinute));
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(),
                minutes -> SleepViewBinder.bindTotalSleepTimeView(minutes, binding.sleepHour, binding.sleepMinute));

        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), this::setSleepQuality);
        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), this::renderSleepAnalysis);
        sleepStaticsViewModel.getNapSleepLiveData().observe(getViewLifecycleOwner(), this::renderSleepNap);
        // The body-movement card takes the list as it arrives.
        sleepStaticsViewModel.getSleepActionsLiveData().observe(getViewLifecycleOwner(),
                list -> binding.sleepActivityStatus.chartSleepStatus.setEntityList(list));
        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(), this::renderSleepHeartRateChart);
        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(), this::renderSleepHrvChart);
        sleepStaticsViewModel.getSleepBloodOxygenListData().observe(getViewLifecycleOwner(), this::renderSleepBoChart);
        // The start and end labels are shared by the heart rate and HRV cards only.
        sleepStaticsViewModel.getStartSleepTime().observe(getViewLifecycleOwner(), s -> {
            binding.sleepHeartRate.tvStartSleepTime.setText(s);
            binding.sleepHrv.tvStartSleepTime.setText(s);
        });
        sleepStaticsViewModel.getEndSleepTime().observe(getViewLifecycleOwner(), s -> {
            binding.sleepHeartRate.tvStopSleepTime.setText(s);
            binding.sleepHrv.tvStopSleepTime.setText(s);
        });
        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(getViewLifecycleOwner(), this::renderTempChart);
        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(), this::renderSevenTrends);
        observeSameAgeCharts();
        // Events are registered after the data observers; each later calls refreshPage again.
        registerEvent();

        // Starts the first load; results arrive through the observers above.
        refreshPage();
    }

    /**
     * Re-reads GoMore support and the user's gender on every reload, so both follow settings
     * changes, then starts both loads for the same night.
     */
    private void refreshPage() {
        showGoMoreViews();
        setUserGender();
        sleepDayViewModel.getSleepStatisticsData(getDate());
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    private void registerEvent() {
        // A synced night, HRV, heart rate or a general refresh reloads the page.
        RingApplication.eventViewModel.todaySleepEvent.observe(getViewLifecycleOwner(), data -> refreshPage());
        // Null HRV and heart rate values are ignored; only a real reading reloads the page.
        RingApplication.eventViewModel.todayTimingHrvEvent.observe(getViewLifecycleOwner(), hrv -> {
            if (hrv != null) {
                refreshPage();
            }
        });
        RingApplication.eventViewModel.todayHeartRateLiveData.observe(getViewLifecycleOwner(), hr -> {
            if (hr != null) {
                refreshPage();
            }
        });
        RingApplication.eventViewModel.refreshEvent.observe(getViewLifecycleOwner(), refresh -> refreshPage());
        // A temperature event reloads only the temperature card: the night's sessions are read
        // from the repository on the observer's thread and handed to showSleepTemp.
        RingApplication.eventViewModel.todayTimingTemperatureEvent.observe(getViewLifecycleOwner(), temp -> {
            List<SleepEntity> entityList = SleepRepository.getInstance().getDaySessions(getDate());
            sleepStaticsViewModel.showSleepTemp(getDate(), entityList);
        });
        // Picking another date scrolls the content back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), date -> binding.nsvContent.scrollTo(0, 0));
    }

    /**
     * Nap and GoMore quality figures come only from GoMore rings.
     */
    private void showGoMoreViews() {
        // One visibility applies to both the nap-time row and the GoMore quality block.
        int visibility = GoMoreSettings.isGoMoreSupported() ? View.VISIBLE : View.GONE;
        binding.sleepDaySleeptime.setVisibility(visibility);
        binding.sleepQualityView.llSleepQualityGomore.setVisibility(visibility);
    }

    private void initSleepNap() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.sleepNap.rcvNap.setLayoutManager(layoutManager);
        napAdapter = new SleepNapAdapter();
        binding.sleepNap.rcvNap.setAdapter(napAdapter);
        // Hidden until renderSleepNap receives a non-empty list.
        binding.sleepNap.rlNap.setVisibility(View.GONE);
    }

    private void initHandleView() {
        binding.sleepHandleView.setHandleLine(R.drawable.shape_vertical_line);
        binding.sleepHandleView.setHandleView(R.drawable.picture_home_handle);
        // onStarted cancels a pending restore so it cannot overwrite the header mid-drag,
        // onDragChange moves the handle and shows the stage under it, and onCompleted schedules
        // the restore.
        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onDragChange(int leftX, int rightX) {
                binding.sleepHandleView.setHandlePosition(leftX, rightX);
                showScrollHighlight(leftX, rightX);
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }
        });
    }

    private void initSegmentedView() {
        // The colour array here and the position array below both have three entries.
        int[] gapColors = new int[]{
                ContextCompat.getColor(requireContext(), R.color.paint_color_3),
                ContextCompat.getColor(requireContext(), R.color.paint_color_4),
                ContextCompat.getColor(requireContext(), R.color.paint_color_5)};
        binding.sleepSegmentedView.setDashedLineGap(16);
        binding.sleepSegmentedView.setGapColors(gapColors);
        binding.sleepSegmentedView.setGapPositions(new float[]{0.01f, 0.5f, 0.99f});
        // Lets touches on the stage chart itself drive the handle through the listener below.
        binding.sleepSegmentedView.setNeedSlideTouchEvent(true);
        binding.sleepSegmentedView.setOnHandleDrawChangeListener(new SegmentedView.DrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
            }

            @Override
            public void onDragChange(int centerX) {
                // The handle is centred on the touch.
                int halfWidth = binding.sleepHandleView.getWidth() / 2;
                // For example, a 40 px handle with a touch at x 200 spans 180 to 220.
                binding.sleepHandleView.setHandlePosition(centerX - halfWidth, centerX + halfWidth);
                showScrollHighlight(centerX - halfWidth, centerX + halfWidth);
            }
        });
    }

    /**
     * Shows the time and span of the stage under the handle's centre; a gap between two sessions
     * shows no time and the night's date.
     */
    private void showScrollHighlight(int leftX, int rightX) {
        // The stage is picked at the handle's centre; for left 180 and right 220 that is x 200.
        int segmentId = binding.sleepSegmentedView.findSegmentIndex((leftX + rightX) / 2);
        SleepSegment segment = binding.sleepSegmentedView.getSegment(segmentId);
        // The highlight is set before the null check, with whatever index findSegmentIndex
        // returned.
        binding.sleepSegmentedView.highlightSegment(segmentId);
        if (segment == null || segment.getState() == SleepState.GAP) {
            // A gap, or no segment, shows zero minutes.
            setSleepTime(0);
            showDate(getDate());
        } else {
            // The start and end times are shown as given by the segment, joined by a hyphen.
            binding.tvDate.setText(segment.getStartTime() + "-" + segment.getEndTime());
            setSleepTime(segment.getDuration());
        }
    }

    private void cancelRedisplayTotalSleep() {
        // Null before the first drag ends; disposing a timer that has already fired does nothing
        // in RxJava.
        if (displaySubscribe != null) {
            displaySubscribe.dispose();
        }
    }

    private void redisplayTotalSleep() {
        // Observable.timer emits once after three seconds on RxJava's computation scheduler, so
        // observeOn moves the callback to the main thread before it touches views.
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(aLong -> {
                    showDate(getDate());
                    // Restores the night total cached from the observer, not the stage duration
                    // shown during the drag.
                    setSleepTime(totalSleepTime);
                    // Parks the handle left of the chart so no stage sits under it.
                    binding.sleepHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20f), 0);
                    // Clears the stage highlight that showScrollHighlight left set.
                    binding.sleepSegmentedView.clearHighlight();
                });
    }

    private void initTipsBtnListener() {
        // Each tips button opens its own dialog on the host activity.
        binding.sleepQualityView.viewTips.setOnClickListener(v -> SleepQualityTipsDialog.show(requireActivity()));
        binding.sleepNap.viewTips.setOnClickListener(v -> SleepNapTipsDialog.show(requireActivity()));
        binding.sleepTemperature.viewTips.setOnClickListener(v -> SleepTemperatureTipsDialog.show(requireActivity()));
        binding.sleepHeartRate.viewTips.setOnClickListener(v -> SleepHeartRateTipsDialog.show(requireActivity()));
    }

    private void initSleepRatio() {
        // The reference ranges are fixed text passed into one format string.
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_stat_reference, "20%-60%"));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_stat_reference, "<55%"));
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_stat_reference, "10%-30%"));
        binding.sleepRatio.pcSleepRatio.applyDefaultStyle();
        // An empty no-data text keeps the pie blank while it has no entries.
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.background_color));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    private void initLineCharts() {
        hrLineChartDelegate = new LineChartDelegate(binding.sleepHeartRate.heartRateChart,
                R.color.sleep_hr_chart_gradient_start,
                R.color.sleep_hr_chart_gradient_end,
                R.color.sleep_hr_chart_fill_color);
        hrvLineChartDelegate = new LineChartDelegate(binding.sleepHrv.hrvChart,
                R.color.sleep_hrv_chart_gradient_start,
                R.color.sleep_hrv_chart_gradient_end,
                R.color.sleep_hrv_chart_fill_color);
        // The blood oxygen reference is a fixed 90% passed into a format string.
        binding.sleepBloodOxygen.tvBloodOxygenReference.setText(getString(R.string.sport_detail_blood_oxygen_ref_value, "90%"));
        boLineChartDelegate = new LineChartDelegate(binding.sleepBloodOxygen.bloodOxygenChart,
                R.color.sleep_bo_chart_gradient_start,
                R.color.sleep_bo_chart_gradient_end,
                R.color.sleep_bo_chart_fill_color);
    }

    private void initLastSevenTrendChart() {
        // The trend chart draws connected bars with no dashed line and no Y labels.
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXAxisLineColor(R.color.sleep_week_trend_x_line);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawDashLine(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawYLabels(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setConnected(true);
    }

    private void initSameAgeGroupChart(CrpBarChart chart, int maxValue) {
        chart.setup(7);
        // Caps the bar scale at the value passed in by initBinding.
        chart.setMaxValue(maxValue);
        chart.refresh();
        chart.setXAxisLineColor(R.color.sleep_week_trend_x_line);
        chart.setXAxisLineWidth(1);
    }

    private void setUserGender() {
        // A gender value of 0 picks the female label; any other value picks the male one.
        String gender = GenderSettings.getGender2() == 0
                ? getString(R.string.setting_user_info_title_female)
                : getString(R.string.setting_user_info_title_male);
        // One formatted text serves all three comparison cards.
        String sameAgeGender = getString(R.string.setting_same_age_group_percent, gender);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(sameAgeGender);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(sameAgeGender);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(sameAgeGender);
    }

    private void renderSleepNap(List<SleepEntity> naps) {
        // Null or empty hides the whole nap card rather than showing an empty list.
        if (naps == null || naps.isEmpty()) {
            binding.sleepNap.rlNap.setVisibility(View.GONE);
            return;
        }
        binding.sleepNap.rlNap.setVisibility(View.VISIBLE);
        napAdapter.setList(naps);
    }

    /**
     * Stage minutes as deep, light, REM; fewer than three values means no sleep, shown as zero.
     */
    private void renderSleepRatio(int[] sleepTimes) {
        // Covers an empty array: all three stages show zero time and zero percent.
        if (sleepTimes.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                    binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                    binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                    binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, 0, 0);
            return;
        }
        int deep = sleepTimes[0];
        int light = sleepTimes[1];
        int rem = sleepTimes[2];
        float sum = deep + light + rem;
        // Shares are truncated, so REM takes the remainder: deep 90, light 200 and REM 60 give a
        // sum of 350, deep 25% (25.7), light 57% (57.1) and REM 100 - 25 - 57 = 18% rather than
        // 17.1.
        int deepPercent = (int) (deep * 100f / sum);
        // Without REM, light takes the rest so the shares add up to 100.
        int lightPercent = rem == 0 ? 100 - deepPercent : (int) (light * 100f / sum);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, deep, deepPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, light, lightPercent);
        // With REM at 0, light already took the rest, so REM's share is 0 here.
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, rem, 100 - deepPercent - lightPercent);
    }

    private void setSleepQuality(int sleepQuality) {
        // Zero or negative counts as no score: the text shows the empty placeholder and the bar is
        // cleared with null.
        if (sleepQuality > 0) {
            binding.sleepQualityView.tvSleepQuality.setText(String.valueOf(sleepQuality));
            binding.sleepQualityView.sleepQualitySegmented.setValue((float) sleepQuality);
        } else {
            binding.sleepQualityView.tvSleepQuality.setText(R.string.value_empty);
            binding.sleepQualityView.sleepQualitySegmented.setValue(null);
        }
    }

    private void renderSleepAnalysis(SleepAnalysisBean data) {
        // All three values are reset first, so a field with no new value shows the placeholder
        // instead of the previous night's value.
        binding.sleepQualityView.tvEfficiencyValue.setText(R.string.value_empty);
        binding.sleepQualityView.tvLatencyValue.setText(R.string.value_empty);
        binding.sleepQualityView.tvTimingValue.setText(R.string.value_empty);
        // The total sleep time fills the bed-time hour and minute fields.
        SleepViewBinder.bindTotalSleepTimeView(data.getTotalSleepTime(),
                binding.sleepQualityView.tvBedTimeHour, binding.sleepQualityView.tvBedTimeMin);
        // Zero or negative efficiency and latency leave the placeholder in place.
        if (data.getEfficiencyValue() > 0) {
            binding.sleepQualityView.tvEfficiencyValue.setText(String.valueOf(data.getEfficiencyValue()));
        }
        if (data.getFallAsleepTime() > 0) {
            binding.sleepQualityView.tvLatencyValue.setText(String.valueOf(data.getFallAsleepTime()));
        }
        // A negative midpoint leaves the timing placeholder; otherwise the midpoint is in minutes
        // and is turned into hours.
        if (data.getSleepMidTime() >= 0) {
            // Sleep midpoint in hours: 23 to 24 or 3 to 4 o'clock is borderline, 0 to 3 is late,
            // anything else is on time.
            float hour = data.getSleepMidTime() / 60f;
            int res;
            // The borderline windows are open at both ends: 210 minutes (3.5 h) is borderline, 180
            // (3.0 h) falls to late, 240 (4.0 h) and 1380 (23.0 h) fall to on time, and 1440 or
            // more is on time too.
            if (hour > 23 && hour < 24 || hour > 3 && hour < 4) {
                res = R.string.sleep_quality_other;
            } else if (hour >= 0 && hour <= 3) {
                res = R.string.sleep_quality_late;
            } else {
                res = R.string.sleep_quality_eligible;
            }
            binding.sleepQualityView.tvTimingValue.setText(res);
        }
    }

    private void renderSleepHeartRateChart(List<SleepGroup> heartRates) {
        // The list must be non-null; an empty one swaps the chart for the empty view, and the
        // delegate still receives it.
        boolean empty = heartRates.isEmpty();
        binding.sleepHeartRate.heartRateChart.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.sleepHeartRate.icLineChartEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        hrLineChartDelegate.showData(heartRates);
    }

    private void renderSleepHrvChart(List<SleepGroup> hrvs) {
        boolean empty = hrvs.isEmpty();
        binding.sleepHrv.hrvChart.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.sleepHrv.icLineChartEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        hrvLineChartDelegate.showData(hrvs);
    }

    private void renderSleepBoChart(List<SleepGroup> bos) {
        // The blood oxygen card is made visible on every update and draws through showBoData
        // rather than showData.
        binding.sleepBloodOxygen.rlSleepBloodOxygen.setVisibility(View.VISIBLE);
        boolean empty = bos.isEmpty();
        binding.sleepBloodOxygen.bloodOxygenChart.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.sleepBloodOxygen.icLineChartEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        boLineChartDelegate.showBoData(bos);
    }

    /**
     * The seven nights' deviations from the month's average temperature; the axis keeps a small
     * window around zero and widens it to whole steps for larger deviations.
     */
    private void renderTempChart(List<Float> deviations) {
        // The Fahrenheit window is the Celsius one times 1.8 (0.3 to 0.54 and -0.1 to -0.18), as
        // befits a temperature difference; one step is the window's span, 0.4 °C or 0.72 °F.
        float defaultMax = TemperatureUnit.isFahrenheit() ? 0.54f : 0.3f;
        float defaultMin = TemperatureUnit.isFahrenheit() ? -0.18f : -0.1f;
        float stepSize = defaultMax - defaultMin;
        float maxValue = defaultMax;
        float minValue = defaultMin;
        // If every deviation is 0, hasPoint stays false and the default window is kept.
        boolean hasPoint = false;
        for (float value : deviations) {
            if (value != 0) {
                hasPoint = true;
            }
            // Max and min start from the defaults, so the window only ever grows around them.
            maxValue = Math.max(maxValue, value);
            minValue = Math.min(minValue, value);
        }
        if (hasPoint) {
            // Worked in °C with a top deviation of 0.6 and the default -0.1 floor: spread 0.7, and
            // 0.7 / 0.4 rounds to 2, so max becomes 0.6 - (0.7 - 0.8) = 0.7, then 1.0, and min
            // becomes -0.2, a 1.2 window.
            if (maxValue > -minValue) {
                float spread = maxValue - minValue;
                maxValue -= spread - stepSize * Math.round(spread / stepSize);
                maxValue += defaultMax;
                minValue += defaultMin;
            } else {
                // Mirrors the branch above for a deeper low: a lowest deviation of -0.6 °C against
                // the default 0.3 top gives spread 0.3, which rounds to one step, so min becomes
                // -0.7, then -1.0, and max becomes 0.4.
                float spread = -minValue - maxValue;
                minValue += spread - stepSize * Math.round(spread / stepSize);
                minValue -= defaultMax;
                maxValue -= defaultMin;
            }
        }

        CrpBarChart chart = binding.sleepTemperature.temperatureChart;
        chart.setup(7);
        chart.setMaxValue(maxValue);
        chart.setMinValue(minValue);
        chart.initAxis();
        // Only the right axis is labelled, through the temperature formatter.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setDrawZeroLine(false);
        chart.getAxisRight().setDrawGridLines(true);
        chart.getAxisRight().setGridLineWidth(1);
        int axisColor = ContextCompat.getColor(requireContext(), R.color.sport_chart_axis_line_color);
        chart.getAxisRight().setTextColor(axisColor);
        chart.getAxisRight().setValueFormatter(new TemperatureAxisFormatter());
        chart.getAxisRight().setGridColor(axisColor);
        chart.getAxisRight().setGridDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        int barColor = ContextCompat.getColor(requireContext(), R.color.sleep_temperature_xaxis_line);
        // The X labels come from the night's date.
        chart.setXAxisValueFormatter(new DateAxisFormatter(getDate()));
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setTextColor(axisColor);
        // Each bar uses one colour for both gradient and fill, with the same 0.25f passed as for
        // the comparison charts.
        chart.showBarData(true, false, new int[]{barColor}, barColor, 0.25f, deviations);
        TemperatureUnit.setTempUnitText(binding.sleepTemperature.tvTempUnit);
    }

    /**
     * Stacked deep, light and REM bars of the seven nights ending with this one, labelled M/d, and
     * their average.
     */
    private void renderSevenTrends(SleepSevenTrendsBean data) {
        // A null bean is ignored and the chart keeps what it last showed.
        if (data == null) {
            return;
        }
        List<Float> deepData = data.getDeepData();
        List<Float> lightData = data.getLightData();
        List<Float> remData = data.getRemData();
        List<BarGroup> barGroups = new ArrayList<>();
        int maxValue = 0;
        // The loop runs on the light list's size, so the deep and REM lists must be at least as
        // long.
        for (int i = 0; i < lightData.size(); i++) {
            List<BarGroup.BarSegment> segments = new ArrayList<>();
            float deep = deepData.get(i);
            float light = lightData.get(i);
            float rem = remData.get(i);
            // Stages stack in order deep, light, REM, each starting where the previous ones end:
            // deep 90, light 200 and REM 60 give segments from 0, 90 and 290; zero stages are left
            // out.
            if (deep > 0) {
                segments.add(new BarGroup.BarSegment(0, deep, R.color.sleep_week_trend_deep_start, R.color.sleep_week_trend_deep_end));
            }
            if (light > 0) {
                segments.add(new BarGroup.BarSegment(deep, light, R.color.sleep_week_trend_light_start, R.color.sleep_week_trend_light_end));
            }
            if (rem > 0) {
                segments.add(new BarGroup.BarSegment(deep + light, rem, R.color.sleep_week_trend_rem_start, R.color.sleep_week_trend_rem_end));
            }
            // The bar total is truncated to int, and the tallest bar sets the chart's upper range.
            int barValue = (int) (deep + light + rem);
            maxValue = Math.max(maxValue, barValue);
            // Each bar is labelled by its index; the dates come from the label list below.
            barGroups.add(new BarGroup(String.valueOf(i), segments, barValue));
        }
        List<String> dateList = new ArrayList<>();
        // Starting seven days back and adding one day before each label gives the six days before
        // todayDate and then todayDate itself: 10 March yields 3/4 through 3/10, the month plus
        // one because Calendar months start at 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data.todayDate);
        calendar.add(Calendar.DATE, -7);
        for (int i = 1; i <= 7; i++) {
            calendar.add(Calendar.DATE, 1);
            dateList.add((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DATE));
        }
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXLabelList(dateList);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setChartSleepBeans(barGroups);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setValueRange(0, maxValue);
        // The average shown is the bean's own figure, not computed from the bars above.
        SleepTimeCalculator.showSleepTime(binding.sleepLastWeekSleepTrend.tvSleepTimeHour,
                binding.sleepLastWeekSleepTrend.tvSleepTimeMinute, data.getAverageSleepTime());
    }

    /**
     * An index of -1 means there is nothing to compare, which shows the chart empty.
     */
    private void observeSameAgeCharts() {
        sleepStaticsViewModel.getSleepEarlyLiveData().observe(getViewLifecycleOwner(), bean -> {
            // An index of -1 draws an empty bar list and a placeholder percentage; otherwise the
            // fixed bar shape is drawn and the user's bar is highlighted.
            boolean empty = bean.getIndex() == -1;
            setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, bean.getIndex(),
                    empty ? new ArrayList<>() : SleepEarlySameAgeGroupCalculator.getBarList());
            binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(
                    getString(R.string.sleep_quality_good_early, percentText(empty, bean.getPercent())));
        });
        sleepStaticsViewModel.getGetUpEarlyLiveData().observe(getViewLifecycleOwner(), bean -> {
            boolean empty = bean.getIndex() == -1;
            // The get-up chart takes its bar shape from the score weights.
            List<Float> bars = empty ? new ArrayList<>() : SleepScoreUtils.getScoreWeights();
            setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, bean.getIndex(), bars);
            binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(
                    getString(R.string.sleep_quality_get_up_percent, percentText(empty, bean.getPercent())));
        });
        sleepStaticsViewModel.getLessSleepLiveData().observe(getViewLifecycleOwner(), bean -> {
            boolean empty = bean.getIndex() == -1;
            setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, bean.getIndex(),
                    empty ? new ArrayList<>() : LessSleepSameAgeGroupCalculator.getBarList());
            binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(
                    getString(R.string.sleep_quality_line_percent, percentText(empty, bean.getPercent())));
        });
    }

    private String percentText(boolean empty, int percent) {
        // For example 73 gives "73%", and an empty comparison gives the placeholder followed by
        // "%".
        return (empty ? getString(R.string.value_empty) : String.valueOf(percent)) + "%";
    }

    private void renderEmptySameAgeCharts() {
        // Passing -1 as the highlight skips highlighting, so all three charts start with nothing
        // marked.
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());
        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(
                getString(R.string.sleep_quality_good_early, percentText(true, 0)));
        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(
                getString(R.string.sleep_quality_get_up_percent, percentText(true, 0)));
        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(
                getString(R.string.sleep_quality_line_percent, percentText(true, 0)));
    }

    private void setSameAgeGroupChartData(CrpBarChart chart, int highLightPosition, List<Float> bars) {
        // Every comparison chart shares one gradient colour and one fill colour.
        int[] gradientColors = new int[]{ContextCompat.getColor(requireContext(), R.color.interpolation_sleep_chart)};
        int fillColor = ContextCompat.getColor(requireContext(), R.color.sleep_week_trend_x_line);
        chart.showBarData(true, false, gradientColors, fillColor, 0.25f, bars);
        // A negative position leaves the chart without a highlight.
        if (highLightPosition >= 0) {
            chart.setHighLightValue(highLightPosition);
        }
    }

    private void setSleepTime(int minutes) {
        // Used by both the header total and each dragged stage's duration.
        SleepViewBinder.bindTotalSleepTimeView(minutes, binding.tvSleepTimeHour, binding.tvSleepTimeMinute);
    }

    private void showDate(Date date) {
        // The date pattern comes from a string resource.
        binding.tvDate.setText(DateUtils.formatDate(date, getString(R.string.my_device_date_mmm_d_mm_dd_yyyy)));
    }

    /**
     * The night shown; today without arguments.
     */
    protected Date getDate() {
        // Missing arguments, or a missing or null date, give the current time; each such call
        // builds a new Date, so two calls can differ slightly.
        if (getArguments() == null) {
            return new Date();
        }
        // The key must match the one setArguments(Date) writes.
        Date date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    /**
     * Stores the night under the key getDate() reads back.
     */
    public void setArguments(Date date) {
        // Overloads Fragment.setArguments(Bundle) and replaces any bundle set before.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    @Override
    public void onDestroyView() {
        // The timer callback touches the views, so it must not outlive them.
        cancelRedisplayTotalSleep();
        // The timer is disposed before the superclass tears the view down.
        super.onDestroyView();
    }
}
