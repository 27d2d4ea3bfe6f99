/*
 * Shows skin temperature for one date as a line chart or a bar chart, chosen by isDayChart, with
 * subclasses supplying the data, header text and the Calendar field that chart indexes map to.
 * Dragging a chart or the handle cancels any pending timer, moves the handle and renders the value
 * and date of each newly reached index. Releasing starts a 3 second timer that restores the stored
 * average, clears the selection and resets the header. The date comes from the extra_date
 * argument, or the current time when there is none.
 */
package com.dravelio.ring.health.skintemperature;

import android.os.Bundle;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.databinding.FragmentSkinTempChartStatisticsBinding;

import app.convert.TemperatureConverter;
import app.prefs.TemperatureUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;

import mainthread.MainThreadScheduler;

import logging.Logger;

public abstract class BaseSkinTempChartFragment extends BaseVbFragment<FragmentSkinTempChartStatisticsBinding> {

    /**
     * Last average set by updateAverage; 0 means no data, which renderTemperature shows as the
     * no-data text.
     */
    private float averageTemperature = 0.0f;
    /**
     * Chart index last rendered, or -1 for none; showScrollHighlight skips repeat work for the
     * same index.
     */
    private int selectedIndex = -1;
    /**
     * Pending redisplay timer, disposed when a new drag starts and when the view is destroyed.
     */
    private Disposable timerDisposable;

