/*
 * Builds the week tab's pages: one HeartRateWeekChartFragment for each date in totalDateList that
 * is weekday 7, plus one for today when today is not weekday 7, so the running week has a page.
 * selectableDates keeps each page's date at its fragment's position. onFragmentPageSelected
 * publishes that date to the shared selectedDate, and setCurrentPager maps a date back to the page
 * of its week.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import logging.Logger;
import app.chart2.JsonUtils;
import app.util.DateUtils;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateWeekPagerFragment extends HeartRatePagerFragment {
    public static int DAYS_PER_WEEK = 7;

    List<Date> selectableDates = new ArrayList<>();


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            // Logs the whole date list as JSON on every iteration, not once per call.
            Logger.info("week:" + selectableDates.size() + "  totalDateList" + JsonUtils.toJson(totalDateList));
            Date date = totalDateList.get(i);
            int dayOfWeekIndex = DateUtils.getDayOfWeek(date);

            // last day of the week
            if (dayOfWeekIndex == DAYS_PER_WEEK) {
                BaseHeartRateChartFragment fragment = new HeartRateWeekChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                selectableDates.add(date);
            }

            // Excluding weekday 7 keeps today from getting a second page when it already ends a
            // week.
            if (DateUtils.isSameDay(date, new Date()) && dayOfWeekIndex != DAYS_PER_WEEK) {
                BaseHeartRateChartFragment fragment = new HeartRateWeekChartFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                selectableDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (selectableDates.isEmpty()) return;
        selectDate = selectableDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding == null) return;
        for (int i = 0; i < selectableDates.size(); i++) {
            Date sd = selectableDates.get(i);
            // The first page in the same week wins, and the jump has no animation. The parent then
            // publishes the page's stored date rather than the date passed in.
            if (DateUtils.isSameWeek(date, sd)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(sd);
                break;
            }
        }
    }
}
