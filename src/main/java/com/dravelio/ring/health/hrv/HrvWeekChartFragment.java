/*
 * Builds the HRV week chart. buildChartData reads the records of the week holding the page date,
 * parses each day's JSON list of readings and sums it up as min, max and average in a seven-slot
 * array indexed Sunday to Saturday. loadChartData turns each slot into a bar running from the
 * day's min to its max, passes the averages to updateAverage, and hands the labels, bars and
 * overall value range to the chart view. showDateText writes the week's span with the HRV label.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.convert.HeartRateConverter;

import app.dao.TimingHrvDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.chart2.JsonUtils;

import app.chart3.BarGroup;

import app.ring.heartrate.MinMaxAverage;

/**
 * Week view of HRV: one bar per day from Sunday (index 0) to Saturday, spanning the day's lowest
 * to highest reading.
 */
public class HrvWeekChartFragment extends BaseHrvChartFragment {

    @Override
    protected void loadChartData() {
        // Labels run Sunday first, matching the slot order that getIndex produces.
        int[] weekLabelIds = new int[]{
                R.string.sunday_abbr,
                R.string.monday_abbr,
                R.string.tuesday_abbr,
                R.string.wednesday_abbr,
                R.string.thurs_abbr,
                R.string.friday_abbr,
                R.string.saturday_abbr};
        List<BarGroup> chartSleepBeans = new ArrayList<>();
        List<String> xLabelList = new ArrayList<>();
        List<Float> averages = new ArrayList<>();

        MinMaxAverage[] entries = buildChartData(getDate());
        // Both start values are replaced while scanning the days, but an empty day counts as 0 for
        // min and max. So with one day at 40–80 and the rest empty, the range becomes 0 to 80.
        float min = 220.0F;
        float max = 0.0F;

        for (int i = 0; i < entries.length; i++) {
            List<BarGroup.BarSegment> segments = new ArrayList<>();
            float highSection = 0;
            float lowSection = 0;
            float average = 0;
            // An empty day keeps zeros and still adds a zero-height bar and a 0 average, so the
            // chart always gets seven groups.
            if (entries[i] != null) {
                highSection = entries[i].getMax();
                lowSection = entries[i].getMin();
                average = entries[i].getAverage();
            }
            float height = highSection - lowSection;
            // A flat day with readings still gets a bar one unit tall.
            if (height == 0 && average > 0) {
                height = 1;
            }
            // The segment starts at the day's min and rises by the spread, e.g. 42 to 75 gives a
            // bar from 42 that is 33 tall.
            segments.add(new BarGroup.BarSegment(lowSection, height, R.color.indigoPurple, R.color.chartOuterBorder));

            averages.add(average);
            chartSleepBeans.add(new BarGroup(i + "", segments, (int) average));
            if (max < highSection) {
                max = highSection;
            }
            if (min > lowSection) {
                min = lowSection;
            }
        }
        updateAverage(averages);

        for (int labelId : weekLabelIds) {
            xLabelList.add(getString(labelId));
        }

        binding.hrvBarChart.setXLabelList(xLabelList);
        binding.hrvBarChart.setChartSleepBeans(chartSleepBeans);
        binding.hrvBarChart.setValueRange((int) min, (int) max);
    }

    /**
     * Min, max and average of each day of the week holding the date; days without a record stay
     * null.
     */
    private MinMaxAverage[] buildChartData(Date date) {
        List<TimingHrvEntity> list = new TimingHrvDao().findByWeek(date);
        MinMaxAverage[] entries = new MinMaxAverage[7];
        for (TimingHrvEntity entity : list) {
            int position = getIndex(entity.getDate());
            // A slot past the array ends the loop, so records after it are skipped as well.
            if (entries.length <= position) {
                break;
            }
            // The record's readings are stored as a JSON array of integers.
            Integer[] hrvList = JsonUtils.fromJson(entity.getHrvStr(), Integer[].class);
            // The summary holds min at 0, max at 1 and average at 2.
            int[] item = HeartRateConverter.getMinMaxAverage(Arrays.asList(hrvList));
            MinMaxAverage bean = new MinMaxAverage();
            bean.setMin(item[0]);
            bean.setMax(item[1]);
            bean.setAverage(item[2]);
            // When two records fall on the same day, the later one is left in the slot.
            entries[position] = bean;
        }
        return entries;
    }

    /**
     * Maps the day number, Sunday 1 to Saturday 7 (the pager tests it against Calendar.SATURDAY),
     * to slots 0 to 6.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected void showDateText() {
        String day = getString(R.string.pattern_m_d);
        String hourTag = getString(R.string.hrv);
        // Both ends come from the week holding the page date, so every date in a week gives the
        // same span.
        Date startDate = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date endDate = DateUtils.getLastDayOfWeek(getDate()).getTime();
        String date = DateUtils.formatDate(startDate, day) + "-" + DateUtils.formatDate(endDate, day) + " " + hourTag;
        binding.viewDataFieldMainData.tvDate.setText(date);
    }

    @Override
    protected boolean isDayView() {
        return false;
    }
}
