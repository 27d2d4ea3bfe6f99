/*
 * Draws a month bar chart of blood oxygen. loadDayValues reads the stored records for the
 * fragment's month, turns each record's JSON list of readings into a min, max and average, and
 * files the result under its day of the month. loadChartData turns each day into one floating bar
 * that runs from the min to the max and carries the day's average. It then sets sparse x-axis
 * labels and fixes the value axis at 85 to 100. showDateText puts the month's first-to-last-day
 * span in the header.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.chart3.BarGroup;
import app.convert.HeartRateConverter;
import app.dao.BloodOxygenRepository;
import app.ring.heartrate.MinMaxAverage;
import app.chart2.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenMonthChartFragment extends BaseBloodOxygenChartFragment {

    @Override
    protected void loadChartData() {
        // xValues gets only the sparse axis labels, while list gets exactly one bar group per day
        // of the month.
        List<String> xValues = new ArrayList<>();
        List<BarGroup> list = new ArrayList<>();

        List<Float> timingList = new ArrayList<>();
        float max = 0;
        float min = 220;
        MinMaxAverage[] dailyStats = loadDayValues(getDate());
        // There is one slot per day of the month. A null slot means no record for that day, so
        // max, min and average stay 0 and the bar is empty.
        for (int i = 0; i < dailyStats.length; i++) {
            List<BarGroup.BarSegment> barSegmentList = new ArrayList<>();

            MinMaxAverage entry = dailyStats[i];

            float maxV = 0;
            float minV = 0;
            float timingV = 0;

            if (entry != null) {
                // The entry holds the day's max, min and average.
                maxV = entry.getMax();
                minV = entry.getMin();
                timingV = entry.getAverage();
            }
            float v = maxV - minV;
            // a day whose min equals max still gets a visible bar
            if (v == 0) {
                if (timingV > 0) {
                    v = 1;
                }
            }
            // The segment starts at the min and is v tall. For example, min 94 and max 98 give a
            // bar from 94 to 98. Min and max both 96 with average 96 give a bar from 96 of height
            // 1.
            BarGroup.BarSegment segment = new BarGroup.BarSegment(minV, v, R.color.blood_oxygen_main, R.color.month_blood_oxygen_min);
            barSegmentList.add(segment);
            // Empty days add a 0 too, so timingList stays index-aligned with the days.
            timingList.add(timingV);
            // The group is labelled by its zero-based day index, so the 1st is labelled "0", and
            // it carries the average as an int.
            BarGroup heartRateBeans = new BarGroup(i + "", barSegmentList, (int) timingV);
            list.add(heartRateBeans);
            if (max < maxV) {
                max = maxV;
            }
            if (min > minV) {
                min = minV;
            }
        }

        // 算均值
        computeAverage(timingList);

        int daysInMonth = DateUtils.getDaysInMonth(getDate());
        // Labels go on day 1 and on every multiple of 5 below the last day except 30, and the last
        // day is always added after the loop. A 31-day month gives 1, 5, 10, 15, 20, 25, 31, and a
        // 28-day month gives 1, 5, 10, 15, 20, 25, 28.
        for (int i = 1; i < daysInMonth; i++) {
            if (i == 1 || i % 5 == 0) {
                if (i != 30) {
                    xValues.add(i + "");
                }
            }
        }
        xValues.add(daysInMonth + "");

        binding.chartBloodOxygen.setXLabelList(xValues);
        binding.chartBloodOxygen.setChartSleepBeans(list);
        binding.chartBloodOxygen.setValueRange(85, 100);
    }
    
    private MinMaxAverage[] loadDayValues(Date date) {
        List<TimingBloodOxygenEntity> monthlies = new BloodOxygenRepository().getMonthly(date);
        int daysInMonth = DateUtils.getDaysInMonth(date);
        MinMaxAverage[] dayValues = new MinMaxAverage[daysInMonth];
        for (TimingBloodOxygenEntity monthly : monthlies) {
            // The day of the month minus one gives the slot, so the 1st maps to slot 0.
            int index = getIndex(monthly.getDate());
            // An entry beyond the month's last slot stops the loop, so no entries after it are
            // read. A later entry for the same day replaces an earlier one.
            if (daysInMonth <= index) {
                break;
            }
            Integer[] sourceValues =
                    JsonUtils.fromJson(monthly.getBloodOxygenStr(), Integer[].class);
            // [0] min, [1] max, [2] average
            int[] computeValues = HeartRateConverter.getMinMaxAverage(Arrays.asList(sourceValues));
            MinMaxAverage value = new MinMaxAverage();
            value.setMax(computeValues[1]);
            value.setMin(computeValues[0]);
            value.setAverage(computeValues[2]);
            dayValues[index] = value;
        }
        return dayValues;
    }

    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    @Override
    protected void showDateText() {
        String pattern = getString(R.string.date_format_month);
        String unit = getString(R.string.blood_oxygen_month_unit);
        String start = DateUtils.formatDate(DateUtils.getFirstDayOfMonth(getDate()).getTime(), pattern);
        String end = DateUtils.formatDate(DateUtils.getLastDayOfMonth(getDate()).getTime(), pattern);
        // The header shows the month's first and last day joined by "-", followed by the unit
        // text.
        binding.viewDataFieldMainData.tvDate.setText(start +"-"+end+" "+unit);
    }

    @Override
    protected int getCalendarOffsetField() {
        return 5;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }
}
