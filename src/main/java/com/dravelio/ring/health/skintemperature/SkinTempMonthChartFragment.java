/*
 * Draws one month of skin temperature as a bar chart with one bar per calendar day.
 * buildSkinTempData reads the month's stored timing records, parses each record's JSON array of
 * temperatures, and reduces it to a min, max and average stored in the slot for that record's day.
 * loadChart turns each slot into a bar from min to max, hands the daily averages to updateAverage,
 * and sets sparse day labels. showDateText writes the month's first-to-last-day range into the
 * header.
 */
package com.dravelio.ring.health.skintemperature;

import app.chart3.BarGroup;
import app.chart2.JsonUtils;
import app.convert.TemperatureConverter;
import app.dao.TimingTemperatureDao;
import app.ring.heartrate.MinMaxAverage;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.util.DateUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SkinTempMonthChartFragment extends BaseSkinTempChartFragment {


    private int getIndex(Date date) {
        // Day 1 maps to slot 0 and day 31 to slot 30.
        return DateUtils.getDayOfMonth(date) - 1;
    }

    private MinMaxAverage[] buildSkinTempData(Date date) {
        TimingTemperatureDao timingTemperatureDao = new TimingTemperatureDao();

        List<TimingTemperatureEntity> temperatureEntityList = timingTemperatureDao.findByMonth(date);


        // One slot per day of this month; days with no record stay null.
        int monthLength = DateUtils.getDaysInMonth(date);
        MinMaxAverage[] bodyTempValue = new MinMaxAverage[monthLength];

        for (TimingTemperatureEntity temperatureEntity : temperatureEntityList) {
            int index = getIndex(temperatureEntity.getDate());
            // Stops at the first record whose day falls past the array, and records after it are
            // not read.
            if (bodyTempValue.length <= index) {
                break;
            }
            Float[] temperatures = JsonUtils.fromJson(temperatureEntity.getTemperatureStr(), Float[].class);
            // The converter's result holds min at 0, max at 1 and average at 2, as the setters
            // below read them.
            float[] japan = TemperatureConverter.getMinMaxAverage(Arrays.asList(temperatures));


            MinMaxAverage bandBodyTempConfigInfo = new MinMaxAverage();
            bandBodyTempConfigInfo.setMax(japan[1]);
            bandBodyTempConfigInfo.setMin(japan[0]);
            bandBodyTempConfigInfo.setAverage(japan[2]);
            // A later record for the same day overwrites the earlier one in this slot.
            bodyTempValue[index] = bandBodyTempConfigInfo;
        }

        return bodyTempValue;
    }

    @Override
    protected void loadChart() {
        List<String> valueList = new ArrayList<>();
        List<BarGroup> list = new ArrayList<>();
        List<Float> dailyAverages = new ArrayList<>();

        MinMaxAverage[] bodyTempValue = buildSkinTempData(getDate());

        float max = 0;
        float min = 220;

        for (int i = 0; i < bodyTempValue.length; i++) {//从0开始
            List<BarGroup.BarSegment> stackBars = new ArrayList<>();
            float dayMax = 0;
            float dayMin = 0;
            float dayAverage = 0;

            // Days with no data keep min, max and average at 0.
            if (bodyTempValue[i] != null) {
                MinMaxAverage info = bodyTempValue[i];
                dayMax = info.getMax();
                dayMin = info.getMin();
                dayAverage = info.getAverage();
                Logger.info( "SkinTempMonthChartFragment getSkinTempData i: " + i + " max: " + dayMax + " min: " + dayMin
                        + " max - min: " + (dayMax - dayMin) + " average: " + dayAverage);

            }

            // Example: min 33.1 and max 34.6 give a bar 1.5 tall that starts at 33.1.
            float diff = dayMax - dayMin;
            // When max equals min, a positive average still gets a bar of height 1 so a
            // single-value day stays visible, while an empty day keeps height 0.
            if (diff == 0) {
                diff = 0;
                if (dayAverage > 0) {
                    diff = 1;
                }
            }

            BarGroup.BarSegment stackSleepStageBeans = new BarGroup.BarSegment(dayMin, diff, R.color.value_font_color, R.color.bar_sleep_deep_selected);

            dailyAverages.add(dayAverage);

            stackBars.add(stackSleepStageBeans);
            // The bar's label is the zero-based slot index, not the day number.
            list.add(new BarGroup("" + i, stackBars, dayAverage));

            if (max < dayMax) {
                max = dayMax;
            }

            if (min > dayMin) {
                min = dayMin;
            }
        }

        updateAverage(dailyAverages);

        int openDays = DateUtils.getDaysInMonth(getDate());
        // Example: a 31-day month gives 1, 5, 10, 15, 20, 25 from the loop (30 is skipped) and
        // then 31. A 30-day month gives 1 to 25 the same way, then 30 from the line below.
        for (int day = 1; day < openDays; day++) {
            if (day == 1 || day % 5 == 0) {
                if (day != 30)
                    valueList.add(day + "");
            }
        }

        valueList.add(openDays + "");

        binding.skinTempBarChart.setXLabelList(valueList);
        binding.skinTempBarChart.setChartSleepBeans(list);
        // The vertical axis is fixed at 28 to 50, whatever the data.
        binding.skinTempBarChart.setValueRange(28, 50);


    }

    @Override
    protected boolean isDayChart() {
        return false;
    }

    @Override
    protected void showDateText() {
        String dayFormat = getString(R.string.format_M_d);
        String averageLabel = getString(R.string.format_M_month);

        Calendar calendar = DateUtils.getFirstDayOfMonth(getDate());
        Date date = calendar.getTime();
        Calendar lastDayOfMonth = DateUtils.getLastDayOfMonth(getDate());
        Date lastDate = lastDayOfMonth.getTime();
        String startTime = DateUtils.formatDate(date, dayFormat);
        String endTime = DateUtils.formatDate(lastDate, dayFormat);

        // Text reads first day, dash, last day, then the label from format_M_month.
        StringBuilder dateText = new StringBuilder().append(startTime)
                .append("-")
                .append(endTime)
                .append(" ")
                .append(averageLabel);

        binding.viewDataFieldMainData.tvDate.setText(dateText);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }
}
