/*
 * Pager of day charts, one SkinTempDayChartFragment per date in totalDateList in the same order,
 * so page i stands for date i. Selecting a page publishes its date to
 * RingApplication.eventViewModel.selectedDate, and setCurrentPager jumps without animation to the
 * page on the same calendar day.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class SkinTempDayPagerFragment extends SkinTempPagerFragment{

    @Override
    public List getFragments() {
        List<BaseSkinTempChartFragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseSkinTempChartFragment fragment = new SkinTempDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int i) {
        selectDate= totalDateList.get(i);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                // No matching day leaves the current page unchanged.
                return;
            }
        }
    }
}
