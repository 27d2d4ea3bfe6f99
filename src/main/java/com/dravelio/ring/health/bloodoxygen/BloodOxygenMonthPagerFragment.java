/*
 * Builds the month pager's pages from the inherited totalDateList. Each date that is the last day
 * of its month gets a chart page, and today gets one as well when it is not a month end.
 * fragmentDates stores each page's date at the same index as its page, which is how page selection
 * and setCurrentPager convert between positions and dates.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenMonthPagerFragment extends BloodOxygenPagerFragment {

    List<Date> fragmentDates = new ArrayList<>();

    @Override
    public List getFragments() {
        List<BaseBloodOxygenChartFragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date monthEnd = DateUtils.getLastDayOfMonth(date).getTime();
            if (DateUtils.isSameDay(date, monthEnd)) {
                BaseBloodOxygenChartFragment fragment = new BloodOxygenMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                fragmentDates.add(date);
            }
            // 加一个今天
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, monthEnd)) {
                BaseBloodOxygenChartFragment fragment = new BloodOxygenMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                fragmentDates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (fragmentDates.isEmpty()) {
            return;
        }
        // The position indexes fragmentDates directly because both lists were filled in step.
        selectDate = fragmentDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding == null) {
            return;
        }
        for (int i = 0; i < fragmentDates.size(); i++) {
            Date date1 = fragmentDates.get(i);
            // This jumps without animation to the first page in the requested month. It publishes
            // that page's date (a month end or today), not the date asked for. If no page matches,
            // nothing changes.
            if (DateUtils.isSameMonth(date, date1)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(date1);
                break;
            }
        }
    }
}
