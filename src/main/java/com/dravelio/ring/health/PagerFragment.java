/*
 * Base fragment that hosts subclass-supplied pages in a ViewPager2 and keeps a list with one Date
 * per day, from a subclass-chosen start day through today. The list is built in the constructor.
 * Whenever the app-wide time-change event fires, the list is rebuilt and the pager is set up
 * again. Subclasses give the start date, the pages and the page-selection handling.
 */
package com.dravelio.ring.health;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import logging.Logger;

public abstract class PagerFragment extends BaseVbFragment<FragmentPagerBinding> {

    protected Date selectDate = new Date();
    protected List<Date> totalDateList;

    public PagerFragment() {
        totalDateList = buildDateList();
    }

    private List<Date> buildDateList() {
        Date startDate = DateUtils.toCalendar(getStartDate()).getTime();
        List<Date> result = new ArrayList<>();
        // Adds each day before today, then appends the current time as today's entry, so the list
        // is never empty; a start two days back yields three dates.
        while (!DateUtils.isSameDay(startDate, new Date())) {
            result.add(startDate);
            startDate = DateUtils.addDays(startDate, 1);
        }
        result.add(new Date());
        return result;
    }

    protected Date getDate() {
        Date date;
        // Without arguments the current time is used; otherwise the extra_date entry is returned
        // as it is.
        if (getArguments() == null) {
            date = new Date();
        } else {
            date = (Date) getArguments().getSerializable("extra_date");
        }
        return date;
    }

    protected abstract Date getStartDate();

    @Override
    protected void initBinding() {
        ContentPagerAdapter adapter = new ContentPagerAdapter(requireActivity());
        List<? extends Fragment> fragments = getFragments();
        adapter.setFragments(fragments);
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(adapter);
        // Opens on the last page without animation, e.g. index 4 of five pages.
        binding.vpStatisticsContent.setCurrentItem(fragments.size() - 1, false);
        binding.vpStatisticsContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                PagerFragment.this.onFragmentPageSelected(position);
            }
        });
    }

    @Override
    protected void loadData() {
        RingApplication.eventViewModel.timeChangeEvent.observe(getViewLifecycleOwner(), this::onTimeChanged);
    }

    private void onTimeChanged(Boolean timeChanged) {
        Logger.info("timeChangeEvent：");
        totalDateList = buildDateList();
        initBinding();
    }

    protected abstract void onFragmentPageSelected(int position);

    protected abstract List<? extends Fragment> getFragments();
}
