/*
 * Pages through day charts, with one StressDayChartFragment per date in totalDateList, in the same
 * order. Selecting a page publishes that page's date to the app-wide selectedDate.
 */
package com.dravelio.ring.health.stress;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class StressDayPagerFragment extends StressPagerFragment {
    @Override
    public List getFragments() {
        List fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseStressChartFragment fragment = new StressDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    /**
     * After the base handling, jumps without animation to the first page on the same calendar day.
     * If no page matches, or the binding is gone, the page stays as it is.
     */
    @Override
    public void setCurrentPager(Date currentDay) {
        super.setCurrentPager(currentDay);
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(currentDay, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
