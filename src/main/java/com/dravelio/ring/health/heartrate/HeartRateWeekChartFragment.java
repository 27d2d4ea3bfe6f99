/*
 * Draws one week of heart-rate history as seven bars, Sunday first, each spanning that day's
 * minimum to maximum rate with its average attached. buildWeekStats reads the week's stored
 * entities and files each day's decoded min, max and average into a slot by weekday. loadChartData
 * turns the slots into bars, passes the averages to calculateAverage and sets the labels and value
 * range. initBinding must fill weekLabelResIds before loadChartData runs, because the label loop
 * reads it. showDateText shows the first-to-last-day span of the week around getDate.
 */
package com.dravelio.ring.health.heartrate;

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

public class HeartRateWeekChartFragment extends BaseHeartRateChartFragment {
    /**
     * Weekday name resources in slot order, Sunday first; null until initBinding runs.
     */
    protected int[] weekLabelResIds;

    private int getIndex(Date date) {
        // Sunday is 1 and Saturday 7, as the weeks run, so slot 0 is Sunday like the labels below.
        return DateUtils.getDayOfWeek(date) - 1; // getDayOfWeekIndex is 1-based
    }

    /**
     * Slots for days without data stay null. hr is read as [min, max, average], and a later entity
     * for the same weekday replaces an earlier one.
     */
    private MinMaxAverage[] buildWeekStats(Date date) {
        List<TimingHeartRateEntity> data = new HeartRateRepository2().getWeekly(date);

        MinMaxAverage[] weekSummaries = new MinMaxAverage[7];
        for (TimingHeartRateEntity entity : data) {
            int index = getIndex(entity.getDate());
            // getIndex normally yields 0 to 6, so this trips only on an out-of-range weekday;
            // break then skips every later entry as well.
            if (7 <= index) break;

            List<Integer> hrList = JsonUtils.fromJsonList(entity.getHeartRate(), Integer[].class);
            int[] hr = HeartRateConverter.getMinMaxAverage(hrList);

            MinMaxAverage summary = new MinMaxAverage();
            summary.setMax(hr[1]);
            summary.setMin(hr[0]);
            summary.setAverage(hr[2]);
            weekSummaries[index] = summary;
        }
        return weekSummaries;
    }

    @Override
    protected boolean isDayMode() {
        return false;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        weekLabelResIds = new int[]{
                R.string.sleep_statistic_fragment_week_sun_day,
                R.string.sleep_statistic_fragment_week_mon_day_in_chart,
                R.string.sleep_statistic_fragment_week_tue_day,
                R.string.sleep_statistic_fragment_week_wed_day,
                R.string.sleep_statistic_fragment_week_thu_day,
                R.string.sleep_statistic_fragment_week_fri_day,
                R.string.sleep_statistic_fragment_week_sat_day};
    }

    @Override
    protected void showDateText() {
        String format = getString(R.string.sleep_statistic_fragment_date_format);
        String formatAdd = getString(R.string.sleep_statistic_fragment_week_add);

        Date startDate = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date endDate = DateUtils.getLastDayOfWeek(getDate()).getTime();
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
        MinMaxAverage[] summaries = buildWeekStats(getDate());

        // min starts at 220 so the first real day replaces it, but a day with no data adds 0 as
        // its minimum, so a week with any empty day gets a range floor of 0.
        float max = 0f, min = 220f;
        for (int index = 0; index < summaries.length; index++) {
            List<BarGroup.BarSegment> barSegments = new ArrayList<>();
            MinMaxAverage summary = summaries[index];

            float hrMax = 0, hrMin = 0, restHr = 0;
            if (summary != null) {
                hrMax = summary.getMax();
                hrMin = summaries[index].getMin();
                restHr = summaries[index].getAverage();
            }

            float height = hrMax - hrMin;
            // A day whose readings are all equal but whose average is above 0 gets a 1-unit bar so
            // it still shows, while an empty day keeps height 0.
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

            // The bar label is the slot index; the visible weekday text comes from lineListName.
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

        // Label order must match the slot order from getIndex, Sunday first.
        for (int day : weekLabelResIds) {
            lineListName.add(getString(day));
        }
        binding.chartHeartRate.setXLabelList(lineListName);
        binding.chartHeartRate.setChartSleepBeans(sleepBeanList);
        binding.chartHeartRate.setValueRange((int) min, (int) max);
    }
}
