/*
 * Builds one month chart page for each month covered by totalDateList, keyed by that month's last
 * day. It also adds a page for today when today is not a month end, so the current partial month
 * still appears. fragmentDates holds each page's date at the same index as its page. Page
 * selection and setCurrentPager both look pages up through that list.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class SkinTempMonthPagerFragment extends SkinTempPagerFragment {
    List<Date> fragmentDates = new ArrayList<>();


    @Override
    public List<SkinTempMonthChartFragment> getFragments() {
        List<SkinTempMonthChartFragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Calendar lastDayOfMonth = DateUtils.getLastDayOfMonth(date);
            Date lastDayOfMonthDate = lastDayOfMonth.getTime();
            // The page's chart fragment gets the month-end date as its argument.
            if (DateUtils.isSameDay(date, lastDayOfMonthDate)) {
                SkinTempMonthChartFragment chartFragment = new SkinTempMonthChartFragment();
                chartFragment.setArguments(date);
                fragments.add(chartFragment);
                fragmentDates.add(date);
            }

            // Today gets its own page only when the month-end check above has not already added
            // it.
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, lastDayOfMonthDate)) {
                SkinTempMonthChartFragment chartFragment = new SkinTempMonthChartFragment();
                chartFragment.setArguments(date);
                fragments.add(chartFragment);
                fragmentDates.add(date);
            }

        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {

        // Before getFragments has filled the list, there is no date to publish.
        if (fragmentDates.isEmpty()) {
            return;
        }

        selectDate = fragmentDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding != null) {
            for (int i = 0; i < fragmentDates.size(); i++) {
                Date momthDate = fragmentDates.get(i);
                // Matches by month, so any day inside a month selects that month's page; with no
                // match, nothing changes.
                if (DateUtils.isSameMonth(date, momthDate)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    // Publishes the page's month-end or today date rather than the requested day.
                    super.setCurrentPager(momthDate);
                    break;
                }
            }
        }
    }
}
