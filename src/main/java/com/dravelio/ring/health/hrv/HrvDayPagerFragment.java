/*
 * Day pager for HRV: it builds one HrvDayChartFragment per date in totalDateList and publishes the
 * selected page's date to the application-wide selectedDate value.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class HrvDayPagerFragment extends HrvPagerFragment {

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        // Writes the page's date into RingApplication.eventViewModel, so anything observing
        // selectedDate receives it.
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public List getFragments() {
        List<BaseHrvChartFragment> mFragments = new ArrayList<>();
        for(int i = 0; i < totalDateList.size(); i++) {
            HrvDayChartFragment hrvDayFragment1 = new HrvDayChartFragment();
            hrvDayFragment1.setArguments(totalDateList.get(i));
            mFragments.add(hrvDayFragment1);
        }
        return mFragments;
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                // Jumps without animation to the first page on the same calendar day as date; if
                // no page matches, the current page stays.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
