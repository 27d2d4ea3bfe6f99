/*
 * Shows one heart-rate chart page for the date in its arguments: a line chart in day mode or a bar
 * chart otherwise, plus a draggable handle, a main value field and a zone summary bar. Dragging
 * the handle or either chart moves the handle, finds the point under it, and shows that point's
 * value and time. Releasing starts a timer that restores the stored average and the page's own
 * date text. Subclasses supply the mode, the date text, the Calendar field that a point index maps
 * to, and the chart loading; calculateAverage is how they set the average that the timer restores.
 * loadData draws the chart first and then observes the view model's zone data for the same date.
 */
package com.dravelio.ring.health.heartrate;

import android.os.Bundle;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.databinding.FragmentHeartRateChartStatisticsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;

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

import app.ring.heartrate.HeartRateChartUtil;

public abstract class BaseHeartRateChartFragment extends BaseVbFragment<FragmentHeartRateChartStatisticsBinding> {
    /**
     * A plain instance created in initViewModel; its heart-rate LiveData feeds renderTimingData.
     */
    HeartRateViewModel viewModel;

    private Disposable timerDisposable;
    /**
     * Index of the point currently shown, or -1 for none. showScrollHighlight skips work while the
     * index under the handle is unchanged, and the timeout resets it so the next drag updates even
     * on the same point.
     */
    private int selectedIndex = -1; // 当前选中点
    /**
     * The average last computed by calculateAverage. It stays 0, shown as the empty placeholder,
     * until a positive value arrives, and it is put back into the value field when the redisplay
     * timer fires.
     */
    private int averageValue = 0; // 记录平均值

    @Override
    protected void initViewModel() {
        viewModel = new HeartRateViewModel();
    }

    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();

        // Only one chart is visible at a time. Outside day mode the state description row is
        // INVISIBLE rather than GONE, so it still takes its space.
        if (isDayMode()) {
            binding.llHeartRateStateDescription.setVisibility(View.VISIBLE);
            binding.chartDayHeartRate.setVisibility(View.VISIBLE);
            binding.chartHeartRate.setVisibility(View.GONE);
        } else {
            binding.llHeartRateStateDescription.setVisibility(View.INVISIBLE);
            binding.chartDayHeartRate.setVisibility(View.GONE);
            binding.chartHeartRate.setVisibility(View.VISIBLE);
        }

        binding.chartDayHeartRate.setNeedSlideTouchEvent(true);
        binding.chartDayHeartRate.setOnHandleDrawChangeListener(new ColorsGraphLineChart.OnHandleDrawChangeListener() {

            @Override
            public void onDragChange(int position) {
                Logger.debug("chartDayHeartRate onDragChange center:" + position);
                // Half the handle width is added to the reported position so the lookup uses the
                // handle's centre: position 100 with a 40px handle looks up x = 120. The handle
                // itself is placed with position as both left and top.
                int mHandleViewWidth = binding.heartRateHandleView.getWidth() / 2;
                // The second coordinate adds 20dp to that centre. Only the bar chart uses it, as
                // the second argument of setTouchPoint.
                int pickerViewMarginLeft = DensityUtils.dp2px(requireContext(), 20f);

                dragHandleView(BaseHeartRateChartFragment.this, position, position);

                highlightOnScroll(BaseHeartRateChartFragment.this, mHandleViewWidth + position, mHandleViewWidth + position + pickerViewMarginLeft);
            }


            @Override
            public void onStarted() {
                // A new drag cancels any pending redisplay, so the average does not replace the
                // value being dragged over.
                stopRedisplayTimer(BaseHeartRateChartFragment.this);
            }

            @Override
            public void onCompleted() {
                // Releasing schedules the return to the average.
                scheduleRedisplay();
            }
        });

