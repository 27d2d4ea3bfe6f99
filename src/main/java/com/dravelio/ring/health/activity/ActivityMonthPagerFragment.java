/*
 * Month pager that keeps one page per month instead of one per date. From totalDateList it makes
 * an ActivityMonthStatisticsFragment for each date that is the last day of its month, plus one for
 * today when today is not a month end. selectableDates records the date behind each page in page
 * order, and both page selection and setCurrentPager map positions through it.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class ActivityMonthPagerFragment extends ActivityPagerFragment {

    /**
     * Filled by getFragments in page order; it stays empty until that has run.
     */
    List selectableDates = new ArrayList();

    @Override
    public List getFragments() {
        List fragments = new ArrayList();

        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            // 该日期所在月的最后一天
            Calendar calendar = DateUtils.getLastDayOfMonth(date);
            Date endOfMonth = calendar.getTime();

            // True when the date is the last day of its month, so a finished month gets its page
            // from that day.
            boolean is30DayAgo = DateUtils.isSameDay(date, endOfMonth);
            if (is30DayAgo) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(date);
                fragments.add(fragment);

                selectableDates.add(date);
            }

            boolean isToday = DateUtils.isSameDay(date, new Date());
            // The current month has no month-end date in the list yet, so today's page represents
            // it. The second check avoids a second page when today is itself the last day.
            if (isToday && !DateUtils.isSameDay(date, endOfMonth)) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(date);
                fragments.add(fragment);

                selectableDates.add(date);
            }
        }

        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Ignores selection events that arrive before getFragments has filled the list.
        if (selectableDates.isEmpty()) return;

        selectDate = (Date) selectableDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    /**
     * Unlike the day pagers, super is called only when a page matches, and with that page's date
     * instead of the given one. With no bound view or no matching month, nothing is published.
     */
    @Override
    public void setCurrentPager(Date date) {
        binding: {
            if (binding == null) return;

            for (int i=0; i < selectableDates.size(); i++) {
                Date selectableDate = (Date) selectableDates.get(i);
                // Matches by month, so any day in a month selects that month's page.
                if (DateUtils.isSameMonth(date, selectableDate)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(selectableDate);
                    break;
                }
            }
        }
    }
}
