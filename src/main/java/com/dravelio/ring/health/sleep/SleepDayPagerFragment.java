/*
 * Builds one SleepDayStatisticsFragment per date in the inherited list, so page index equals date
 * index. Selecting a page publishes its date app-wide, and setCurrentPager jumps to the page that
 * falls on the same day.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class SleepDayPagerFragment extends SleepPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragList = new ArrayList<>();

        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDayStatisticsFragment fragment = new SleepDayStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            fragList.add(fragment);
        }
        return fragList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // The position is valid for this list because the pages were built from the same list.
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Super runs first, so its handling still happens before the binding exists.
        if (binding == null) {
            return;
        }

        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                int position = i;
                // Posting defers the jump to the view's message queue, and false switches pages
                // without a scroll animation.
                binding.vpStatisticsContent.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.vpStatisticsContent.setCurrentItem(position, false);
                    }
                });
                break;
            }
        }
    }
}