        // The bar chart used outside day mode gets the same drag, cancel and reschedule wiring.
        binding.chartHeartRate.setOnHandleDrawChangeListener(new MultiColorBarChart.OnHandleDrawChangeListener() {

            @Override
            public void onDragChange(int position) {
                int mHandleViewWidth = binding.heartRateHandleView.getWidth() / 2;
                int pickerViewMarginLeft = DensityUtils.dp2px(requireContext(), 20f);

                dragHandleView(BaseHeartRateChartFragment.this, position, position);
                highlightOnScroll(BaseHeartRateChartFragment.this, mHandleViewWidth + position, mHandleViewWidth + position + pickerViewMarginLeft);
            }


            @Override
            public void onStarted() {
                stopRedisplayTimer(BaseHeartRateChartFragment.this);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    @Override
    protected void loadData() {
        loadChartData();
        observeHeartRateData();
    }

    /**
     * Zone totals for the page date reach renderTimingData through the view model's LiveData. The
     * request uses the same getDate() as the chart.
     */
    private void observeHeartRateData() {
        viewModel.getHeartRateLiveData().observe(this, this::renderTimingData);
        viewModel.loadDayEntity(getDate());
    }

    private void onRedisplayTimeout(Long aLong) {
        // Returns without touching views when the binding is already gone.
        if (binding == null) return;

        // Restores the state shown before any drag: the stored average, no selected point, the
        // handle parked at x = -20dp, and the page's own date text.
        setHeartRateValue(averageValue);
        selectedIndex = -1;
        binding.heartRateHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(), -20f), 0);
        // The day-mode line chart gets no clear call; only the bar chart's selection is cleared.
        if (!isDayMode()) {
            binding.chartHeartRate.clearSelection();
        }
        showDateText();
    }

    /**
     * Always writes the unit label. A value of 0 is treated as no data and shows the common_null
     * string instead of "0".
     */
    private void setHeartRateValue(int averageValue) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.band_heart_rate);
        if (averageValue == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.common_null);
            return;
        }
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(averageValue));
    }

    private void renderTimingData(TimingHeartRateEntity timingHeartRateEntity) {
        binding.customHeartRateRange.setRangeData(timingHeartRateEntity);
        // The total of the five zone counts is shown as hours and minutes. It is also passed to
        // the helpers that compute the segment colours and positions.
        final int countEnableTimes = timingHeartRateEntity.getLightCount() +
                timingHeartRateEntity.getWeightCount() +
                timingHeartRateEntity.getAerobicCount() +
                timingHeartRateEntity.getAnaerobicCount() +
                timingHeartRateEntity.getMaxCount();

        // With no counted time, both fields show the placeholder and SleepTimeCalculator is not
        // called.
        if (countEnableTimes > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, countEnableTimes);
        } else {
            binding.tvHeartRateHour.setText(R.string.common_null);
            binding.tvHeartRateMinute.setText(R.string.common_null);
        }
        int[] colors = HeartRateChartUtil.getTimingBarColors(requireActivity(), timingHeartRateEntity, countEnableTimes);
        float[] positions = HeartRateChartUtil.getTimingBarPositions(timingHeartRateEntity, countEnableTimes);
        // A new proxy rebuilds the segmented bar from the computed positions and colours on each
        // update.
        SegmentBarProxy proxy = new SegmentBarProxy();
        proxy.createBarView(binding.sbvHeartRateZone, positions, colors);
    }

    /**
     * In day mode centerX is ignored, and a negative index (no point) or the index already shown
     * leaves everything unchanged. The bar chart always receives the touch point first, even when
     * no bar is found there.
     */
    private void showScrollHighlight(int left, int centerX) {
        if (isDayMode()) {
            int index = binding.chartDayHeartRate.getIndexAt(left);

            if (index < 0 || index == selectedIndex) return;

            selectedIndex = index;

            // Line entries show their value truncated to int; bars show their maximum value
            // instead.
            setHeartRateValue((int) binding.chartDayHeartRate.getEntry(index).getValue());
            updateSelectedDate(index);
        } else {
            binding.chartHeartRate.setTouchPoint(left, centerX);
            int index = binding.chartHeartRate.getIndexAtX(left);
            if (index >= 0) {
                if (index == selectedIndex) return;
                selectedIndex = index;

                setHeartRateValue((int) binding.chartHeartRate.getSleepBean(index).getMaxValue());
                updateSelectedDate(index);
            }

        }
    }

    private void updateHandleViewPosition(int left, int top) {
        binding.heartRateHandleView.setHandlePosition(left, top);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending redisplay so the timeout callback does not run against this destroyed
        // view.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    // 3秒后恢复显示平均值
    protected void scheduleRedisplay() {
        // The timeout is delivered on the main thread because its callback updates views.
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::onRedisplayTimeout);
    }

    /**
     * Called at every drag start; null means no timer has been scheduled yet.
     */
    private void cancelRedisplayTotalSleep() {
        if (timerDisposable == null) return;
        timerDisposable.dispose();
    }

    /**
     * The handle uses the pedometer line and finger drawables. Dragging it drives the same
     * highlight and timer flow as dragging the charts, except the raw top value is passed as the
     * second coordinate.
     */
    private void initHandleView() {
        binding.heartRateHandleView.setHandleLine(R.drawable.pedometer_handle_line);
        binding.heartRateHandleView.setHandleView(R.drawable.pedometer_fingrt);
        binding.heartRateHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {

            @Override
            public void onDragChange(int left, int top) {
                dragHandleView(BaseHeartRateChartFragment.this, left, top);
                Logger.debug("heartRateHandleView onDragChange left:" + left);

                int mHandleViewWidth = binding.heartRateHandleView.getWidth() / 2;
                int pickerViewMarginLeft = DensityUtils.dp2px(requireContext(), 20f);

                highlightOnScroll(BaseHeartRateChartFragment.this, mHandleViewWidth + left, top);

            }

            @Override
            public void onStarted() {
                stopRedisplayTimer(BaseHeartRateChartFragment.this);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    private void updateSelectedDate(int index) {
        // Starts from midnight of the page date, with Sunday as first day of week, then sets the
        // subclass's field from the index. Calendar is lenient, so overflow carries into larger
        // fields: in day mode index 5 sets MINUTE to 150, which gives 02:30.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(getDate()));

        Logger.debug("updateSelectedDate index:" + index + " getDate():" + getDate().toString());
        Logger.debug("updateSelectedDate calendar last:" + calendar.getTime().toString());
        if (isDayMode()) {
            // 日视图每个点间隔30分钟
            calendar.set(getCalendarOffsetField(), index * 30);
        } else {
            // Indices are zero-based here while the field is set one-based, so index 0 sets the
            // field to 1.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        Logger.debug("updateSelectedDate calendar final:" + calendar.getTime().toString());
        setDateText(calendar.getTime());
    }

    protected void calculateAverage(List<Float> heartRateList) {
        // An empty list leaves the average and the displayed value untouched.
        if (heartRateList.isEmpty()) return;
        int validNum = 0;
        int sum = 0;
        for (float value : heartRateList) {
            // Only positive readings count; zero or negative samples are treated as missing.
            if (value > 0) {
                validNum++;
                // The compound assignment truncates the running sum to int at each step, and the
                // final division is integer division. For [70.5, 0, 80] the sum goes 70, then 150,
                // with 2 valid values, so the average is 75.
                sum += value;
            }
        }
        // If no value is positive, the previous average is kept and shown again.
        if (validNum != 0) {
            averageValue = sum / validNum;
        }
        setHeartRateValue(averageValue);
    }

    protected void setDateText(Date date) {
        // Day pages use the month-day pattern and others use year-month-day. The date is followed
        // by a space and the average-heart-rate label.
        String dateFormat = isDayMode() ? getString(R.string.date_text_pattern_md) : getString(R.string.date_text_pattern_ymd);
        String dateText = DateUtils.formatDate(date, dateFormat);
        Logger.debug("renderHeartRateDate dateText:" + dateText);
        String appendText = getString(R.string.band_average_heart_rate);
        StringBuilder builder = new StringBuilder();
        builder.append(dateText).append(" ").append(appendText);
        binding.viewDataFieldMainData.tvDate.setText(builder);
    }

    /**
     * Falls back to the current time when no arguments or no date are set, so each call may then
     * return a different instant.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    /**
     * 重绘图表
     */
    protected abstract void loadChartData();

    /**
     * True selects the line chart, minute offsets and month-day text; false selects the bar chart
     * and year-month-day text.
     */
    protected abstract boolean isDayMode();

    protected abstract void showDateText();

    /**
     * The Calendar field that updateSelectedDate sets from a point index.
     */
    protected abstract int getCalendarOffsetField();

    /**
     * An overload of setArguments that stores the date under the key getDate reads. It replaces
     * any earlier arguments bundle.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);

    }


    //  helper 方法
    static void stopRedisplayTimer(BaseHeartRateChartFragment fragment) {
        fragment.cancelRedisplayTotalSleep();
    }

    static void highlightOnScroll(BaseHeartRateChartFragment fragment, int scrollX, int scrollY) {
        fragment.showScrollHighlight(scrollX, scrollY);
    }

    static void dragHandleView(BaseHeartRateChartFragment fragment, int l, int t) {
        fragment.updateHandleViewPosition(l, t);
    }
}
