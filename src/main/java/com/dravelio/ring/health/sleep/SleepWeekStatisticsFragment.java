/*
 * Builds the weekly sleep screen: it fetches one list of sleep sessions per weekday for the
 * selected date, stacks each day's deep, light, REM, awake and nap minutes into one chart bar, and
 * labels the bars Sunday through Saturday. getSleepData relies on the base class for getDate(),
 * the binding and the average-time summary. initBinding sets up the chart's look before any data
 * is pushed. loadData shows or hides the nap and GoMore views according to GoMoreSettings.
 * showDateText prints the week's first and last day as a range.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;

import app.dao.SleepRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.prefs.GoMoreSettings;

import app.chart3.BarGroup;

public class SleepWeekStatisticsFragment extends BaseSleepStatisticsFragment {
    /**
     * Shifts DateUtils' day-of-week value down by one. getSleepData uses the result only as an
     * upper bound.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfWeek(date) - 1;
    }

    /**
     * Called once from initBinding, after super.initBinding() has created the binding, so the
     * chart exists before getSleepData fills it.
     */
    private void initLastSevenTrendChart() {
        binding.chartSleepStatus.setXAxisLineColor(R.color.c_212121);
        binding.chartSleepStatus.setDrawDashLine(false);
        binding.chartSleepStatus.setDrawYLabels(false);
        binding.chartSleepStatus.setConnected(true);
    }

    @Override
    protected void getSleepData() {
        final int[] WEEKLIST = {
                R.string.sunday,
                R.string.monday,
                R.string.tuesday,
                R.string.wednesday,
                R.string.thursday,
                R.string.friday,
                R.string.saturday
        };

        List<String> xLabelList = new ArrayList<>();
        List<BarGroup> chartSleepBeanList = new ArrayList<>();

        // Each inner list holds one day's sessions. An empty or null inner list stands for a day
        // with no data.
        List<List<SleepEntity>> lastSevenSleepList = SleepRepository.getInstance().getWeekdaySessions(getDate());
        // Returns without touching the chart, so whatever was drawn before stays on screen.
        if (lastSevenSleepList == null || lastSevenSleepList.isEmpty()) {
            return;
        }
        setAverageSleepTime(lastSevenSleepList);
        int max = 0;
        List<List<SleepEntity>> sortedWeekDay = new ArrayList<>();
        // Keeps the repository's order and puts null where a day has no usable first entry, so
        // slot i still lines up with WEEKLIST[i]. A first entry whose day index reaches 7 stops
        // the copy, leaving fewer slots.
        for (int i = 0; i < lastSevenSleepList.size(); i++) {
            List<SleepEntity> sleepBeans = lastSevenSleepList.get(i);
            if (sleepBeans != null && !sleepBeans.isEmpty() && sleepBeans.get(0) != null) {
                int index = getIndex(sleepBeans.get(0).getDate());
                if (7 <= index) {
                    break;
                }
                sortedWeekDay.add(sleepBeans);
            } else {
                sortedWeekDay.add(null);
            }
        }

        // Bounded by both lengths. At most seven bars are built even if more day slots exist.
        for (int i = 0, size = WEEKLIST.length; i < size && i < sortedWeekDay.size(); i++) {
            List<SleepEntity> list = sortedWeekDay.get(i);
            List<BarGroup.BarSegment> items = new ArrayList<>();
            if (list == null) {
                // A day without data still gets a bar with no segments and height 0, so the bar
                // positions stay aligned with the seven labels.
                chartSleepBeanList.add(new BarGroup("" + i, items, 0));
                continue;
            }

            int awake = 0;
            int deep = 0;
            int light = 0;
            int rem = 0;
            int nap = 0;
            for (SleepEntity sleepBean : list) {
                if (sleepBean == null) {
                    continue;
                }
                deep += sleepBean.getDeep();
                light += sleepBean.getLight();
                rem += sleepBean.getRem();
                nap += sleepBean.getNapTime();
                awake += sleepBean.getAwake();
            }

            // Segments stack from the bottom, and each one starts where the previous one ends.
            // With deep 60, light 120, rem 30 and awake 10, they start at 0, 60, 180 and 210, and
            // the bar reaches 220.
            if (deep > 0) {
                items.add(new BarGroup.BarSegment(0, deep, R.color.healthDeepSleep, R.color.deepSleepIconColor));
            }

            if (light > 0) {
                items.add(new BarGroup.BarSegment(deep, light, R.color.healthLightSleep, R.color.lightSleepColor));
            }

            if (rem > 0) {
                items.add(new BarGroup.BarSegment(deep + light, rem, R.color.healthRemSleep, R.color.remIconColor));
            }

            if (awake > 0) {
                items.add(new BarGroup.BarSegment(deep + light + rem, awake, R.color.healthAwake, R.color.awakeIconColor));
            }

            // The nap segment is drawn only when GoMore is supported. The nap minutes are still
            // added to tempMax below either way.
            if (nap > 0 && GoMoreSettings.isGoMoreSupported()) {
                items.add(new BarGroup.BarSegment(deep + light + rem + awake, nap, R.color.healthNap, R.color.face5));
            }

            int tempMax = deep + light + rem + awake + nap;
            chartSleepBeanList.add(new BarGroup("" + i, items, tempMax));
            // The tallest bar sets the top of the value range. If every day is empty, max stays 0
            // and the range becomes 0 to 0.
            max = max < tempMax ? tempMax : max;
        }
        // All seven labels are always added, even when fewer bars were built.
        for (int i = 0; i < WEEKLIST.length; i++) {
            xLabelList.add(getString(WEEKLIST[i]));
        }

        binding.chartSleepStatus.setXLabelList(xLabelList);
        binding.chartSleepStatus.setChartSleepBeans(chartSleepBeanList);
        binding.chartSleepStatus.setValueRange(0, max);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        initLastSevenTrendChart();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The same GoMore check decides whether the daytime sleep, nap and GoMore quality views
        // appear.
        if (GoMoreSettings.isGoMoreSupported()) {
            binding.sleepDaySleeptime.setVisibility(View.VISIBLE);
            binding.llNap.setVisibility(View.VISIBLE);
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.VISIBLE);
        } else {
            binding.sleepDaySleeptime.setVisibility(View.GONE);
            binding.llNap.setVisibility(View.GONE);
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getCalendarOffsetField() {
        return 7;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }

    @Override
    protected void showDateText() {
        // Both ends use the localized month-and-day format and are joined with a plain hyphen.
        String formatStr = getString(R.string.format_date_MMMd);
        Date startDate = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date endDate = DateUtils.getLastDayOfWeek(getDate()).getTime();
        String dateText = DateUtils.formatDate(startDate, formatStr) + "-" + DateUtils.formatDate(endDate, formatStr);
        binding.tvDate.setText(dateText);
    }
}
