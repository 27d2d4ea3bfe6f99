/*
 * Builds the monthly chart pages from the inherited totalDateList. It creates one
 * HrvMonthChartFragment for each date that is the last day of its month, plus one for today when
 * today is not a month end, so the current partial month also gets a page. fragmentDates mirrors
 * the page order. setCurrentPager uses it to map a date to a page index by month, and
 * onFragmentPageSelected publishes the page's date as the app-wide selected date.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class HrvMonthPagerFragment extends HrvPagerFragment {
    List<Date> fragmentDates = new ArrayList<>();
    @Override
    public List<Fragment> getFragments() {

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size() ; i++) {
            Date date = totalDateList.get(i);
            Date startDate = DateUtils.getLastDayOfMonth(date).getTime();
            if(DateUtils.isSameDay(date,startDate)){
                BaseHrvChartFragment fragment = new HrvMonthChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                fragmentDates.add(date);
            }

            if(DateUtils.isSameDay(date,new Date()) && !DateUtils.isSameDay(date,startDate)){
                BaseHrvChartFragment fragment = new HrvMonthChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                fragmentDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void setCurrentPager(Date date) {
        // Before the view exists there is no pager to move, so the call does nothing.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < fragmentDates.size() ; i++) {
            if(DateUtils.isSameMonth(date, fragmentDates.get(i))){
                binding.vpStatisticsContent.setCurrentItem(i, false);
                // Passes the page's own date rather than the requested one, so the selected date
                // becomes that month's page date.
                super.setCurrentPager(fragmentDates.get(i));
                return;
            }
        }
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if(fragmentDates.isEmpty())
            return;
        selectDate = fragmentDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }
}
