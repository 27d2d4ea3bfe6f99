/*
 * Builds a month of daily HRV ranges for a bar chart. buildChartData reads the month's timed HRV
 * entries from the database and reduces each entry's JSON list of readings to min, max and
 * average. It stores each summary at the slot for that entry's day of the month. loadChartData
 * turns each day slot into one floating bar from min to max, passes the daily averages to
 * updateAverage, and picks the x-axis labels and value range before handing everything to the
 * chart. showDateText shows the month's first-to-last-day span.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.databinding.FragmentHrvChartStatisticsBinding;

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

public class HrvMonthChartFragment extends BaseHrvChartFragment {

    @Override
    protected void loadChartData() {
        List<BarGroup> chartSleepBeans = new ArrayList<>();
        List<String> xLabelList = new ArrayList<>();
        List<Float> averages = new ArrayList<>();

        MinMaxAverage[] entries = buildChartData(getDate());
        // min starts at 220 and max at 0 so that real values replace them. A day without data
        // contributes 0 to both, so the lower bound drops to 0 as soon as any day in the month is
        // empty.
        float min = 220.0F;
        float max = 0.0F;

        for (int i = 0; i < entries.length; i++) {
            List<BarGroup.BarSegment> segments = new ArrayList<>();
            float highSection = 0;
            float lowSection = 0;
            float average = 0;
            if (entries[i] != null) {
                highSection = entries[i].getMax();
                lowSection = entries[i].getMin();
                average = entries[i].getAverage();
            }
            // A day where min equals max still gets a visible bar of height 1 if its average is
            // positive. For example, min 45, max 45 and average 45 draws a bar from 45 to 46. An
            // empty day gets height 0.
            float height = highSection - lowSection;
            if (height == 0) {
                if (average > 0) {
                    height = 1;
                } else {
                    height = 0;
                }
            }
            segments.add(new BarGroup.BarSegment(lowSection, height, R.color.indigoPurple, R.color.chartOuterBorder));
            
            averages.add(average);
            // Each bar group is keyed by its zero-based day index and carries the average
            // truncated to int.
            chartSleepBeans.add(new BarGroup(i + "", segments, (int) average));
            if (max < highSection) {
                max = highSection;
            }
            if (min > lowSection) {
                min = lowSection;
            }
        }
        updateAverage(averages);

        int totalDay = DateUtils.getDaysInMonth(getDate());
        // Labels day 1 and every multiple of 5 below the month length, skipping 30, and then
        // always adds the last day. A 31-day month gives 1, 5, 10, 15, 20, 25, 31; a 28-day month
        // gives 1, 5, 10, 15, 20, 25, 28.
        for (int i = 1; i < totalDay; i++) {
            if (i != 1) {
                if (i % 5 != 0) {
                    continue;
                }
            }

            if (i == 30) {
                continue;
            }

            xLabelList.add(i + "");
        }
        xLabelList.add(totalDay + "");

        binding.hrvBarChart.setXLabelList(xLabelList);
        binding.hrvBarChart.setChartSleepBeans(chartSleepBeans);
        // The range comes from the extremes found above, truncated to int.
        binding.hrvBarChart.setValueRange((int) min, (int) max);

    }

    private MinMaxAverage[] buildChartData(Date date) {
        TimingHrvDao timingHrvDao = new TimingHrvDao();
        List<TimingHrvEntity> list = timingHrvDao.findByMonth(date);
        int daysInMonth = DateUtils.getDaysInMonth(date);
        // Slots for days with no entry stay null, and loadChartData draws them as empty bars.
        MinMaxAverage[] hr = new MinMaxAverage[daysInMonth];
        for (TimingHrvEntity entity : list) {
            int position = getIndex(entity.getDate());
            // An entry whose day index falls past the end of the array stops the loop, so no
            // entries after it are read.
            if (daysInMonth <= position) {
                break;
            }
            Integer[] hrvList = JsonUtils.fromJson(entity.getHrvStr(), Integer[].class);
            // The summary holds min at 0, max at 1 and average at 2.
            int[] item = HeartRateConverter.getMinMaxAverage(Arrays.asList(hrvList));
            MinMaxAverage bean = new MinMaxAverage();
            bean.setAverage(item[2]);
            bean.setMin(item[0]);
            bean.setMax(item[1]);
            // A later entry for the same day overwrites the earlier one's summary.
            hr[position] = bean;
        }
        return hr;
    }

    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected void showDateText() {
        String day = getString(R.string.pattern_m_d);
        String hourTag = getString(R.string.hrv);
        Date currentDate = DateUtils.getFirstDayOfMonth(getDate()).getTime();
        Date previousDate = DateUtils.getLastDayOfMonth(getDate()).getTime();

        String beginDate = DateUtils.formatDate(currentDate, day);
        String endDate = DateUtils.formatDate(previousDate, day);
        String date = (beginDate + "-" + endDate + " " + hourTag);
        binding.viewDataFieldMainData.tvDate.setText(date);
    }

    @Override
    protected boolean isDayView() {
        return false;
    }
}
