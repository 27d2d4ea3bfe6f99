/*
 * Draws one week of skin temperature as a bar chart with seven bars. buildWeekData reads the
 * week's stored timing records, parses each record's JSON array of temperatures, and reduces it to
 * a min, max and average in the slot for that record's weekday. loadChart turns each slot into a
 * bar from min to max, hands the daily averages to updateAverage, and labels the bars with
 * abbreviated day names. showDateText writes the week's first-to-last-day range into the header.
 */
package com.dravelio.ring.health.skintemperature;

import app.chart2.JsonUtils;
import app.chart3.BarGroup;
import app.convert.TemperatureConverter;
import app.dao.TimingTemperatureDao;
import app.ring.heartrate.MinMaxAverage;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SkinTempWeekChartFragment extends BaseSkinTempChartFragment {
    /**
     * Day-name string ids in Sunday-first order, matching the slots from getIndex. They are filled
     * in initBinding, so loadChart needs it to have run first.
     */
    protected int[] weekLabelIds;

    @Override
    protected void initBinding() {
        super.initBinding();
        weekLabelIds = new int[]{
                R.string.sunday_abbr,
                R.string.monday_abbr,
                R.string.tuesday_abbr,
                R.string.wednesday_abbr,
                R.string.thurs_abbr,
                R.string.friday_abbr,
                R.string.saturday_abbr,
        };
    }

    private int getIndex(Date date) {
        // getDayOfWeek minus one gives the slot, and the label list starts at Sunday for slot 0.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    private MinMaxAverage[] buildWeekData(Date monday) {
        TimingTemperatureDao timingTemperatureDao = new TimingTemperatureDao();

        List<TimingTemperatureEntity> bodyTemperatureEntities = timingTemperatureDao.findByWeek(monday);

        // Seven slots, one per weekday; days with no record stay null.
        int weekLength = 7;
        MinMaxAverage[] bodyTempValue = new MinMaxAverage[weekLength];

        for (TimingTemperatureEntity temperatureEntity : bodyTemperatureEntities) {
            int index = getIndex(temperatureEntity.getDate());
            // Stops at the first record whose weekday falls past the array, and records after it
            // are not read.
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
            // A later record for the same weekday overwrites the earlier one.
            bodyTempValue[index] = bandBodyTempConfigInfo;
        }

        return bodyTempValue;
    }

    @Override
    protected void loadChart() {
        List<String> valueList = new ArrayList<>();
        List<BarGroup> list = new ArrayList<>();
        List<Float> dailyAverages = new ArrayList<>();

        MinMaxAverage[] bodyTempValue = buildWeekData(getDate());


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
            }

            // Example: min 32.8 and max 34.0 give a bar 1.2 tall that starts at 32.8.
            float diff = dayMax - dayMin;
            // When max equals min, a positive average still gets a bar of height 1, while an empty
            // day keeps height 0.
            if (diff == 0) {
                diff = 0;
                if (dayAverage > 0) {
                    diff = 1;
                }
            }

            BarGroup.BarSegment stackSleepStageBeans = new BarGroup.BarSegment(dayMin, diff, R.color.value_font_color, R.color.bar_sleep_deep_selected);

            dailyAverages.add(dayAverage);

            stackBars.add(stackSleepStageBeans);
            // The bar's label is the slot index; the visible day names come from valueList below.
            list.add(new BarGroup("" + i, stackBars, dayAverage));

            if (max < dayMax) {
                max = dayMax;
            }

            if (min > dayMin) {
                min = dayMin;
            }
        }

        updateAverage(dailyAverages);

        for (int weekDay : weekLabelIds) {
            String dayLabel = getString(weekDay);
            valueList.add(dayLabel);
        }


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

        // Text reads the week's first day, dash, last day, then the label from format_M_month.
        Calendar calendar = DateUtils.getFirstDayOfWeek(getDate());
        Date date = calendar.getTime();
        Calendar enddate = DateUtils.getLastDayOfWeek(getDate());
        Date lastDate = enddate.getTime();
        String startTime = DateUtils.formatDate(date, dayFormat);
        String endTime = DateUtils.formatDate(lastDate, dayFormat);

        StringBuilder dateText =  new StringBuilder()
                .append(startTime)
                .append("-")
                .append(endTime)
                .append(" ")
                .append(averageLabel);

        binding.viewDataFieldMainData.tvDate.setText(dateText);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }
}
