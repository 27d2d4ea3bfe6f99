package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * Builds one weekly sleep statistics page for each date in totalDateList whose day-of-week equals
 * WEEK_SIX, plus one for today when today is not such a day. weekEntities is filled in the same
 * order as the pages, so a page index maps straight to its anchor date. Page selection publishes
 * that date as the app-wide selected date, and setCurrentPager maps any date back to the page of
 * its week.
 */
public class SleepWeekPagerFragment extends SleepPagerFragment {

    List<Date> weekEntities = new ArrayList<>();
    /**
     * Compared against DateUtils.getDayOfWeek to pick which dates anchor a week page.
     */
    public static int WEEK_SIX = 7;

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int week = DateUtils.getDayOfWeek(date);
            if (week == WEEK_SIX) {
                SleepWeekStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(date);
                fragmentList.add(fragment);
                weekEntities.add(date);
            }
            // Gives today its own page when it is not an anchor day; the week != WEEK_SIX test
            // keeps today from being added twice.
            if (DateUtils.isSameDay(date, new Date()) && week != WEEK_SIX) {
                SleepWeekStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(date);
                fragmentList.add(fragment);
                weekEntities.add(date);
            }
        }
        return fragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Skips selection until getFragments has filled the index list.
        if (weekEntities.isEmpty()) return;
        selectDate = weekEntities.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // Jumps without animation to the first anchor date in the same week as date and hands that
        // anchor, not the given date, to the superclass; a date with no matching week leaves the
        // pager unchanged.
        if (binding != null) {
            for (int i = 0; i < weekEntities.size(); i++) {
                Date suDate = weekEntities.get(i);
                if (DateUtils.isSameWeek(date, suDate)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(suDate);
                    break;
                }
            }
        }
    }
}
