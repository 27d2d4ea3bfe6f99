package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * Pager with one HRV week chart per week, keyed on the week's Saturday, or on today while the week
 * is still running.
 */
public class HrvWeekPagerFragment extends HrvPagerFragment {

    /**
     * Holds the date each page stands for, in page order, so a pager position maps to a date.
     */
    List<Date> fragmentDates = new ArrayList<>();

    /**
     * fragmentDates gets one date per page, in the same order as the returned pages, so index i
     * names page i.
     */
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int dayOfWeek = DateUtils.getDayOfWeek(date);
            // One page per finished week, and one for today when today does not end a week.
            if (dayOfWeek == Calendar.SATURDAY
                    || DateUtils.isSameDay(date, new Date())) {
                BaseHrvChartFragment fragment = new HrvWeekChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                fragmentDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void setCurrentPager(Date date) {
        // Before the view exists there is no pager to move.
        if (binding == null) {
            return;
        }
        // A date with no page in its week leaves the pager where it is.
        for (int i = 0; i < fragmentDates.size(); i++) {
            // The first page in the same week as the date is shown, and its date is published.
            if (DateUtils.isSameWeek(date, fragmentDates.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(fragmentDates.get(i));
                return;
            }
        }
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Guards against a selection before any page has been built.
        if (fragmentDates.isEmpty()) {
            return;
        }
        // The page's date is published through the shared selected date, so other screens follow
        // the chosen week.
        selectDate = fragmentDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }
}
