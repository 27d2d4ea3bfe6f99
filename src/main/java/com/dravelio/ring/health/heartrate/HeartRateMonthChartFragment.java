/*
 * Draws one month of heart-rate history as one bar per day, each spanning that day's minimum to
 * maximum rate and carrying its average. buildDailyStats reads the month's stored entities,
 * decodes each day's JSON list of readings into min, max and average, and files them by day of
 * month. loadChartData turns those slots into bars, passes the averages to calculateAverage,
 * builds the day-number axis labels and sets the chart's value range. showDateText shows the
 * first-to-last-day span of the month that getDate falls in.
 */
package com.dravelio.ring.health.heartrate;

import logging.Logger;
import app.chart2.JsonUtils;
import app.chart3.BarGroup;
import app.convert.HeartRateConverter;
import app.dao.HeartRateRepository2;
import app.ring.heartrate.MinMaxAverage;
import app.util.DateUtils;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HeartRateMonthChartFragment extends BaseHeartRateChartFragment {
    /**
     * Day of month is 1-based, so the 1st maps to slot 0 and the 31st to slot 30.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    /**
     * Returns one slot per day of the month, and days with no stored entity stay null. hr is read
     * as [min, max, average], and a later entity for the same day overwrites an earlier one.
     */
    private MinMaxAverage[] buildDailyStats(Date date) {
        List<TimingHeartRateEntity> data = new HeartRateRepository2().getMonthly(date);
        int maxIndex = DateUtils.getDaysInMonth(date);
        MinMaxAverage[] summaries = new MinMaxAverage[maxIndex];
        for (TimingHeartRateEntity entity : data) {
            int index = getIndex(entity.getDate());
            // break ends the whole loop, so entries after one that falls beyond the month's last
            // slot are not read either.
            if (maxIndex <= index) break;
            List<Integer> hrList = JsonUtils.fromJsonList(entity.getHeartRate(), Integer[].class);
            int[] hr = HeartRateConverter.getMinMaxAverage(hrList);

            MinMaxAverage summary = new MinMaxAverage();
            summary.setMax(hr[1]);
            summary.setMin(hr[0]);
            summary.setAverage(hr[2]);
            summaries[index] = summary;
        }
        return summaries;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected void showDateText() {
        String format = getString(R.string.sleep_statistic_fragment_date_format);
        String formatAdd = getString(R.string.sleep_statistic_fragment_week_add);

        Date startDate = DateUtils.getFirstDayOfMonth(getDate()).getTime();
        Date endDate = DateUtils.getLastDayOfMonth(getDate()).getTime();
        String startStr = DateUtils.formatDate(startDate, format);
        String endStr = DateUtils.formatDate(endDate, format);

        String textDate = startStr + "-" + endStr + " " + formatAdd;
        binding.viewDataFieldMainData.tvDate.setText(textDate);
    }

    @Override
    protected void loadChartData() {
        List<String> lineListName = new ArrayList<>();
        List<BarGroup> sleepBeanList = new ArrayList<>();
        List<Float> averages = new ArrayList<>();
        MinMaxAverage[] summaries = buildDailyStats(getDate());

        // min starts at 220 so the first real day replaces it, but days with no data add 0 as
        // their minimum, so one empty day pulls the range floor down to 0.
        float max = 0f, min = 220f;
        for (int index = 0; index < summaries.length; index++) {
            List<BarGroup.BarSegment> barSegments = new ArrayList<>();
            MinMaxAverage summary = summaries[index];

            float hrMax = 0, hrMin = 0, restHr = 0;
            if (summary != null) {
                hrMax = summary.getMax();
                hrMin = summaries[index].getMin();
                restHr = summaries[index].getAverage();
                Logger.debug("HeartRateMonthChartFragment getHeartRateData i: " + index + " max: " + hrMax + " min: " + hrMin + " max - min: " + (hrMax - hrMin) + " average: " + restHr);
            }
            float height = hrMax - hrMin;
            // A flat day (min equals max) with an average above 0 gets a 1-unit bar so it stays
            // visible, while a day with no data keeps height 0.
            if (height == 0) {
                if (restHr > 0) {
                    height = 1;
                } else {
                    height = 0;
                }
            }

            barSegments.add(new BarGroup.BarSegment(
                    hrMin,
                    height,
                    R.color.chart_heart_rate_bar_bg_light,
                    R.color.chart_heart_rate_bar_indicator
            ));

            averages.add(restHr);

            // The bar label is the 0-based slot index, not the calendar day; the visible axis text
            // comes from lineListName.
            BarGroup bean = new BarGroup((index) + "",
                    barSegments, (int) restHr
            );

            sleepBeanList.add(bean);
            if (max < hrMax) {
                max = hrMax;
            }
            if (min > hrMin) {
                min = hrMin;
            }
        }
        calculateAverage(averages);

        int maxCount = DateUtils.getDaysInMonth(getDate());
        // Adds 1 and each multiple of 5 below the day count except 30, then always the last day. A
        // 31-day month gives 1,5,10,15,20,25,31 and a 30-day month gives 1,5,10,15,20,25,30, so 30
        // never sits next to 31.
        for (int i = 1; i < maxCount; i++) {
            if (i == 1 || i % 5 == 0) {
                if (i != 30) {
                    lineListName.add(i + "");
                }
            }
        }
        lineListName.add(maxCount + "");
        binding.chartHeartRate.setXLabelList(lineListName);
        binding.chartHeartRate.setChartSleepBeans(sleepBeanList);
        binding.chartHeartRate.setValueRange((int) min, (int) max);
    }
}
