/*
 * Builds the monthly stress bar chart. It reads the month's timing-stress records for getDate()
 * and turns each record's JSON list of readings into a min, max and average, placed in one slot
 * per day of the month. It then draws one floating bar per day from min to max. The daily averages
 * go to showAverageStress, the x-axis gets a sparse set of day numbers, and the value range spans
 * the lowest and highest daily values. showDateText labels the page with the month's first and
 * last dates.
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

public class StressMonthChartFragment extends BaseStressChartFragment {
    /**
     * Maps the day of month to a zero-based slot, so the 1st gives 0 and the 31st gives 30,
     * matching the array sized by getDaysInMonth.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    private MinMaxAverage[] getStressArray(Date date) {
        List<TimingStressEntity> list = new TimingStressDao().findByMonth(date);
        int dayCount = DateUtils.getDaysInMonth(date);
        MinMaxAverage[] arr = new MinMaxAverage[dayCount];
        for (TimingStressEntity entity : list) {
            Date measureDate = entity.getDate();
            int index = getIndex(measureDate);
            // The loop stops at the first record whose slot falls past the month's length, and the
            // records after it are not read.
            if (dayCount <= index) {
                break;
            }
            Integer[] stressList = JsonUtils.fromJson(entity.getStressStr(), Integer[].class);
            // The result is read as [min, max, average], which is why index 1 goes to max and
            // index 0 to min below.
            int[] minMaxAverageArray = HeartRateConverter.getMinMaxAverage(Arrays.asList(stressList));

            MinMaxAverage s = new MinMaxAverage();
            s.setMax(minMaxAverageArray[1]);
            s.setMin(minMaxAverageArray[0]);
            s.setAverage(minMaxAverageArray[2]);

            // A later record for the same day overwrites an earlier one, and days with no record
            // stay null.
            arr[index] = s;

        }
        return arr;
    }

    @Override
    protected void loadChartData() {
        List<String> xAxis = new ArrayList<>();
        List<BarGroup> barGroupList = new ArrayList<>();
        List<Float> averageStressList = new ArrayList<>();
        MinMaxAverage[] stressArray = getStressArray(getDate());
        // Min starts high and max at zero so the first slot replaces both. An empty day counts as
        // 0, so any gap in the month pulls the lower bound of the range to 0.
        float maxDailyStress = 0f;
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
            // Each bar starts at the day's minimum and is max minus min tall, so min 30 and max 70
            // give a bar from 30 to 70. When every reading matches (min = max = 40, average 40),
            // the height becomes 1 so the day still shows. An empty day keeps height 0.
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
            // The group label is the zero-based slot index, not the day number, and the average is
            // truncated to int.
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
        int daysInMonth = DateUtils.getDaysInMonth(getDate());
        // This parses as i == 1 || (i % 5 == 0 && i != 30). For 31 days it yields 1, 5, 10, 15,
        // 20, 25 plus the appended 31, with 30 left out. For 28 days it yields 1, 5, 10, 15, 20,
        // 25, 28.
        for (int i = 1; i < daysInMonth; i++) {
            if (i == 1 || (i % 5 == 0) && i != 30) {
                xAxis.add(i + "");
            }
        }
        // The month's last day is added after the loop, since the loop stops one short of it.
        xAxis.add(daysInMonth + "");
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
        Date monthStartDate = DateUtils.getFirstDayOfMonth(getDate()).getTime();
        Date monthEndDate = DateUtils.getLastDayOfMonth(getDate()).getTime();
        // Both ends use the same pattern, giving a "start-end unit" text.
        String startDate = DateUtils.formatDate(monthStartDate, pattern);
        String endDate = DateUtils.formatDate(monthEndDate, pattern);

        binding.viewDataFieldMainData.tvDate.setText(startDate + "-" + endDate + " " + unit);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DATE;
    }
}
