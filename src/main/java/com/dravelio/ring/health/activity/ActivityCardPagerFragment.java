/*
 * Date pager that shows one ActivityStatisticsFragment for each entry of totalDateList, in the
 * same order. It keeps the app-wide selected date in step with the visible page. Because page
 * index equals date index, selection and jumping both index straight into totalDateList.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class ActivityCardPagerFragment extends ActivityPagerFragment {

    /**
     * Page i is built for totalDateList.get(i); onFragmentPageSelected and setCurrentPager rely on
     * this one-to-one order.
     */
    @Override
    public List getFragments() {
        List fragments = new ArrayList();
        for (int i = 0; i < totalDateList.size(); i++) {
            ActivityStatisticsFragment fragment = new ActivityStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Runs after super.initBinding so the binding exists; otherwise setCurrentPager would return
     * before moving the pager to the fragment's own date.
     */
    @Override
    protected void initBinding() {
        super.initBinding();
        ActivityCardPagerFragment activityCardPagerFragment = this;
        activityCardPagerFragment.setCurrentPager(activityCardPagerFragment.getDate());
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
            // Before the view is bound, only super's publish of the date happens and the pager
            // position is left alone.
            if (binding == null) return;

            for (int i=0; i< totalDateList.size(); i++) {
                // Compares by calendar day, so any time within the target day matches; if no date
                // matches, the pager stays where it is.
                boolean isTheSameDay = DateUtils.isSameDay(date, totalDateList.get(i));
                if (isTheSameDay) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }
}
