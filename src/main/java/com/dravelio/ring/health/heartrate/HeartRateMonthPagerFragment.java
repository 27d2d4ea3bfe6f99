/*
 * Builds the month tab's pages: one HeartRateMonthChartFragment for each month-end date in
 * totalDateList, plus one for today when today is not a month end, so the current month has a page
 * before it closes. selectableDates holds each page's date at the same position as its fragment,
 * so positions and dates convert both ways. onFragmentPageSelected publishes the shown page's date
 * to the shared selectedDate.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import app.util.DateUtils;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateMonthPagerFragment extends HeartRatePagerFragment {
    List<Date> selectableDates = new ArrayList<>();


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date dateEndOfCurrentMonth = DateUtils.getLastDayOfMonth(date).getTime();
            boolean matchEndOfThisMonth = DateUtils.isSameDay(date, dateEndOfCurrentMonth);
            // The two checks exclude each other for a given date, so each date adds at most one
            // page.
            if(matchEndOfThisMonth) {
                BaseHeartRateChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                selectableDates.add(date);
            }

            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, dateEndOfCurrentMonth)) {
                BaseHeartRateChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                selectableDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (selectableDates.isEmpty()) return;
        selectDate = selectableDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding == null) return;
        // Picks the first page in the same month as date and jumps to it without animation. The
        // parent then publishes that page's date, not the date passed in. Nothing happens before
        // the view is bound.
        for(int i = 0; i < selectableDates.size(); i++){
            Date sd = selectableDates.get(i);
            if(DateUtils.isSameMonth(date, sd)){
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(sd);
                break;
            }
        }
    }
}