    @Override
    protected void initBinding() {

        initHandleView();

        showDateText();
        if (isDayChart()) {
            binding.chartDaySkinTemp.setVisibility(View.VISIBLE);
            binding.skinTempBarChart.setVisibility(View.GONE);
        } else {
            binding.chartDaySkinTemp.setVisibility(View.GONE);
            binding.skinTempBarChart.setVisibility(View.VISIBLE);
        }
        binding.viewDataFieldMainData.llDataPartThree.setVisibility(View.VISIBLE);

        binding.chartDaySkinTemp.setNeedSlideTouchEvent(true);
        binding.chartDaySkinTemp.setOnHandleDrawChangeListener(new ColorsGraphLineChart.OnHandleDrawChangeListener() {
            @Override
            public void onStarted() {
                // Cancel a pending redisplay so the 3 second timer cannot overwrite the value
                // picked during this drag.
                stopRedisplayTimer();
            }

            @Override
            public void onDragChange(int point) {
                int handleViewWidthHalf = binding.skinTempHandleView.getWidth() / 2;
                int margin = DensityUtils.dp2px(requireContext(),20);
                updateHandleViewPosition(point, point);
                // Index lookup uses the handle's centre; the y passed on adds 20 dp and only the
                // bar chart reads it. Example: point 100, a 40 px handle and 2x density give
                // scrollX 120 and y 160.
                int scrollX = point + handleViewWidthHalf;
                showScrollHighlight(scrollX, margin + scrollX);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
        binding.skinTempBarChart.setOnHandleDrawChangeListener(new MultiColorBarChart.OnHandleDrawChangeListener() {
            @Override
            public void onStarted() {
                stopRedisplayTimer();
            }

            @Override
            public void onDragChange(int point) {
                int handleViewWidthHalf = binding.skinTempHandleView.getWidth() / 2;
                int margin = DensityUtils.dp2px(requireContext(),20);
                updateHandleViewPosition(point, point);
                int scrollX = point + handleViewWidthHalf;
                showScrollHighlight(scrollX, margin + scrollX);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    @Override
    protected void loadData() {
        loadChart();
    }

    /**
     * true selects the line chart, the hour:minute header format and index * 30 in
     * updateSelectedDate; false selects the bar chart, the month-day-year format and index + 1.
     */
    protected abstract boolean isDayChart();

    /**
     * Calendar field that updateSelectedDate sets from a chart index.
     */
    protected abstract int getCalendarOffsetField();

    /**
     * Reads the Date stored by setArguments(Date) under extra_date, falling back to the current
     * time when there are no arguments or no date.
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

    protected abstract void showDateText();

    protected abstract void loadChart();

    // 拖动结束 3 秒后恢复显示平均值
    protected void scheduleRedisplay() {
        // observeOn moves the timer callback to the main thread because it touches views.
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(aLong->{
                    if (binding == null) {
                        return;
                    }
                    renderTemperature(averageTemperature);
                    selectedIndex = -1;
                    // Moves the handle to x = -20 dp, left of its origin.
                    binding.skinTempHandleView.setHandlePosition(DensityUtils.dp2px(requireContext(),-20), 0);
                    // Only the bar chart's selection is cleared here; the line chart has no clear
                    // call.
                    if (!isDayChart()) {
                        binding.skinTempBarChart.clearSelection();
                    }
                    showDateText();
                });
    }

    private void stopRedisplayTimer() {
        if (timerDisposable == null) {
            return;
        }
        timerDisposable.dispose();
    }

    protected void showSelectedDate(Date date) {

        String dayText;
        if (isDayChart()) {
            dayText = DateUtils.formatDate(date, getString(R.string.date_format_hour_minute));
        } else {
            dayText = DateUtils.formatDate(date, getString(R.string.date_format_MM_dd_yyyy));
        }
        String measureTime = getString(R.string.skin_temp_measure_time);
        binding.viewDataFieldMainData.tvDate.setText(dayText + " " + measureTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispose the timer so its callback cannot run against a destroyed view.
        if (timerDisposable == null) {
            return;
        }
        timerDisposable.dispose();
    }

    /**
     * Averages only positive values, treating 0 or below as missing: [36.0, 0, 35.0] gives 71 / 2
     * = 35.5. An empty list returns without rendering; a list with no positive value keeps and
     * renders the previous average.
     */
    protected void updateAverage(List<Float> scoreList) {
        if (scoreList.isEmpty()) {
            return;
        }
        float total = 0;
        int count = 0;
        for (float dayScore : scoreList) {
            if (dayScore > 0.f) {
                count += 1;
                total += dayScore;
            }
        }
        if (count != 0) {
            averageTemperature = total / count;
        }
        renderTemperature(averageTemperature);
    }

    private void renderTemperature(float temperature){
        Logger.info("renderSkinTemp: "+temperature);

        // Unit labels are set before the zero check so they follow the current unit even when
        // there is no data.
        if (TemperatureUnit.isFahrenheit()) {
            binding.viewDataFieldMainData.tvDataPartOneUnit.setText("℉");
            binding.viewDataFieldMainData.tvDataPartThreeUnit.setText("℉");
        } else {
            binding.viewDataFieldMainData.tvDataPartOneUnit.setText("℃");
            binding.viewDataFieldMainData.tvDataPartThreeUnit.setText("℃");
        }

        // Exactly 0 is treated as no data in both slots.
        if(temperature == 0){
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.no_data);
            binding.viewDataFieldMainData.tvDataPartThreeValue.setText(R.string.no_data);
            return;
        }

        // Part one shows the value as given and part three shows this reverse-calibrated value;
        // both are treated as Celsius and converted together when the unit is Fahrenheit.
        float skinTemp = TemperatureConverter.reverseCalibrateTemperature(temperature);

        float realTemperature = temperature;
        float realSkinTemp = skinTemp;
        if (TemperatureUnit.isFahrenheit()) {
            realTemperature = TemperatureUnit.toFahrenheit(temperature);
            realSkinTemp = TemperatureUnit.toFahrenheit(skinTemp);
        }

        String tempValue = NumberFormatter.formatValue(realTemperature);
        String skinTempValue = NumberFormatter.formatValue(realSkinTemp);
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(tempValue);
        binding.viewDataFieldMainData.tvDataPartThreeValue.setText(skinTempValue);
    }

    /**
     * Lets the user drag the handle itself; it moves to the touch point and highlights the index
     * under its centre, passing the raw y for the bar chart.
     */
    private void initHandleView(){
        binding.skinTempHandleView.setHandleLine(R.drawable.bg_heart_rate_data_drag_handle_line);
        binding.skinTempHandleView.setHandleView(R.drawable.ic_heart_rate_data_drag_handle);
        binding.skinTempHandleView.setOnHandleDrawChangeListener(new HandleView.DrawChangeListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onDragChange(int x, int y) {
                updateHandleViewPosition(x,y);
                int handleViewWidthHalf = binding.skinTempHandleView.getWidth()/2;
                int margin = DensityUtils.dp2px(requireContext(),20);
                showScrollHighlight(x + handleViewWidthHalf, y);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    /**
     * Maps a touch to a chart index, then renders that point's value and date; a negative index or
     * the index already shown stops early.
     */
    private void showScrollHighlight(int scrollX, int scrollY) {
        int position;
        if (isDayChart()){
            position = binding.chartDaySkinTemp.getIndexAt(scrollX);
            if (position < 0) {
                return;
            }
            if (position == selectedIndex) {
                return;
            }
            selectedIndex = position;
            float value = binding.chartDaySkinTemp.getEntry(position).getValue();
            renderTemperature(value);
            updateSelectedDate(position);
        }else {
            MultiColorBarChart barChart = binding.skinTempBarChart;
            // The bar chart gets the touch point before the index checks, so it is updated even
            // when no new index is rendered.
            barChart.setTouchPoint(scrollX, scrollY);
            position = binding.skinTempBarChart.getIndexAtX(scrollX);
            if (position < 0) {
                return;
            }
            if (position == selectedIndex) {
                return;
            }
            selectedIndex = position;
            float averageTemp = binding.skinTempBarChart.getSleepBean(position).getMaxValue();
            renderTemperature(averageTemp);
            updateSelectedDate(position);
        }
    }

    private void updateHandleViewPosition(int x,int y) {
        binding.skinTempHandleView.setHandlePosition(x, y);
    }

    /**
     * Builds the selected point's time from the start of getDate's day, with the subclass field
     * set from the index.
     */
    private void updateSelectedDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.getStartOfDay(getDate()));
        if (isDayChart()) {
            // Calendar is lenient by default and rolls minutes over, so index 3 gives minute 90,
            // shown as 01:30.
            calendar.set(getCalendarOffsetField(), index * 30);
        } else {
            // index + 1 turns a 0-based index into a 1-based field value; with Sunday as first day
            // of week, index 0 under DAY_OF_WEEK is Sunday.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        showSelectedDate(calendar.getTime());
    }

    /**
     * Stores the date under extra_date for getDate, replacing any earlier arguments.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        this.setArguments(bundle);
    }
}
