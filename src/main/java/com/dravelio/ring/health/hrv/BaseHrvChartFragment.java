/*
 * Base for an HRV statistics page showing a value and date label above either a one-day line chart
 * or a bar chart; the subclass picks which through isDayView. Subclasses fill the chart in
 * loadChartData and pass values to updateAverage, which stores the mean in averageHrv. Dragging on
 * a chart or on the handle moves the handle and, through showScrollHighlight, shows the value and
 * date of the point under it, tracked in selectedIndex. When a drag completes, a three-second
 * timer restores the average, the date and the handle's resting place. Starting a new chart drag
 * disposes that timer.
 */
package com.dravelio.ring.health.hrv;

import android.os.Bundle;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.databinding.FragmentHrvChartStatisticsBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import mainthread.MainThreadScheduler;

public abstract class BaseHrvChartFragment extends BaseVbFragment<FragmentHrvChartStatisticsBinding> { // 不传日期时默认显示今天

    /**
     * Holds the latest restore timer; it is disposed when a chart drag starts and when the view is
     * destroyed.
     */
    private Disposable redisplayTimer;
    /**
     * -1 means nothing is highlighted. Each new index is compared against it, so moving within the
     * same point does not rewrite the text.
     */
    private int selectedIndex = -1;
    /**
     * Mean of the positive values from the last updateAverage call; it is kept unchanged when a
     * later call has no positive value.
     */
    private int averageHrv = 0;

