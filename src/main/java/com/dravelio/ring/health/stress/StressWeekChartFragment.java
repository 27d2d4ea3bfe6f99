/*
 * Builds the weekly stress bar chart. It reads the week's timing-stress records for getDate() and
 * turns each record's JSON list of readings into a min, max and average in one of seven weekday
 * slots. It then draws a floating bar per weekday from min to max. The daily averages go to
 * showAverageStress, the x-axis shows short weekday names from Sunday to Saturday, and the value
 * range spans the lowest and highest daily values. showDateText labels the page with the week's
 * first and last dates.
 */
package com.dravelio.ring.health.stress;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.chart3.BarGroup;
import app.convert.HeartRateConverter;
import app.dao.TimingStressDao;
import app.ring.heartrate.MinMaxAverage;
import app.chart2.JsonUtils;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StressWeekChartFragment extends BaseStressChartFragment {
    /**
     * Filled in initBinding and read by loadChartData, so loadChartData must run after initBinding
     * or its loop over this array fails on null.
     */
    protected int[] weekLabelIds;

    /**
     * Zero-based slot taken from DateUtils.getDayOfWeek (Sunday first, as the weeks run); the
     * labels below begin on Sunday too.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfWeek(date) - 1;
    }

    private MinMaxAverage[] getStressArray(Date date) {
        List<TimingStressEntity> list = new TimingStressDao().findByWeek(date);
        MinMaxAverage[] arr = new MinMaxAverage[7];
        for (TimingStressEntity entity : list) {
            Date measureDate = entity.getDate();
            int index = getIndex(measureDate);
            // Stops reading at the first record whose slot lies past the seventh.
            if (7 <= index) {
                break;
            }
            Integer[] stressList = JsonUtils.fromJson(entity.getStressStr(), Integer[].class);
            // The result is read as [min, max, average], and that order decides which setter gets
            // which index below.
            int[] minMaxAverageArray = HeartRateConverter.getMinMaxAverage(Arrays.asList(stressList));

            MinMaxAverage s = new MinMaxAverage();
            s.setMax(minMaxAverageArray[1]);
            s.setMin(minMaxAverageArray[0]);
            s.setAverage(minMaxAverageArray[2]);

            // A second record on the same weekday overwrites the first, and weekdays without one
            // stay null.
            arr[index] = s;

        }
        return arr;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        weekLabelIds = new int[]{R.string.sunday_short, R.string.monday_short, R.string.tuesday_short, R.string.wednesday_short, R.string.thursday_short,
        R.string.friday_short, R.string.saturday_short};
    }

    @Override
    protected void loadChartData() {
        List<String> xAxis = new ArrayList<>();
        List<BarGroup> barGroupList = new ArrayList<>();
        List<Float> averageStressList = new ArrayList<>();
        MinMaxAverage[] stressArray = getStressArray(getDate());
        float maxDailyStress = 0f;
        // The first slot replaces both starting bounds. An empty weekday counts as 0, so any gap
        // drops the lower bound of the range to 0.
        float minDailyStress = 220f;
        for (int i = 0; i < stressArray.length; i++) {
            List<BarGroup.BarSegment> barSegments = new ArrayList<>();
            float dayMax;
            float dayMin;
            float dayAverage;
            if (stressArray[i] != null) {
                dayMax = stressArray[i].getMax();
                dayMin = stressArray[i].getMin();
                dayAverage = stressArray[i].getAverage();
            } else {
                dayMax = 0f;
                dayMin = 0f;
                dayAverage = 0f;
            }
            // Each bar starts at the minimum with height max minus min, so 30 and 70 give a bar
            // from 30 to 70. If all readings match (55 each, say), the height becomes 1 so the day
            // still shows. An empty slot keeps height 0.
            float diff = dayMax - dayMin;
            if (diff == 0.0) {
                if (dayAverage > 0) {
                    diff = 1.0f;
                } else {
                    diff = 0.0f;
                }
            }
            barSegments.add(new BarGroup.BarSegment(dayMin, diff, R.color.common_gray_light, R.color.stress_measure_bar));
            averageStressList.add(dayAverage);
            // The label is the slot index 0 to 6, and the average is truncated to int.
            BarGroup barGroup = new BarGroup(i + "", barSegments, (int) dayAverage);
            barGroupList.add(barGroup);

            if (maxDailyStress < dayMax) {
                maxDailyStress = dayMax;
            }
            if (minDailyStress > dayMin) {
                minDailyStress = dayMin;
            }
        }
        showAverageStress(averageStressList);
        // Seven labels in the same Sunday-first order as the slots.
        for (int labelId : weekLabelIds) {
            xAxis.add(getString(labelId));
        }
        binding.chartStress.setXLabelList(xAxis);
        binding.chartStress.setChartSleepBeans(barGroupList);
        binding.chartStress.setValueRange((int) minDailyStress, (int) maxDailyStress);
    }

    @Override
    protected boolean isDayChart() {
        return false;
    }

    @Override
    protected void showDateText() {
        String pattern = getString(R.string.common_format_month_bracket);
        String unit = getString(R.string.unit_day);
        Date weekStartDate = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date weekEndDate = DateUtils.getLastDayOfWeek(getDate()).getTime();
        // The week's start and end dates use the same pattern as the month view, joined into a
        // "start-end unit" text.
        String startDate = DateUtils.formatDate(weekStartDate, pattern);
        String endDate = DateUtils.formatDate(weekEndDate, pattern);

        binding.viewDataFieldMainData.tvDate.setText(startDate + "-" + endDate + " " + unit);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }
}
