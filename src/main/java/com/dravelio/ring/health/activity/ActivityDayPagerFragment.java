/*
 * Day-level pager with one ActivityDayStatisticsFragment per date in totalDateList, where the page
 * index equals the date index. Selecting a page publishes its date through the app-wide
 * selectedDate. setCurrentPager moves without animation to the page for the same calendar day.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class ActivityDayPagerFragment extends ActivityPagerFragment {

    @Override
    public List getFragments() {
        List fragments = new ArrayList();
        // Page order must match totalDateList, because onFragmentPageSelected and setCurrentPager
        // both index into it directly.
        for (int i = 0; i < totalDateList.size(); i++) {
            ActivityBaseTopStatisticsFragment fragment = new ActivityDayStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);

        binding: {
            // Without a bound view, only the date published by super takes effect.
            if (binding == null) return;

            for (int i=0; i< totalDateList.size(); i++) {
                boolean isTheSameDay = DateUtils.isSameDay(date, totalDateList.get(i));
                if (isTheSameDay) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }

    }
}
