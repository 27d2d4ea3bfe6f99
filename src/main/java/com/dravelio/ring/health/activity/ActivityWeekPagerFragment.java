/*
 * Builds one week page per start-of-week date in totalDateList, where the week starts on Saturday
 * by weekStartDay, plus a page for today when today is not a week start. weekDates is filled in
 * the same order as the pages, so a page index maps to its date. Selecting a page publishes that
 * date app-wide, and setCurrentPager jumps to the page whose week contains a given date.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class ActivityWeekPagerFragment extends ActivityPagerFragment {
    /**
     * Public and mutable, and compared with DateUtils.getDayOfWeek in getFragments.
     */
    public static int weekStartDay = Calendar.SATURDAY;

    /**
     * Parallel to the returned fragments list: entry i is the date given to page i.
     */
    List<Date> weekDates = new ArrayList<>();

    @Override
    public List getFragments() {
        ActivityWeekStatisticsFragment activityWeekStatisticsFragment;
        List fragments = new ArrayList<>();
        int i = 0;
        while (i < this.totalDateList.size()) {
            Date date = this.totalDateList.get(i);
            // 星期几
            int dayOfWeek = DateUtils.getDayOfWeek(date);
            if (dayOfWeek == weekStartDay) {
                activityWeekStatisticsFragment = new ActivityWeekStatisticsFragment();
                activityWeekStatisticsFragment.setArguments(date);
                fragments.add(activityWeekStatisticsFragment);
                this.weekDates.add(date);
            }
            // 今天所在的周也加入
            if (DateUtils.isSameDay(date, new Date()) && dayOfWeek != weekStartDay) {
                activityWeekStatisticsFragment = new ActivityWeekStatisticsFragment();
                activityWeekStatisticsFragment.setArguments(date);
                fragments.add(activityWeekStatisticsFragment);
                this.weekDates.add(date);
            }
            i++;
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int i) {
        if (this.weekDates.isEmpty()) {
            return;
        }
        Date date = this.weekDates.get(i);
        this.selectDate = date;
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (this.binding == null) {
            return;
        }
        for (int i = 0; i < this.weekDates.size(); i++) {
            Date weekDate = this.weekDates.get(i);
            if (DateUtils.isSameWeek(date, weekDate)) {
                this.binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(weekDate);
                return;
            }
        }
    }
}
