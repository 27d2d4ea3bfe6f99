/*
 * Draws one week of blood-oxygen readings as seven bars, Sunday first, each spanning that day's
 * minimum to maximum. buildWeekBarData reads the week's timed records from BloodOxygenRepository
 * and decodes each day's JSON array of readings. It reduces each array to a min, max and average
 * placed in that weekday's slot. loadChartData turns the slots into bar segments, passes the daily
 * averages to computeAverage, and pushes the labels and bars to the chart with a fixed 85–100
 * range. showDateText labels the page with the week's first and last days.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.convert.HeartRateConverter;

import app.dao.BloodOxygenRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.chart2.JsonUtils;

import app.chart3.BarGroup;

import app.ring.heartrate.MinMaxAverage;

public class BloodOxygenWeekChartFragment extends BaseBloodOxygenChartFragment {

    /**
     * Weekday labels in the same Sunday-first order as the bar slots; they are filled in
     * initBinding and read by loadChartData.
     */
    protected int[] weekLabelIds;

    private int getIndex(Date date) {
        // Turns the day-of-week number into a 0-based bar index; weeks and labels run Sunday
        // first, so index 0 is Sunday.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    private MinMaxAverage[] buildWeekBarData(Date date) {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        List<TimingBloodOxygenEntity> weeklyList = repository.getWeekly(date);
        // One slot per weekday; days without a record stay null and are drawn as empty bars.
        MinMaxAverage[] barEntries = new MinMaxAverage[7];
        for (TimingBloodOxygenEntity entity : weeklyList) {
            Date dateItem = entity.getDate();
            int index = getIndex(dateItem);
            // The loop stops at the first record whose index falls outside the seven slots.
            if (7 <= index) {
                break;
            }

            // Each record stores its readings as a JSON integer array; the converter's result is
            // read as min at index 0, max at 1 and average at 2.
            Integer[] array = JsonUtils.fromJson(entity.getBloodOxygenStr(), Integer[].class);
            int[] minMaxAverage = HeartRateConverter.getMinMaxAverage(Arrays.asList(array));
            MinMaxAverage dayStats = new MinMaxAverage();
            dayStats.setMax(minMaxAverage[1]);
            dayStats.setMin(minMaxAverage[0]);
            dayStats.setAverage(minMaxAverage[2]);
            barEntries[index] = dayStats;
        }
        return barEntries;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Assigned after super.initBinding; loadChartData turns these ids into the seven x-axis
        // titles.
        weekLabelIds = new int[]{
                R.string.common_sunday_short,
                R.string.common_monday_short,
                R.string.common_tuesday_short,
                R.string.common_wednesday_short,
                R.string.common_thursday_short,
                R.string.common_friday_short,
                R.string.common_saturday_short
        };
    }

    @Override
    protected void showDateText() {
        String dayFormat = getString(R.string.common_minute_day_format);
        String week = getString(R.string.common_per_week);
        // Both ends come from DateUtils for the week containing the page date, so any page date
        // shows that week's first and last day, followed by the per-week text.
        Date start = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date end = DateUtils.getLastDayOfWeek(getDate()).getTime();
        String startDate = DateUtils.formatDate(start, dayFormat);
        String endDate = DateUtils.formatDate(end, dayFormat);
        String dateText = startDate + "-" + endDate + " " + week;
        binding.viewDataFieldMainData.tvDate.setText(dateText);
    }

    @Override
    protected void loadChartData() {
        List<String> titles = new ArrayList<>();
        List<BarGroup> barGroups = new ArrayList<>();
        List<Float> averageValue = new ArrayList();
        float maxValue = 0;
        float minValue = 220;
        MinMaxAverage[] items = buildWeekBarData(getDate());
        for (int i = 0; i < items.length; i++) {
            List<BarGroup.BarSegment> barSegmentList = new ArrayList<>();

            float dayMax = 0;
            float dayMin = 0;
            float dayAverage = 0;
            MinMaxAverage data = items[i];
            if (data != null) {
                dayMax = data.getMax();
                dayMin = data.getMin();
                dayAverage = data.getAverage();
            }

            // Each bar is a single segment that starts at the day's minimum and rises by the
            // range. For example, min 94 and max 98 give a segment from 94 with height 4.
            float awakeValue = dayMin;
            float delta = dayMax - dayMin;
            // Keep a visible bar when the range is flat but a value exists
            if (delta == 0) {
                // A flat day such as 96, 96, 96 gets height 1 so it stays visible; an empty day
                // has average 0 and keeps height 0.
                delta = dayAverage > 0 ? 1 : 0;
            }
            BarGroup.BarSegment awake = new BarGroup.BarSegment(awakeValue, delta, R.color.line_color_cea864, R.color.bar_blood_oxygen_selected);
            barSegmentList.add(awake);

            // Empty days add 0 here, so computeAverage always receives seven entries.
            averageValue.add(dayAverage);

            // The group is keyed by its slot index as a string ("0" to "6") and carries the
            // average cast to an int.
            BarGroup barGroup = new BarGroup(i + "", barSegmentList, (int) dayAverage);
            barGroups.add(barGroup);

            if (maxValue < dayMax) {
                maxValue = dayMax;
            }
            if (minValue > dayMin) {
                minValue = dayMin;
            }
        }

        computeAverage(averageValue);

        for (int textId : weekLabelIds) {
            titles.add(getString(textId));
        }

        binding.chartBloodOxygen.setXLabelList(titles);
        binding.chartBloodOxygen.setChartSleepBeans(barGroups);
        // The value range is fixed at 85 to 100, whatever the week's values are.
        binding.chartBloodOxygen.setValueRange(85, 100);
    }

    @Override
    protected int getCalendarOffsetField() {
        return 7;
    }
}
