/*
 * Builds one week chart page for each week in totalDateList, keyed by the day matching weekEndDay.
 * It also adds a page for today when today is not that day, so the current partial week still
 * appears. fragmentDates holds each page's date at the same index as its page. Page selection and
 * setCurrentPager both look pages up through that list.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class SkinTempWeekPagerFragment extends SkinTempPagerFragment {
    List<Date> fragmentDates = new ArrayList<>();

    /**
     * Public and static, so a change affects every instance and which days become pages.
     */
    public static int weekEndDay = Calendar.SATURDAY;

    @Override
    public List<SkinTempWeekChartFragment> getFragments() {
        List<SkinTempWeekChartFragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int currentDay = DateUtils.getDayOfWeek(date);
            if (currentDay == weekEndDay) {
                SkinTempWeekChartFragment chartFragment = new SkinTempWeekChartFragment();
                chartFragment.setArguments(date);
                fragments.add(chartFragment);
                fragmentDates.add(date);
            }

            // Today gets its own page only when the week-end check above has not already added it.
            if (DateUtils.isSameDay(date, new Date()) && currentDay != weekEndDay) {
                SkinTempWeekChartFragment chartFragment = new SkinTempWeekChartFragment();
                chartFragment.setArguments(date);
                fragments.add(chartFragment);
                fragmentDates.add(date);
            }

        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {

        // Before getFragments has filled the list, there is no date to publish.
        if (fragmentDates.isEmpty()) {
            return;
        }

        selectDate = fragmentDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding != null) {
            for (int i = 0; i < fragmentDates.size(); i++) {
                Date weekDate = fragmentDates.get(i);
                // Matches by week, so any day in a week selects that week's page; with no match,
                // nothing changes.
                if (DateUtils.isSameWeek(date, weekDate)) {

                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    // Publishes the page's week-end or today date rather than the requested day.
                    super.setCurrentPager(weekDate);
                    break;
                }
            }
        }
    }
}
