/*
 * Shows one period of stress data: a line chart for a day or a bar chart otherwise, a headline
 * value, a date caption and a pie of relaxed, normal, medium and stressed shares. Subclasses
 * supply the chart data, the caption, the day/non-day choice and the Calendar field that turns a
 * chart index into a time. Dragging the handle view or either chart moves the handle and shows the
 * value and time under it. When a drag ends, a three-second timer restores the average and the
 * default caption, and the start of a new drag cancels that timer. The date comes from the
 * "extra_date" argument written by setArguments(Date), or the current time if it is absent.
 */
package com.dravelio.ring.health.stress;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.chart2.JsonUtils;
import app.dao.TimingStressDao;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.databinding.FragmentStressChartStatisticsBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import mainthread.MainThreadScheduler;

import logging.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseStressChartFragment extends BaseVbFragment<FragmentStressChartStatisticsBinding> {
    /**
     * Index of the highlighted chart entry, or -1 for none. showScrollHighlight ignores drag
     * events that land on this same index, so the text is not rewritten on every pixel of a drag.
     * redisplayChart resets it to -1.
     */
    private int selectedIndex = -1;
    StressViewModel viewModel;
    /**
     * The last average computed by showAverageStress. The headline falls back to it after the
     * redisplay timer fires, and a value of 0 is shown as the empty placeholder.
     */
    private int averageStress = 0;
    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();
    /**
     * The pending timer from scheduleRedisplay, or null before the first drag ends.
     */
    private Disposable redisplayDisposable;

    /**
     * The Calendar field that updateSelectedDate writes from the highlighted index.
     */
    protected abstract int getCalendarOffsetField();

    protected abstract void loadChartData();

    protected abstract boolean isDayChart();

    protected abstract void showDateText();

    /**
     * Stops a pending reset so that a new drag is not snapped back in the middle of the gesture.
     * It does nothing if no timer has been scheduled yet.
     */
    private void cancelRedisplayTotalSleep() {
        if (redisplayDisposable == null) {
            return;
        }
        redisplayDisposable.dispose();
    }

    private void initHandleView() {
        binding.stressHandleView.setHandleLine(R.drawable.icon_handle_line);
        binding.stressHandleView.setHandleView(R.drawable.icon_handle_view);
        binding.stressHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }

            @Override
            public void onDragChange(int left, int right) {
                Logger.debug("stressHandleView onDragChange left:" + left);
                updateHandleViewPosition(left, right);
                // Half the handle's width is added to left, so the chart is probed under the
                // handle's centre rather than its left edge.
                int handleWidth = binding.stressHandleView.getWidth() / 2;
                DensityUtils.dp2px(requireContext(), 20);
                showScrollHighlight(left + handleWidth, right);
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });
    }

    private void loadViewModelData() {
        viewModel.loadStress(getDate());
    }

    /**
     * Runs on the main thread when the timer fires. It returns early once the view binding is
     * gone. Otherwise it puts back the average, clears the selection and restores the caption.
     */
    private void redisplayChart(Long aLong) {
        if (binding == null) {
            return;
        }
        showStressValue(averageStress);
        selectedIndex = -1;
        // Moves the handle 20dp to the left of the start, away from any entry.
        binding.stressHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20), 0);
        if (!isDayChart()) {
            binding.chartStress.clearSelection();
        }
        showDateText();
    }

    /**
     * A stress of 0 means no data, so it shows the empty-value string instead of "0". The unit
     * label is always hidden.
     */
    private void showStressValue(int stress) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setVisibility(View.GONE);
        if (stress == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.common_empty_value);
        } else {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(stress));
        }
    }

    /**
     * Reads the stored record for the given day. If there is no record, or its max is 0, the pie
     * is drawn as four equal slices in one neutral colour and the percentage texts are left
     * untouched.
     */
    private void showStressRatio(final Date date) {
        TimingStressEntity timingStressEntity = TimingStressDao.getInstance().findByDay(date);
        Logger.debug("showStressRatio TimingStressEntity:" + JsonUtils.toJson(timingStressEntity));
        binding.stressRatio.pcStressRatio.clear();
        binding.stressRatio.pcStressRatio.setNoDataText("");
        binding.stressRatio.pcStressRatio.setHoleRadius(60.0F);
        binding.stressRatio.pcStressRatio
                .setHoleColor(ContextCompat.getColor(requireContext(), R.color.card_bg));
        binding.stressRatio.pcStressRatio.setRotationEnabled(false);
        int[] data;
        int[] colors;
        if (timingStressEntity == null || timingStressEntity.getMax() == 0) {
            data = new int[]{1, 1, 1, 1};
            colors = new int[]{ContextCompat.getColor(getContext(), R.color.chart_linger_color)};
            binding.stressRatio.pcStressRatio.showSlices(data, colors);
            return;
        }
        data = new int[4];
        data[0] += timingStressEntity.getRelaxed();
        data[1] += timingStressEntity.getNormal();
        data[2] += timingStressEntity.getMedium();
        data[3] += timingStressEntity.getStressed();
        colors =
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.colorLegend3),
                        ContextCompat.getColor(getContext(), R.color.icon_color_active),
                        ContextCompat.getColor(getContext(), R.color.colorLegend4),
                        ContextCompat.getColor(getContext(), R.color.colorLegend5)
                };
        binding.stressRatio.pcStressRatio.showSlices(data, colors);
        // The percentages use float division and round up, so the later shares need capping. For
        // counts 1,1,1,0 the total is 3: relaxed gives ceil(33.3)=34, normal gives 34 (within the
        // remaining 66), and medium is capped from 34 to 32.
        float total = data[0] + data[1] + data[2] + data[3];
        int percentRelaxed = (int) Math.ceil(((float) data[0] * 100) / total);
        binding.stressRatio.tvRelaxedPercent.setText(percentRelaxed + getString(R.string.percent));
        int percentFairly = (int) Math.ceil(((float) data[1] * 100) / total);
        // Later shares are capped so the four percentages add up to 100
        int remainingAfterRelaxed = 100 - percentRelaxed;
        if (percentFairly > remainingAfterRelaxed) {
            percentFairly = remainingAfterRelaxed;
        }
        binding.stressRatio.tvNormalPercent.setText(percentFairly + getString(R.string.percent));
        int percentMedium = (int) Math.ceil(((float) data[2] * 100) / total);
        int remainingAfterFairly = remainingAfterRelaxed - percentFairly;
        if (percentMedium > remainingAfterFairly) {
            percentMedium = remainingAfterFairly;
        }
        binding.stressRatio.tvMediumPercent.setText(percentMedium + getString(R.string.percent));
        // Stressed gets whatever is left, which is 0 in the 1,1,1,0 example. If all four counts
        // are 0 while max is not, each division is NaN, which casts to 0, so stressed shows 100.
        int percentStressed = remainingAfterFairly - percentMedium;
        binding.stressRatio.tvStressedPercent.setText(percentStressed + getString(R.string.percent));
    }

    /**
     * Maps the x position to an entry index. A negative index means there is no entry there. The
     * day chart shows the point's value, and the bar chart shows the bar's max value.
     */
    private void showScrollHighlight(int left, int right) {
        if (isDayChart()) {
            int index = binding.chartDayStress.getIndexAt(left);
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            showStressValue((int) binding.chartDayStress.getEntry(index).getValue());
            updateSelectedDate(index);
        } else {
            // The bar chart's touch point is updated on every drag event, before the early return,
            // so its marker follows the finger even within one bar.
            binding.chartStress.setTouchPoint(left, right);
            int index = binding.chartStress.getIndexAtX(left);
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            showStressValue((int) binding.chartStress.getSleepBean(index).getMaxValue());
            updateSelectedDate(index);
        }
    }

    private void updateHandleViewPosition(int left, int right) {
        binding.stressHandleView.setHandlePosition(left, right);
    }

    /**
     * Builds the highlighted time from the start of the fragment's day by setting the subclass's
     * Calendar field.
     */
    private void updateSelectedDate(int index) {
        Logger.debug("updateSelectedDate index:" + index);
        Calendar calendar = Calendar.getInstance();
        // Sunday is fixed as the first day of the week, so week-based fields do not depend on the
        // device locale.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(getDate()));
        if (isDayChart()) {
            // Day entries are 30 minutes apart. Index 5 sets minute 150, which the lenient
            // Calendar rolls over to 02:30.
            calendar.set(getCalendarOffsetField(), index * 30);
        } else {
            // Bar indices start at 0 while the target field starts at 1, so index 0 maps to 1.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        updateDateText(calendar.getTime());
    }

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

    /**
     * Sets up the handle, the caption and the ratio pie. It then shows only the chart that matches
     * isDayChart and wires both charts' drag callbacks the same way as the handle's.
     */
    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        showStressRatio(getDate());
        if (isDayChart()) {
            binding.chartDayStress.setVisibility(View.VISIBLE);
            binding.chartStress.setVisibility(View.GONE);
        } else {
            binding.chartDayStress.setVisibility(View.GONE);
            binding.chartStress.setVisibility(View.VISIBLE);
        }
        binding.chartDayStress.setNeedSlideTouchEvent(true);
        binding.chartDayStress.setOnHandleDrawChangeListener(
                new ColorsGraphLineChart.OnHandleDrawChangeListener() {
                    @Override
                    public void onCompleted() {
                        scheduleRedisplay();
                    }

                    @Override
                    public void onDragChange(int center) {
                        Logger.debug("chartDayStress onDragChange center:" + center);
                        int handleWidth = binding.stressHandleView.getWidth() / 2;
                        // The probe starts at the handle's centre. The right bound is 20dp further
                        // on.
                        int margin = DensityUtils.dp2px(requireContext(), 20);
                        updateHandleViewPosition(center, center);
                        showScrollHighlight(center + handleWidth, center + handleWidth + margin);
                    }

                    @Override
                    public void onStarted() {
                        cancelRedisplayTotalSleep();
                    }
                });
        binding.chartStress.setOnHandleDrawChangeListener(
                new MultiColorBarChart.OnHandleDrawChangeListener() {
                    @Override
                    public void onCompleted() {
                        scheduleRedisplay();
                    }

                    @Override
                    public void onDragChange(int center) {
                        // Same mapping as for the day chart: the handle follows the bar chart's
                        // touch centre.
                        int handleWidth = binding.stressHandleView.getWidth() / 2;
                        int margin = DensityUtils.dp2px(requireContext(), 20);
                        updateHandleViewPosition(center, center);
                        showScrollHighlight(center + handleWidth, center + handleWidth + margin);
                    }

                    @Override
                    public void onStarted() {
                        cancelRedisplayTotalSleep();
                    }
                });
    }

    @Override
    protected void initViewModel() {
        viewModel = new StressViewModel((Application) RingApplication.getAppContext());
    }

    /**
     * Averages only positive values, so zeros count as missing readings. The compound += truncates
     * at each step: 30.7 and 40.6 give 30, then 70, and 70/2 = 35. An empty list changes nothing.
     * If all values are non-positive, the previous average is shown again.
     */
    protected void showAverageStress(List<Float> datas) {
        if (datas.isEmpty()) {
            return;
        }

        int sum = 0;
        int item = 0;
        for (float data : datas) {
            if (data <= 0) {
                continue;
            }
            item++;
            sum += data;
        }

        if (item != 0) {
            averageStress = sum / item;
        }

        showStressValue(averageStress);
    }

    @Override
    protected void loadData() {
        // Chart data is loaded first, then the view model is asked for the same date.
        loadChartData();
        loadViewModelData();
    }

    /**
     * Emits once after three seconds on the main thread and then calls redisplayChart. The
     * disposable is kept so a new drag or view destruction can cancel it.
     */
    protected void scheduleRedisplay() {
        redisplayDisposable =
                Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(this::redisplayChart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending timer so redisplayChart does not run against a torn-down view.
        if (redisplayDisposable != null) {
            redisplayDisposable.dispose();
        }
    }

    /**
     * Used both for the default caption and for a dragged-to time. The day chart uses the slash
     * month-day format and other charts use the plain month-day format, followed by the average
     * tip text.
     */
    protected void updateDateText(Date date) {
        String formattedDate;
        if (isDayChart()) {
            formattedDate = DateUtils.formatDate(date, getString(R.string.module_date_format_month_day_slash));
        } else {
            formattedDate =
                    DateUtils.formatDate(date, getString(R.string.module_date_format_month_day));
        }
        String average = getString(R.string.stress_average_value_tip);
        String format = formattedDate + " " + average;
        binding.viewDataFieldMainData.tvDate.setText(format);
    }

    /**
     * Stores the date under the key that getDate reads back.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }
}