    private void initHandleView() {
        binding.hrvHandleView.setHandleLine(R.drawable.chart_handle_line);
        binding.hrvHandleView.setHandleView(R.drawable.hr_view_shape);

        binding.hrvHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {

            @Override
            public void onStarted() {
            }

            @Override
            public void onDragChange(int moveX, int moveY) {
                //滑动显示HandleView
                updateHandleViewPosition(moveX, moveY);
                //滑动显示最新数据
                int handleViewWidth = binding.hrvHandleView.getWidth();
                int xThresholdValue = handleViewWidth / 2;
                int yThresholdValue = DensityUtils.dp2px(requireContext(), 20);
                // Adds half the handle width so the point tested is the handle's centre rather
                // than its left edge.
                showScrollHighlight(moveX + xThresholdValue, moveY);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }


    /**
     * 是否显示单日详情--按"天"显示
     */
    protected abstract boolean isDayView();

    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        if (isDayView()) {
            binding.chartDayHrv.setVisibility(View.VISIBLE);
            binding.hrvBarChart.setVisibility(View.GONE);
        } else {
            binding.chartDayHrv.setVisibility(View.GONE);
            binding.hrvBarChart.setVisibility(View.VISIBLE);
        }
        binding.chartDayHrv.setNeedSlideTouchEvent(true);
        binding.chartDayHrv.setOnHandleDrawChangeListener(new ColorsGraphLineChart.OnHandleDrawChangeListener() {

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onDragChange(int pxX) {
                int handleViewWidth = binding.hrvHandleView.getWidth();
                int xThresholdValue = handleViewWidth / 2;
                int yThresholdValue = DensityUtils.dp2px(requireContext(), 20);
                updateHandleViewPosition(pxX, pxX);
                // The y passed is x plus half the handle width plus 20 dp. Only the bar chart's
                // setTouchPoint uses y; the day branch of showScrollHighlight reads only x.
                showScrollHighlight(pxX + xThresholdValue, pxX + xThresholdValue + yThresholdValue);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
        binding.hrvBarChart.setOnHandleDrawChangeListener(new MultiColorBarChart.OnHandleDrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onDragChange(int pxX) {
                int handleViewWidth = binding.hrvHandleView.getWidth();
                int xThresholdValue = handleViewWidth / 2;
                int yThresholdValue = DensityUtils.dp2px(requireContext(), 20);
                updateHandleViewPosition(pxX, pxX);
                showScrollHighlight(pxX + xThresholdValue, pxX + xThresholdValue + yThresholdValue);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }


    private void cancelRedisplayTotalSleep() {
        if (redisplayTimer == null) {
            return;
        }
        redisplayTimer.dispose();
    }

    protected void scheduleRedisplay() {
        // Each call starts a fresh three-second timer whose tick is delivered on the main thread,
        // where onRedisplayTimeout touches views.
        redisplayTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::onRedisplayTimeout);
    }

    @Override
    protected void loadData() {
        loadChartData();
    }

    protected abstract void loadChartData();

    private void onRedisplayTimeout(Long aLong) {
        // If the timer fires after binding has become null, nothing is restored.
        if (binding == null) {
            return;
        }
        //恢复初态
        showAverage(averageHrv);
        selectedIndex = -1;
        // Parks the handle at x = -20 dp, left of the chart's start.
        binding.hrvHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20), 0);
        if (!isDayView()) {
            binding.hrvBarChart.clearSelection();
        }
        showDateText();
    }


    private void showScrollHighlight(int xPx, int yPx) {
        if (isDayView()) {//天视图
            int index = binding.chartDayHrv.getIndexAt(xPx);
            // A negative index means no point under x. A repeated index is skipped, so the text
            // changes only when the highlighted point changes.
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            int value = (int) binding.chartDayHrv.getEntry(index).getValue();
            showAverage(value);
            updateSelectedDate(index);
        } else {//柱状图视图
            // The touch point reaches the bar chart before the index check, so it follows every
            // drag step even while the bar stays the same.
            binding.hrvBarChart.setTouchPoint(xPx, yPx);
            int index = binding.hrvBarChart.getIndexAtX(xPx);
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            // For a bar, its maximum value, truncated to int, is what gets shown.
            int value = (int) binding.hrvBarChart.getSleepBean(index).getMaxValue();

            showAverage(value);
            updateSelectedDate(index);
        }
    }

    private void showAverage(int value) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.tw_hrv_unit_ms);
        // Zero counts as no data and shows the placeholder; the ms unit label is set in both
        // cases.
        if (value == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.tw_null_data_default);
            return;
        }
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(value));
    }

    private void updateHandleViewPosition(int moveX, int moveY) {
        binding.hrvHandleView.setHandlePosition(moveX, moveY);
    }

    protected Date getDate() {
        // Without arguments or an "extra_date" entry, each call returns a new current-time Date,
        // so two calls can differ by milliseconds.
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    private void updateSelectedDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(getDate()));
        if (isDayView()) {
            // In day view each index is 30 minutes, written into the minute field of the day's
            // start. Calendar is lenient by default, so index 5 gives minute 150, which rolls over
            // to 02:30.
            int factor = 60 / 2;
            int x = index * factor;
            calendar.set(getCalendarOffsetField(), x);
        } else {
            // Other views set the subclass's field to index + 1, so index 0 maps to value 1 of
            // that field.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        setDateText(calendar.getTime());
    }

    protected abstract void showDateText();

    protected abstract int getCalendarOffsetField();

    /**
     * Stores the date under "extra_date", the key getDate reads.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }


    protected void updateAverage(List<Float> values) {
        if (values.isEmpty()) {
            return;
        }
        int total = 0;
        int size = 0;
        // Only positive values count, and += on the int total truncates after each addition. For
        // 40.5 then 61.2, total goes 40 then 101, and the average is 101 / 2 = 50.
        for (float value : values) {
            if (value > 0) {
                size += 1;
                total += value;
            }
        }
        // With no positive value, averageHrv keeps its previous value, which is 0 at first and is
        // then shown as the placeholder.
        if (size != 0) {
            averageHrv = total / size;
        }
        showAverage(averageHrv);
    }

    protected void setDateText(Date date) {
        String format;
        // Day view uses the weeks_day pattern and other views use month_day; the HRV suffix string
        // is appended after a space.
        if (isDayView()) {
            format = getString(R.string.weeks_day);
        } else {
            format = getString(R.string.month_day);
        }
        String suffix = getString(R.string.hrv_date_suffix);
        String dateString = DateUtils.formatDate(date, format);
        binding.viewDataFieldMainData.tvDate.setText(dateString + " " + suffix);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes a pending restore so it cannot run after the view is gone.
        if (redisplayTimer != null) {
            redisplayTimer.dispose();
        }
    }
}
