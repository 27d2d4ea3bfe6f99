/*
 * Builds the week view's chart pages from totalDateList and fills dates in step with them, so page
 * position i and dates.get(i) refer to the same page. A page is made for each date whose day of
 * week equals weekEndDay, and for each other date that falls in the current week. Selecting a page
 * publishes its date to the shared selectedDate, and setCurrentPager moves the pager to the first
 * page in the same week as a given date.
 */
package com.dravelio.ring.health.stress;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class StressWeekPagerFragment extends StressPagerFragment {

    /**
     * Compared with DateUtils.getDayOfWeek, so weeks other than the current one are keyed by their
     * date on this day.
     */
    public static int weekEndDay = 7;
    List<Date> dates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int day = DateUtils.getDayOfWeek(date);
            if (day == weekEndDay) {
                BaseStressChartFragment baseStressHistogramChartFragment = new StressWeekChartFragment();
                baseStressHistogramChartFragment.setArguments(date);
                list.add(baseStressHistogramChartFragment);
                dates.add(date);
            }
            if (DateUtils.isSameWeek(date, new Date()) && day != weekEndDay) {
                BaseStressChartFragment baseStressHistogramChartFragment = new StressWeekChartFragment();
                baseStressHistogramChartFragment.setArguments(date);
                list.add(baseStressHistogramChartFragment);
                dates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (dates.isEmpty()) {
            return;
        }
        selectDate = dates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding == null) {
            return;
        }
        for (int i = 0; i < dates.size(); i++) {
            Date d = dates.get(i);
            if (DateUtils.isSameWeek(date, d)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(d);
                return;
            }
        }
    }
}
