/*
 * Serves as the base for the blood-oxygen chart pages. Subclasses choose day or longer mode, the
 * Calendar field that a chart index maps to, how the chart is filled and how the date line reads.
 * Dragging the handle view or either chart feeds an x position into showScrollHighlight, which
 * finds the point or bar under it and shows its value and matching date. A drag start cancels any
 * pending reset. A drag end schedules a reset three seconds later that restores the stored
 * average, clears the highlight, parks the handle and redraws the date text. loadData fills the
 * chart through the subclass, then asks the view model for timing data.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.os.Bundle;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.databinding.FragmentBloodOxygenChartStatisticsBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import mainthread.MainThreadScheduler;

import logging.Logger;

public abstract class BaseBloodOxygenChartFragment extends BaseVbFragment<FragmentBloodOxygenChartStatisticsBinding> {

    BloodOxygenViewModel viewModel;
    /**
     * Holds the pending three-second reset; it is disposed on drag start and in onDestroyView.
     */
    private Disposable timerSubscription;
    // last highlighted index
    private int selectedIndex = -1;

    //显示平均值
    private int averageValue = 0;

    protected abstract int getCalendarOffsetField();

    protected abstract void loadChartData();

    protected abstract boolean isDayMode();

    protected abstract void showDateText();

    /**
     * Falls back to now when there are no arguments or no extra_date; setArguments(Date) is how a
     * pager gives each page its date.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date)getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    private void initHandleView() {
        binding.bloodOxygenHandleView.setHandleLine(R.drawable.bg_activity_handle_line);
        binding.bloodOxygenHandleView.setHandleView(R.drawable.ic_sleep_handle);
        binding.bloodOxygenHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }

            @Override
            public void onDragChange(int left, int top) {
                Logger.log("BloodOxygenHandleView onDragChange left:" + left);
                updateHandleViewPosition(left, top);
                // Adds half the handle width so the lookup uses the handle's center rather than
                // its left edge.
                int centerX = left + binding.bloodOxygenHandleView.getWidth() / 2;
                DensityUtils.dp2px(requireContext(), 20f);
                showScrollHighlight(centerX, top);
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });
    }

    /**
     * Fires once after three seconds and delivers on the main thread, because redisplayAfterDelay
     * touches views.
     */
    protected void scheduleRedisplay() {
        timerSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(aLong -> redisplayAfterDelay(aLong));
    }

    private void cancelRedisplayTotalSleep() {
        if (timerSubscription == null) {
            return;
        }
        timerSubscription.dispose();
    }

    /**
     * Turns a chart index into a date on the page's day by setting one Calendar field after
     * resetting the time to the start of the day.
     */
    private void updateSelectedDate(int index) {
        Date currentDate = getDate();

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(currentDate));
        if (isDayMode()) {
            // In day mode each index is 30 minutes; for example index 3 sets MINUTE to 90, which a
            // lenient Calendar rolls over to 01:30.
            calendar.set(getCalendarOffsetField(), index * 30);
        } else {
            // In other modes indexes start at 0 while the field counts from 1, so index 0 becomes
            // value 1 of the field.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        Date date = calendar.getTime();
        updateDateDisplay(date);
    }

    @Override
    protected void initBinding() {
        initHandleView();

        showDateText();

        // Only one of the two charts is visible: the line chart for a day, the bar chart
        // otherwise.
        if (isDayMode()) {
            // 日（折线图）
            binding.chartDayBloodOxygen.setVisibility(View.VISIBLE);
            binding.chartBloodOxygen.setVisibility(View.GONE);
        } else {
            // 周月年
            binding.chartDayBloodOxygen.setVisibility(View.GONE);
            binding.chartBloodOxygen.setVisibility(View.VISIBLE);
        }

        binding.chartDayBloodOxygen.setNeedSlideTouchEvent(true);
        binding.chartDayBloodOxygen.setOnHandleDrawChangeListener(new ColorsGraphLineChart.OnHandleDrawChangeListener() {
            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }

            @Override
            public void onDragChange(int center) {
                Logger.log("chartDayBloodOxygen onDragChange center:" + center);
                // Uses the same centering as the handle listener; endX is 20dp past the center and
                // is used only by the bar chart's touch point.
                int centerX = center + binding.bloodOxygenHandleView.getWidth() / 2;
                int offsetPx = DensityUtils.dp2px(requireContext(), 20f);
                // The handle follows the chart drag, with center passed as both coordinates.
                updateHandleViewPosition(center, center);
                showScrollHighlight(centerX, centerX + offsetPx);
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });

        //月、周、年
        binding.chartBloodOxygen.setOnHandleDrawChangeListener(new MultiColorBarChart.OnHandleDrawChangeListener() {

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }

            @Override
            public void onDragChange(int center) {
                int centerX = center + binding.bloodOxygenHandleView.getWidth() / 2;
                int offsetPx = DensityUtils.dp2px(requireContext(), 20f);
                updateHandleViewPosition(center, center);
                showScrollHighlight(centerX, centerX + offsetPx);
            }

            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel = new BloodOxygenViewModel();
    }

    @Override
    protected void loadData() {
        // The chart is drawn first, then the view model is asked for data for the same date.
        loadChartData();
        requestData();
    }

    private void requestData() {
        viewModel.loadTimingEntity(getDate());
    }

    private void redisplayAfterDelay(Long aLong) {
        // The timer can fire after the view is gone; this check keeps the code below from touching
        // a missing binding.
        if (binding == null) {
            return;
        }

        showAverageValue(averageValue);
        selectedIndex = -1;

        // Parks the handle 20dp left of the origin.
        binding.bloodOxygenHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20f), 0);

        // Only the bar chart has a selection to clear here; the line chart gets no matching call.
        if (!isDayMode()) {
            //月、周、年
            binding.chartBloodOxygen.clearSelection();
        }
        showDateText();
    }

    private void showAverageValue(int value) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.unit_blood_oxygen);
        // Zero shows a placeholder string instead of a reading.
        if (value == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.placeholder_step);
        } else {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(value));
        }
    }

    private void showScrollHighlight(int startX, int endX) {
        if (isDayMode()) {
            int index = binding.chartDayBloodOxygen.getIndexAt(startX);
            // A negative index means no point lies under the finger; repeating the current index
            // is skipped so the header is not rewritten on every move.
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            int value = (int)binding.chartDayBloodOxygen.getEntry(index).getValue();
            showAverageValue(value);

            updateSelectedDate(index);
        } else {
            //周、月、年
            binding.chartBloodOxygen.setTouchPoint(startX, endX);
            //index = [0, ...]
            int index = binding.chartBloodOxygen.getIndexAtX(startX);
            if (index < 0 || index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            // Bar modes show the entry's maximum value, while day mode shows the point's own
            // value.
            int value = (int)binding.chartBloodOxygen.getSleepBean(index).getMaxValue();
            showAverageValue(value);

            updateSelectedDate(index);
        }
    }

    private void updateHandleViewPosition(int left, int top) {
        binding.bloodOxygenHandleView.setHandlePosition(left, top);
    }

    protected void updateDateDisplay(Date date) {
        // Day mode includes the day in the date, while other modes show year and month; both are
        // followed by the anchor_day text.
        String datePattern = isDayMode() ? getString(R.string.pattern_year_month_day) : getString(R.string.pattern_year_month);
        String anchorPattern = getString(R.string.anchor_day);
        String dateText = DateUtils.formatDate(date, datePattern);
        dateText = dateText + " " + anchorPattern;
        binding.viewDataFieldMainData.tvDate.setText(dateText);
    }

    protected void computeAverage(List<Float> tmeOfPoints) {
        // An empty list returns without updating the display.
        if (tmeOfPoints.isEmpty()) {
            return;
        }
        int realSize = 0;
        int total = 0;
        for (float time : tmeOfPoints) {
            // Zero or negative readings count as missing and are left out of the average.
            if (time > 0) {
                realSize++;
                // The compound assignment narrows to int each time; for example 97.6 and 95 give a
                // total of 192 and an average of 96.
                total += time;
            }
        }
        // With no positive value the previous averageValue is kept; it starts at 0, so the
        // placeholder shows.
        if (realSize != 0) {
            averageValue = total / realSize;
        }

        showAverageValue(averageValue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending reset from running against a destroyed view.
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

    /**
     * Wraps a date under extra_date, the key getDate reads, so a pager can pass one date per page.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }
}
