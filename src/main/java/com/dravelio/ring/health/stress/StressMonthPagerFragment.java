/*
 * Supplies the month tab's pages. From the inherited date list it keeps each month's last day,
 * plus today when today is not a month end, and makes one month chart per kept date. selectedDates
 * holds those dates in page order, so a page position and its date share an index. Page selection
 * and setCurrentPager both translate through that index and post the page's date to the shared
 * selected-date LiveData.
 */
package com.dravelio.ring.health.stress;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StressMonthPagerFragment extends StressPagerFragment {
    /**
     * Filled by getFragments in step with the returned fragments.
     */
    List<Date> selectedDates = new ArrayList<>();

    @Override
    public List getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date selectedDate = totalDateList.get(i);
            Date endTime = DateUtils.getLastDayOfMonth(selectedDate).getTime();
            if (DateUtils.isSameDay(selectedDate, endTime)) {
                BaseStressChartFragment fragment = new StressMonthChartFragment();
                fragment.setArguments(selectedDate);
                fragments.add(fragment);
                selectedDates.add(selectedDate);
            }
            // Today gets its own page only when it is not a month end, since the first check has
            // already added it otherwise.
            if (DateUtils.isSameDay(selectedDate, new Date()) && !DateUtils.isSameDay(selectedDate, endTime)) {
                BaseStressChartFragment fragment = new StressMonthChartFragment();
                fragment.setArguments(selectedDate);
                fragments.add(fragment);
                selectedDates.add(selectedDate);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Before getFragments has filled the list there is no page-to-date mapping, so the
        // selection is ignored.
        if (selectedDates.isEmpty()) {
            return;
        }
        selectDate = selectedDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        // With no view binding yet there is no pager to move.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < selectedDates.size(); i++) {
            Date selectedDate = selectedDates.get(i);
            // Jumps without animation to the first page in the same month. It then posts that
            // page's own date (a month end or today) rather than the date passed in.
            if (DateUtils.isSameMonth(date, selectedDate)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(selectedDate);
                break;
            }
        }
    }
}
