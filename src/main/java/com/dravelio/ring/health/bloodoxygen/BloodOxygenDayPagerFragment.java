/*
 * Pages through days of blood-oxygen charts, one day chart per date in totalDateList. It publishes
 * the shown date to the app-wide selectedDate stream and can jump to a requested day.
 */
package com.dravelio.ring.health.bloodoxygen;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenDayPagerFragment extends BloodOxygenPagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseBloodOxygenChartFragment bloodOxygenChartFragment = new BloodOxygenDayChartFragment();
            bloodOxygenChartFragment.setArguments(totalDateList.get(i));
            fragments.add(bloodOxygenChartFragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Posting here keeps other observers of selectedDate, such as the statistics header, in
        // step with the visible page.
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date anchorDate) {
        super.setCurrentPager(anchorDate);
        // Before the view exists only the base class update runs; after that, the first page on
        // the same calendar day is shown without animation, and no match leaves the page
        // unchanged.
        if (binding != null) {
            for (int i = 0; i < totalDateList.size(); i++) {
                if (DateUtils.isSameDay(anchorDate, totalDateList.get(i))) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }
}
