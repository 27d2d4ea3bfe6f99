/*
 * Drives an Android screen of sleep statistics: it binds a view model's live data to the
 * stage-ratio pie, the heart rate, HRV, blood oxygen and temperature charts, a seven-day stacked
 * trend and three same-age comparison bar charts. Subclasses supply the date range through
 * getSleepData, showDateText, getCalendarOffsetField and isNotDayChart. The date comes from the
 * "extra_date" argument, and refreshData swaps that argument and reloads. Dragging the handle or
 * the stage chart shows one bar's totals through showScrollHighlight. When the drag ends, a
 * 3-second timer restores the averages that setAverageSleepTime stored in the shared average
 * fields.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepQualitySegmentBarFormat;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;

import app.chart2.JsonUtils;
import app.chart2.SleepScoreUtils;
import app.chart3.BarGroup;
import app.dao.SleepRepository;
import app.prefs.GenderSettings;
import app.prefs.TemperatureUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import app.result.SleepGroup;

import logging.Logger;

import mainthread.MainThreadScheduler;

import formatter.DateAxisFormatter;
import formatter.TemperatureAxisFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseSleepStatisticsFragment extends BaseDbFragment<FragmentSleepPeriodStatisticsBinding> {

    /**
     * Seconds that redisplayAverageSleeps waits after a drag ends before the averages replace the
     * per-bar totals.
     */
    private static final int DELAY_DISPLAY_TIME = 3;
    /**
     * Bar shown last by showScrollHighlight; -1 means none, so the next bar reached always
     * renders; the restore timer sets it back to -1.
     */
    private int lastSelectedBarIndex = -1;
    private LineChartDelegate hrLineChartDelegate;
    private LineChartDelegate hrvLineChartDelegate;
    private LineChartDelegate boLineChartDelegate;
    /**
     * Pending restore timer; disposed when a chart drag starts or the view is destroyed.
     */
    private Disposable displaySubscribe;
    SleepStaticsViewModel sleepStaticsViewModel = null;
    private final SleepQualitySegmentBarFormat sleepQualitySegmentBarFormat = new SleepQualitySegmentBarFormat();

    /**
     * Set by setAverageSleepTime and shown again by redisplayAverageSleeps, in the units of
     * SleepEntity's deep, light, rem and nap values.
     */
    protected int averageSleepTime = 0;
    protected int averageLongSleepTime = 0;
    protected int averageNapSleepTime = 0;

    /**
     * Falls back to the current time when there are no arguments or the key holds null, so two
     * calls without an argument can return slightly different instants.
     */
    protected Date getDate() {
        Date date = new Date();
        if (getArguments() == null) {
            return date;
        }
        date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }


    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        // renderSleepTime reads averageSleepTime right after this, so the header shows whatever
        // average getSleepData has set by then.
        getSleepData();
        renderSleepTime(averageSleepTime, isNotDayChart());
        initTipsBtnListener();
        initSleepRatio();
        initHeartRateChartInSleep();
        initHrvChartInSleep();
        initLastSevenTrendChart();
        initSleepBoChart();
        // Each comparison chart gets seven bars and its own maximum; the empty renders that follow
        // put placeholder texts in place until the view model emits.
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);
        renderEmptySleepEarlySameAgeChart();
        renderEmptyGetUpEarlySameAgeChart();
        renderEmptySleepLessSameAgeChart();
        setUserGender();

        // The segmented bar must exist before setSleepQuality gives it a value.
        sleepQualitySegmentBarFormat.createBarView(requireContext(), binding.sleepQualityView.sleepQualitySegmented);
        registerEvent();
        // Dragging on the stage chart moves the handle so that both stay in step; the mapping here
        // is the inverse of the one in initHandleView.
        binding.chartSleepStatus.setOnHandleDrawChangeListener(new MultiColorBarChart.OnHandleDrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onDragChange(int x) {
                Logger.log("onDragChange center: " + x);
                // Example: handle 80 px wide and 20 dp = 60 px, chart x 300 gives y 340 and x 300
                // - 40 + 60 = 320; initHandleView maps 320 back to 300.
                int handleIconHalfWidth = binding.sleepHandleView.getWidth() / 2;
                int handleDrawableRight = DensityUtils.dp2px(requireContext(), 20f);
                int y = x + handleIconHalfWidth;
                x = x - handleIconHalfWidth + handleDrawableRight;
                updateHandleViewPosition(x, y);
                showScrollHighlight(x, y);
            }

            @Override
            public void onCompleted() {
                redisplayAverageSleeps();
            }
        });
    }


    @Override
    protected void initViewModel() {
        // Built directly with the application context, so each call creates a fresh instance.
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        // Observers are registered before the request at the end of this method, so its results
        // reach every card.
        binding.setSleepViewModel(sleepStaticsViewModel);
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), (quality) -> {
            // The float score is truncated, e.g. 87.9 becomes 87.
            int x = (int) quality.floatValue();
            setSleepQuality(x);
        });
        sleepStaticsViewModel.getSleepActionsLiveData().observe(this, (list) ->
                binding.sleepActivityStatus.chartSleepStatus.setEntityList(list));

        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(), this::renderSleepHeartRateChart);

        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(), this::renderSleepHrvChart);

        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), this::renderSleepAnalysis);

        sleepStaticsViewModel.getSleepBloodOxygenListData().observe(getViewLifecycleOwner(), this::renderSleepBoChart);

        sleepStaticsViewModel.getStartSleepTime().observe(this, s -> {
            binding.sleepHeartRate.tvStartSleepTime.setText(s);
            binding.sleepHrv.tvStartSleepTime.setText(s);
        });
        sleepStaticsViewModel.getEndSleepTime().observe(this, s -> {
            binding.sleepHeartRate.tvStopSleepTime.setText(s);
            binding.sleepHrv.tvStopSleepTime.setText(s);
        });

        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(this, this::initTempChartInSleep);

        sleepStaticsViewModel.getSleepStatisticsData(getDate());
        // A new selected date scrolls the content back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), (date) -> {
            binding.nsvContent.scrollTo(0, 0);
        });
        getSleepSevenTrendsData();
        getSameAgeGroupChartData();
    }


    /**
     * Builds stacked bars with deep at the bottom, light above it and rem on top. Example: deep
     * 120, light 200, rem 60 gives segments starting at 0, 120 and 320 and a bar value of 380. A
     * zero stage adds no segment; its zero still feeds the later offsets. The deep and rem lists
     * are read at every index of the light list.
     */
    private void getSleepSevenTrendsData() {
        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(), (data) -> {
            if (data == null) {
                return;
            }
            List<Float> lightData = data.getLightData();
            List<Float> deepData = data.getDeepData();
            List<Float> remData = data.getRemData();
            List<String> dateList = new ArrayList<>();
            List<BarGroup> barGroups = new ArrayList<>();
            // Highest bar total; it becomes the top of the value range, and stays 0 when every day
            // is empty.
            int maxValue = 0;
            for (int i = 0; i < lightData.size(); i++) {
                List<BarGroup.BarSegment> segments = new ArrayList<>();
                float deep = deepData.get(i);
                float light = lightData.get(i);
                float rem = remData.get(i);
                if (deep > 0) {
                    segments.add(new BarGroup.BarSegment(0, deep, R.color.sleep_week_trend_deep_start, R.color.sleep_week_trend_deep_end));
                }
                if (light > 0) {
                    segments.add(new BarGroup.BarSegment(deep, light, R.color.sleep_week_trend_light_start, R.color.sleep_week_trend_light_end));
                }
                if (rem > 0) {
                    segments.add(new BarGroup.BarSegment(deep + light, rem, R.color.sleep_week_trend_rem_start, R.color.sleep_week_trend_rem_end));
                }
                //deep light rem,
                int barValue = (int) (deep + light + rem);
                if (maxValue < barValue) {
                    maxValue = barValue;
                }
                // Bars are labelled by their index as a string.
                barGroups.add(new BarGroup(i + "", segments, barValue));
            }
            // Starts seven days before todayDate and adds a day before each read, so the labels
            // run from six days back to today, e.g. 3/4 to 3/10. MONTH is zero-based, hence the
            // +1.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data.todayDate);
            calendar.add(Calendar.DATE, -7);
            for (int i = 1; i <= 7; i++) {
                calendar.add(Calendar.DATE, 1);
                int month = calendar.get(Calendar.MONTH) + 1;
                int date = calendar.get(Calendar.DATE);
                dateList.add(month + "/" + date);
            }
            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXLabelList(dateList);
            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setChartSleepBeans(barGroups);
            binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setValueRange(0, maxValue);

            // The one-argument overload writes to the trend card, not to the page header.
            renderSleepTime(data.getAverageSleepTime());
        });
    }

    private void getSameAgeGroupChartData() {
        sleepStaticsViewModel.getSleepEarlyLiveData().observe(getViewLifecycleOwner(), (bean) -> {
            // An index of -1 marks no data; any other index is highlighted among the bars and the
            // percent is shown with a "%" suffix.
            if (bean.getIndex() == -1) {
                renderEmptySleepEarlySameAgeChart();
                return;
            }
            binding.sleepViewEarlyChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            List<Float> barList = SleepEarlySameAgeGroupCalculator.getBarList();
            setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, bean.getIndex(), barList);
            String goodEarly = getString(R.string.sleep_quality_good_early, bean.getPercent() + "%");
            binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(goodEarly);
        });
        sleepStaticsViewModel.getGetUpEarlyLiveData().observe(getViewLifecycleOwner(), (bean) -> {
            if (bean.getIndex() == -1) {
                renderEmptyGetUpEarlySameAgeChart();
                return;
            }
            binding.sleepViewGetUpChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            // The get-up chart takes its bar heights from the score weights.
            List<Float> barList = SleepScoreUtils.getScoreWeights();
            setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, bean.getIndex(), barList);
            String sameAgeGroup = getString(R.string.sleep_quality_get_up_percent, bean.getPercent() + "%");
            binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(sameAgeGroup);
        });
        sleepStaticsViewModel.getLessSleepLiveData().observe(getViewLifecycleOwner(), (bean) -> {
            if (bean.getIndex() == -1) {
                renderEmptySleepLessSameAgeChart();
                return;
            }
            binding.sleepViewSleepLessChart.llSleepEarlyChart.setVisibility(View.VISIBLE);
            List<Float> barList = LessSleepSameAgeGroupCalculator.getBarList();
            setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, bean.getIndex(), barList);
            String line = getString(R.string.sleep_quality_line_percent, bean.getPercent() + "%");
            binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(line);
        });
    }

    /**
     * Shows no bars and no highlight, with the empty-value placeholder followed by "%"; the chart
     * container's visibility is left as it is.
     */
    private void renderEmptyGetUpEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());
        String sameAgeGroup = getString(R.string.sleep_quality_get_up_percent, getString(R.string.value_empty) + "%");
        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(sameAgeGroup);
    }

    private void renderEmptySleepEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());
        String goodEarly = getString(R.string.sleep_quality_good_early, getString(R.string.value_empty) + "%");
        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(goodEarly);
    }

    private void renderEmptySleepLessSameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());
        String line = getString(R.string.sleep_quality_line_percent, getString(R.string.value_empty) + "%");
        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(line);
    }

    private void initLastSevenTrendChart() {
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setXAxisLineColor(R.color.sleep_week_trend_x_line);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawDashLine(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setDrawYLabels(false);
        binding.sleepLastWeekSleepTrend.chartLastWeekSleepTrend.setConnected(true);
    }

    /**
     * Disposing the pending timer keeps its callback from touching the binding after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (displaySubscribe != null && (!displaySubscribe.isDisposed())) {
            displaySubscribe.dispose();
        }
    }

    private void initTipsBtnListener() {
        binding.sleepQualityView.viewTips.setOnClickListener(v -> SleepQualityTipsDialog.show(requireActivity()));
        binding.sleepTemperature.viewTips.setOnClickListener(v -> SleepTemperatureTipsDialog.show(requireActivity()));
        binding.sleepHeartRate.viewTips.setOnClickListener(v -> SleepHeartRateTipsDialog.show(requireActivity()));
    }

    private void setUserGender() {
        String male = getString(R.string.setting_user_info_title_male);
        int gender = GenderSettings.getGender2();
        // Gender 0 selects the female label; any other value selects the male label.
        String temp = gender == 0 ? getString(R.string.setting_user_info_title_female) : male;
        String sameAgeGender = getString(R.string.setting_same_age_group_percent, temp);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(sameAgeGender);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(sameAgeGender);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(sameAgeGender);
    }

    /**
     * Seven bars, a fixed maximum and a refresh before the x-axis line is styled.
     */
    private void initSameAgeGroupChart(CrpBarChart chartSleepQualitySameGroupCompared, int akillingWeight) {
        chartSleepQualitySameGroupCompared.setup(7);
        chartSleepQualitySameGroupCompared.setMaxValue(akillingWeight);
        chartSleepQualitySameGroupCompared.refresh();
        chartSleepQualitySameGroupCompared.setXAxisLineColor(R.color.sleep_week_trend_x_line);
        chartSleepQualitySameGroupCompared.setXAxisLineWidth(1);
    }

    private void initHandleView() {
        binding.sleepHandleView.setHandleLine(R.drawable.sport_handle_line);
        binding.sleepHandleView.setHandleView(R.drawable.bg_sleep_handle_view);
        // The handle's drag position is turned into a chart x before highlighting. Example:
        // leftMargin 320, width 80 and 20 dp = 60 px gives x 320 + 40 - 60 = 300. The top margin
        // is passed on unchanged.
        binding.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onDragChange(int leftMargin, int topMargin) {
                updateHandleViewPosition(leftMargin, topMargin);
                int width = binding.sleepHandleView.getWidth();
                int right = width / 2;
                int padding = DensityUtils.dp2px(requireContext(), 20f);
                int x = leftMargin + right - padding;
                int y = topMargin;
                showScrollHighlight(x, y);
            }

            @Override
            public void onCompleted() {
                redisplayAverageSleeps();
            }
        });
    }

    private void initHeartRateChartInSleep() {
        hrLineChartDelegate = new LineChartDelegate(binding.sleepHeartRate.heartRateChart,
                R.color.sleep_hr_chart_gradient_start,
                R.color.sleep_hr_chart_gradient_end,
                R.color.sleep_hr_chart_fill_color);
    }

    private void initHrvChartInSleep() {
        hrvLineChartDelegate = new LineChartDelegate(binding.sleepHrv.hrvChart,
                R.color.sleep_hrv_chart_gradient_start,
                R.color.sleep_hrv_chart_gradient_end,
                R.color.sleep_hrv_chart_fill_color);
    }

    private void initSleepBoChart() {
        String reference = getString(R.string.sport_detail_blood_oxygen_ref_value, "90%");
        binding.sleepBloodOxygen.tvBloodOxygenReference.setText(reference);
        boLineChartDelegate = new LineChartDelegate(binding.sleepBloodOxygen.bloodOxygenChart,
                R.color.sleep_bo_chart_gradient_start,
                R.color.sleep_bo_chart_gradient_end,
                R.color.sleep_bo_chart_fill_color);
    }

    /**
     * Builds the temperature chart with a symmetric default range of 0.3 above and 0.1 below zero.
     * The Fahrenheit defaults are the same range times 1.8. The range only grows when the data go
     * past it.
     */
    private void initTempChartInSleep(List<Float> defaultData) {
        float defaultMax = TemperatureUnit.isFahrenheit() ? 0.54f : 0.3f;
        float defaultMin = TemperatureUnit.isFahrenheit() ? -0.18f : -0.1f;
        float maxValue = defaultMax;
        float minValue = defaultMin;
        //步进
        float stepSize = defaultMax - defaultMin;
        // Zero values do not count as readings, so an all-zero list keeps the default range.
        boolean hasPoint = false;

        for (int i = 0; i < defaultData.size(); i++) {
            float value = defaultData.get(i);
            if (value != 0) {
                hasPoint = true;
            }
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        // widen the range to whole steps on the larger side and pad both ends by the default range
        if (hasPoint) {
            // The side farther from zero is snapped to whole steps, then both ends get the default
            // padding. Example in Celsius: values up to 0.5 give max 0.5 and min -0.1, subs 0.6
            // and round(1.5) = 2. max becomes 0.5 - (0.6 - 0.8) = 0.7, then 1.0, and min becomes
            // -0.2, a span of three steps.
            if (maxValue > -minValue) {
                float subs = maxValue - minValue;
                maxValue -= (subs - stepSize * Math.round(subs / stepSize));
                maxValue += defaultMax;
                minValue += defaultMin;

            } else {
                // Mirror case: min moves down to a whole step, then it is padded by defaultMax and
                // max is raised by the size of defaultMin.
                float subs = -minValue - maxValue;
                minValue += (subs - stepSize * Math.round(subs / stepSize));
                minValue -= defaultMax;
                maxValue -= defaultMin;
            }
        }

        binding.sleepTemperature.temperatureChart.setup(7);
        binding.sleepTemperature.temperatureChart.setMaxValue(maxValue);
        binding.sleepTemperature.temperatureChart.setMinValue(minValue);
        binding.sleepTemperature.temperatureChart.initAxis();
        binding.sleepTemperature.temperatureChart.getAxisLeft().setEnabled(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawZeroLine(false);
        binding.sleepTemperature.temperatureChart.getAxisRight().setDrawGridLines(true);
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridLineWidth(1);
        int axisColor = ContextCompat.getColor(requireActivity(), R.color.sport_chart_axis_line_color);
        binding.sleepTemperature.temperatureChart.getAxisRight().setTextColor(axisColor);
        binding.sleepTemperature.temperatureChart.getAxisRight().setValueFormatter(new TemperatureAxisFormatter());

        binding.sleepTemperature.temperatureChart.getAxisRight().setGridColor(axisColor);
        // Grid lines are dashed, 8 on and 10 off.
        binding.sleepTemperature.temperatureChart.getAxisRight().setGridDashedLine(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        // The single-colour gradient and the fill use the same colour.
        int[] gradientColors = new int[]{ContextCompat.getColor(requireContext(), R.color.sleep_temperature_xaxis_line)};
        int fillColor = gradientColors[0];


        // X labels are taken from the current argument date.
        binding.sleepTemperature.temperatureChart.setXAxisValueFormatter(new DateAxisFormatter(getDate()));
        binding.sleepTemperature.temperatureChart.getXAxis().setDrawAxisLine(false);
        binding.sleepTemperature.temperatureChart.getXAxis().setTextColor(axisColor);

        binding.sleepTemperature.temperatureChart.showBarData(true, false, gradientColors, fillColor, 0.25f, defaultData);
        TemperatureUnit.setTempUnitText(binding.sleepTemperature.tvTempUnit);
    }

    /**
     * Each of these observers reloads from getDate(), so they follow whatever date refreshData
     * last stored.
     */
    private void registerEvent() {
        //data
        RingApplication.eventViewModel.todaySleepEvent.observe(getViewLifecycleOwner(), (data) -> {
            // Passing true runs the stage chart's entry animation after the reload.
            refreshData(getDate(), true);
            refreshPage();
        });

        // hrv
        RingApplication.eventViewModel.todayTimingHrvEvent.observe(getViewLifecycleOwner(), (TimingHrvEntity hrv) -> {
            // Null events are ignored; any other event re-requests the full statistics.
            if (hrv == null) {
                return;
            }
            refreshPage();
        });

        // hr
        RingApplication.eventViewModel.todayHeartRateLiveData.observe(getViewLifecycleOwner(), (TimingHeartRateEntity hr) -> {
            if (hr == null) {
                return;
            }
            refreshPage();
        });

        RingApplication.eventViewModel.refreshEvent.observe(getViewLifecycleOwner(), (refresh) -> {
            refreshPage();
        });

        //temp
        RingApplication.eventViewModel.todayTimingTemperatureEvent.observe(getViewLifecycleOwner(), (temp) -> {
            // A temperature event reloads only the temperature card, from the stored sessions of
            // the current date.
            List<SleepEntity> entityList = SleepRepository.getInstance().getDaySessions(getDate());
            sleepStaticsViewModel.showSleepTemp(getDate(), entityList);
        });
    }

    /**
     * Results come back through the observers registered in loadData.
     */
    private void refreshPage() {
        setUserGender();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    private void updateHandleViewPosition(int leftMarge, int topMargin) {
        binding.sleepHandleView.setHandlePosition(leftMarge, topMargin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_period_statistics;
    }

    /**
     * Calendar field that updateSelectedDate sets to the selected bar index plus one.
     */
    protected abstract int getCalendarOffsetField();

    /**
     * Read only in initBinding, to choose whether the header carries the per-night unit.
     */
    protected abstract boolean isNotDayChart();


    /**
     * Example: day 1 has deep 100, light 200, rem 50 and nap 30, day 2 has only nap 20, day 3 is
     * empty. Two nap days give an average nap of 25. Only day 1 has long sleep, so the long-sleep
     * average is 350 and the total is 380. A nap-only day counts toward the nap average alone.
     * Integer division truncates.
     */
    protected void setAverageSleepTime(List<List<SleepEntity>> sleepEntities) {
        // This early return resets only averageSleepTime and skips the view binding; the
        // long-sleep and nap averages keep their previous values.
        if (sleepEntities == null || sleepEntities.isEmpty()) {
            averageSleepTime = 0;
            return;
        }
        int daysTemp = 0;
        int sleepTimeTemp = 0;
        int longSleepTimeTemp = 0;
        int napDayTemp = 0;
        int napTimeTemp = 0;
        for (List<SleepEntity> daySleepEntities : sleepEntities) {
            if (daySleepEntities == null || daySleepEntities.isEmpty()) {
                continue;
            }
            int napTime = 0;
            int longSleepTime = 0;
            for (SleepEntity entity : daySleepEntities) {
                if (entity == null) {
                    continue;
                }
                Logger.log("SleepLog:::entity date" + entity.getDate());
                int nap = entity.getNapTime();
                napTime += nap;
                int longSleepInc = entity.getDeep() + entity.getLight() + entity.getRem();
                longSleepTime += longSleepInc;
            }
            Logger.log("SleepLog:::napSleeptime " + napTime);
            Logger.log("SleepLog:::longSleepTime " + longSleepTime);
            if (napTime > 0) {
                napDayTemp++;
                napTimeTemp += napTime;
            }
            if (longSleepTime > 0) {
                daysTemp++;
                longSleepTimeTemp += longSleepTime;
                int sleepTime = longSleepTime + napTime;
                sleepTimeTemp += sleepTime;
            }
        }
        // With no qualifying days the matching averages keep their previous values.
        if (daysTemp > 0) {
            averageSleepTime = sleepTimeTemp / daysTemp;
            averageLongSleepTime = longSleepTimeTemp / daysTemp;
        }
        if (napDayTemp > 0) {

            averageNapSleepTime = napTimeTemp / napDayTemp;
        }
        SleepViewBinder.bindTotalSleepTimeView(averageNapSleepTime, binding.napHour, binding.napMinute);
        SleepViewBinder.bindTotalSleepTimeView(averageLongSleepTime, binding.sleepHour, binding.sleepMinute);
    }

    protected abstract void getSleepData();

    /**
     * Repeats for the same bar are skipped, as are indexes below zero. The total starts at the
     * bar's max value. The nap segment's value is taken as nap time, and the deep-start segment is
     * subtracted. Example: max 480, nap 40, deep 90 gives a total of 390 and long sleep of 350.
     * Colours are compared as resource ids.
     */
    private void showScrollHighlight(int x, int y) {
        binding.chartSleepStatus.setTouchPoint(x, y);
        int selectedIndex = binding.chartSleepStatus.getIndexAtX(x);
        if (selectedIndex >= 0 && selectedIndex != lastSelectedBarIndex) {
            lastSelectedBarIndex = selectedIndex;
            BarGroup bean = binding.chartSleepStatus.getSleepBean(selectedIndex);
            int napTime = 0;
            List<BarGroup.BarSegment> segments = bean.getSegments();
            int allTime = (int) bean.getMaxValue();
            for (int i = 0; i < segments.size(); i++) {
                BarGroup.BarSegment innerEntry = segments.get(i);
                Logger.log("SleepLog:::innerEntry " + innerEntry);
                if (innerEntry.getColor() == R.color.sport_day_chart_sleep_nap) {
                    napTime = (int) innerEntry.getBarValue();
                } else if (innerEntry.getColor() == (R.color.sport_day_chart_sleep_deep_start)) {
                    allTime -= (int) innerEntry.getBarValue();
                }
            }
            SleepViewBinder.bindTotalSleepTimeView(napTime, binding.napHour, binding.napMinute);
            SleepViewBinder.bindTotalSleepTimeView(allTime - napTime, binding.sleepHour, binding.sleepMinute);
            renderSleepTime(allTime, false);
            updateSelectedDate(selectedIndex);
        }
    }

    /**
     * Setting the field to index + 1 maps bar 0 to value 1. With DAY_OF_WEEK that is Sunday, and
     * the Sunday first day keeps indexes 0 to 6 inside the week of getDate().
     */
    private void updateSelectedDate(int selectedIndex) {
        Logger.log("updateSelectedDate: " + selectedIndex);
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        int field = getCalendarOffsetField();
        calendar.set(field, selectedIndex + 1);
        renderSleepDate(calendar.getTime());
    }

    private void renderSleepDate(Date date) {
        String pattern = getString(R.string.record_date_format);
        binding.tvDate.setText(DateUtils.formatDate(date, pattern));
    }

    /**
     * Only disposes; the field keeps its disposed reference, and disposing again has no effect.
     */
    private void cancelRedisplayTotalSleep() {
        if (displaySubscribe == null) {
            return;
        }
        displaySubscribe.dispose();
    }

    /**
     * The timer emits once and is observed on the main thread. It clears the selected index,
     * restores the header and nap/long averages and the date text, puts the handle back at -20 dp
     * and clears the chart highlight. Each call overwrites displaySubscribe.
     */
    protected void redisplayAverageSleeps() {
        displaySubscribe = Observable.timer(DELAY_DISPLAY_TIME, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((aLong) -> {
                    lastSelectedBarIndex = -1;
                    renderSleepTime(averageSleepTime, true);
                    SleepViewBinder.bindTotalSleepTimeView(averageNapSleepTime, binding.napHour, binding.napMinute);
                    SleepViewBinder.bindTotalSleepTimeView(averageLongSleepTime, binding.sleepHour, binding.sleepMinute);
                    showDateText();
                    int handleViewRight = DensityUtils.dp2px(requireContext(), -20f);
                    binding.sleepHandleView.setHandlePosition(handleViewRight, 0);
                    binding.chartSleepStatus.clearSelection();
                });
    }

    /**
     * Replaces all arguments with a bundle holding only the date, so getDate returns it.
     * Fragment.setArguments throws IllegalStateException once the fragment's state has been saved.
     */
    public void refreshData(Date date, boolean isSkipAnimation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
        getSleepData();
        showDateText();
        renderSleepTime(averageSleepTime, false);
        if (isSkipAnimation) {
            binding.chartSleepStatus.startAnimation(500);
        }
    }

    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    protected abstract void showDateText();


    /**
     * The three values are reset to placeholders first, so no stale value survives. Efficiency or
     * latency that is zero or less keeps the placeholder, as does a negative mid time.
     */
    private void renderSleepAnalysis(SleepAnalysisBean data) {
        binding.sleepQualityView.tvEfficiencyValue.setText(R.string.value_empty);
        binding.sleepQualityView.tvLatencyValue.setText(R.string.value_empty);
        binding.sleepQualityView.tvTimingValue.setText(R.string.value_empty);

        int totalSleepTime = data.getTotalSleepTime();
        SleepViewBinder.bindTotalSleepTimeView(totalSleepTime, binding.sleepQualityView.tvBedTimeHour, binding.sleepQualityView.tvBedTimeMin);

        if (data.getEfficiencyValue() > 0) {
            binding.sleepQualityView.tvEfficiencyValue.setText(String.valueOf(data.getEfficiencyValue()));
        }
        if (data.getFallAsleepTime() > 0) {
            binding.sleepQualityView.tvLatencyValue.setText(String.valueOf(data.getFallAsleepTime()));
        }

        if (data.getSleepMidTime() >= 0) {
            float mid = data.getSleepMidTime();
            // Mid time in minutes becomes an hour of the day. Example: 90 gives 1.5, late. 210
            // gives 3.5 and 1400 gives about 23.3, both other. 600 gives 10, eligible. Exactly
            // 23.0 and 4.0 fall to eligible.
            float hour = mid / 60f;
            int res;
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

    /**
     * A score of zero or less shows the placeholder and clears the segmented bar by passing null.
     */
    private void setSleepQuality(int sleepQuality) {
        String res = getString(R.string.value_empty);
        if (sleepQuality > 0) {
            res = String.valueOf(sleepQuality);
        } else {
            sleepQuality = -1;
        }
        binding.sleepQualityView.tvSleepQuality.setText(res);

        if (sleepQuality == -1) {
            binding.sleepQualityView.sleepQualitySegmented.setValue(null);
        } else {
            binding.sleepQualityView.sleepQualitySegmented.setValue((float) sleepQuality);
        }
    }


    private void renderSleepHeartRateChart(List<SleepGroup> heartRates) {

        // The list still goes to the delegate when it is empty, while the empty indicator replaces
        // the chart.
        if (heartRates.isEmpty()) {
            binding.sleepHeartRate.heartRateChart.setVisibility(View.GONE);
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            Logger.log("renderSleepHeartRateChart heartRates " + JsonUtils.toJson(heartRates));
            binding.sleepHeartRate.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        }
        hrLineChartDelegate.showData(heartRates);
    }

    private void renderSleepHrvChart(List<SleepGroup> hrvs) {
        if (hrvs.isEmpty()) {
            binding.sleepHrv.hrvChart.setVisibility(View.GONE);
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepHrv.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepHrv.hrvChart.setVisibility(View.VISIBLE);
        }
        hrvLineChartDelegate.showData(hrvs);
    }

    private void renderSleepBoChart(List<SleepGroup> bos) {
        // The blood oxygen card is made visible on every render, even with no data.
        binding.sleepBloodOxygen.rlSleepBloodOxygen.setVisibility(View.VISIBLE);

        if (bos.isEmpty()) {
            binding.sleepBloodOxygen.bloodOxygenChart.setVisibility(View.GONE);
            binding.sleepBloodOxygen.icLineChartEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.sleepBloodOxygen.icLineChartEmpty.setVisibility(View.GONE);
            binding.sleepBloodOxygen.bloodOxygenChart.setVisibility(View.VISIBLE);
        }
        boLineChartDelegate.showBoData(bos);
    }

    private void renderSleepTime(int sleepTime) {
        SleepTimeCalculator.showSleepTime(binding.sleepLastWeekSleepTrend.tvSleepTimeHour, binding.sleepLastWeekSleepTrend.tvSleepTimeMinute, sleepTime);
    }

    /**
     * For averages the unit reads minute per night, otherwise minute alone.
     */
    private void renderSleepTime(int sleepTime, boolean isAverage) {
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.tvSleepTimeHour, binding.tvSleepTimeMinute);
        if (isAverage) {
            binding.tvMinuteUnit.setText(getString(R.string.unit_minute) + "/" + getString(R.string.short_night));
        } else {
            binding.tvMinuteUnit.setText(R.string.unit_minute);
        }
    }

    private void renderSleepRatio(int[] data) {
        Logger.log("renderSleepRatio sleepTimes " + Arrays.toString(data));
        // Fewer than three stage values show zero time and zero percent for all three stages.
        if (data.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute, binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData,
                    0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute, binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData,
                    0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute, binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData,
                    0, 0);
            return;
        }
        int restful = data[0];
        int light = data[1];
        int rem = data[2];
        // Light absorbs the rounding when rem is zero; otherwise rem gets the remainder. Example:
        // 100, 250 and 50 give 25, 62 and 13. With all three zero, 0/0 is NaN, which casts to 0,
        // so the result is restful 0, light 100 and rem 0.
        float total = restful + light + rem;
        int restfulPercent = (int) (restful * 100f / total);
        int lightPercent;
        if (rem == 0) {
            lightPercent = 100 - restfulPercent;
        } else {
            lightPercent = (int) (light * 100f / total);
        }
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute, binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData,
                restful, restfulPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute, binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData,
                data[1], lightPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute, binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData,
                data[2], (100 - restfulPercent - lightPercent));
    }

    /**
     * Fixed reference ranges are shown under each stage; the pie gets a 60 hole, no placeholder
     * text and no rotation.
     */
    private void initSleepRatio() {
        String restful = "20%-60%";
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_stat_reference, restful));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_stat_reference, "<55%"));
        String rem = "10%-30%";
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_stat_reference, rem));

        binding.sleepRatio.pcSleepRatio.applyDefaultStyle();
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.background_color));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    /**
     * A null chart is skipped, and a negative position draws the bars with no highlight.
     */
    private void setSameAgeGroupChartData(CrpBarChart chart, int highLightPosition, List<Float> barList) {
        int[] gradientColors = new int[]{ContextCompat.getColor(requireContext(), R.color.interpolation_sleep_chart)};
        int fillColor = ContextCompat.getColor(requireContext(), R.color.sleep_week_trend_x_line);
        if (chart != null) {
            chart.showBarData(true, false, gradientColors, fillColor, 0.25f, barList);
            if (highLightPosition >= 0) {
                chart.setHighLightValue(highLightPosition);
            }
        }
    }
}
