/*
 * Builds the pages of the weekly blood-oxygen pager. There is one BloodOxygenWeekChartFragment for
 * each week-start date in totalDateList, plus pages for dates in the current week. chartDates is
 * filled in the same order as the pages, so a page position maps back to its date.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenWeekPagerFragment extends BloodOxygenPagerFragment {

    /**
     * Day-of-week value that marks a week-start page; it is static, so changing it affects the
     * next getFragments call of every instance.
     */
    public static int weekStartDay = 7;

    List<Date> chartDates = new ArrayList<>();

    @Override
    public List getFragments() {
        List mFragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int w = DateUtils.getDayOfWeek(date);
            if (w == weekStartDay) {
                BaseBloodOxygenChartFragment fragment = new BloodOxygenWeekChartFragment();
                fragment.setArguments(date);
                mFragmentList.add(fragment);
                chartDates.add(date);
            }

            // Every date in the current week that is not the start day also gets its own page.
            if (DateUtils.isSameWeek(date, new Date()) && w != weekStartDay) {
                BaseBloodOxygenChartFragment fragment = new BloodOxygenWeekChartFragment();
                fragment.setArguments(date);
                mFragmentList.add(fragment);
                chartDates.add(date);
            }
        }
        return mFragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (chartDates.isEmpty()) {
            return;
        }
        // The position indexes chartDates because that list was filled in step with the fragment
        // list; the chosen date is shared through the application-wide event view model.
        selectDate = chartDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding != null) {
            // Only a same-day match with a page's date moves the pager; any other date leaves both
            // the page and the base state unchanged.
            for (int i = 0; i < chartDates.size(); ++i) {
                Date startDate = chartDates.get(i);
                if (DateUtils.isSameDay(date, startDate)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(startDate);
                    break;
                }
            }
        }
    }
}
