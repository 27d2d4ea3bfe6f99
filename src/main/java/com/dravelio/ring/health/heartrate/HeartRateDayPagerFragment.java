/*
 * Day pager that creates one HeartRateDayChartFragment per entry of the inherited totalDateList,
 * each given its own date. It publishes the selected page's date to the app-wide selectedDate
 * LiveData. setCurrentPager jumps without animation to the first page that falls on the same day
 * as the requested date.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class HeartRateDayPagerFragment extends HeartRatePagerFragment {
    @Override
    public List getFragments() {
        List fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseHeartRateChartFragment fragment = new HeartRateDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // selectDate is updated before the shared value is set.
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // The page jump needs the view binding; the super call runs even when the binding is
        // absent.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            // If no page matches, the current page stays as it is.
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
