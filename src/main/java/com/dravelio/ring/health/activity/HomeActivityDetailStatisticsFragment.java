/*
 * Shows a day/week/month tab strip over a ViewPager2 holding three pager fragments, and shows the
 * current year-month above them. All three pagers start from the same date. Tab clicks and two
 * app-wide LiveData streams drive it. selectedDate keeps the header text and the selectedDate
 * field current. tabSelectedEvent, when it targets the activity tab, swaps in new arguments,
 * returns to the day tab and moves the day pager to the new date. refreshData is the one place
 * that forwards a date to the pager for a given tab position.
 */
package com.dravelio.ring.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentActivityBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chart2.AppInfoUtils;
import app.util.DateUtils;
import statusbar.StatusBarHelper;

public class HomeActivityDetailStatisticsFragment extends BaseDbFragment<FragmentActivityBinding> {

    /**
     * Created in initTabLayout; refreshData dereferences these, so it relies on initBinding having
     * run first.
     */
    ActivityDayPagerFragment dayPagerFragment;
    ActivityWeekPagerFragment weekPagerFragment;
    ActivityMonthPagerFragment monthPagerFragment;
    /**
     * Last date published on the shared selectedDate stream, defaulting to now; used for the
     * history screen and to move a pager when the tab changes.
     */
    Date selectedDate = new Date();
    int selectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    /**
     * Returns -1 when there are no arguments or the key is absent; getDate treats -1 as "no date
     * was passed in".
     */
    private int getType() {
        int type = -1;
        if (getArguments() != null) {
            type =  getArguments().getInt("extra_band_data_type", -1);
        }
        return type;
    }

    protected Date getDate() {
        // Without a band data type, any supplied extra_date is ignored and today is used; with
        // one, a missing date still falls back to now.
        if (getType() == -1) {
            return new Date();
        } else if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date)getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    private void showDateText(Date date) {
        String anchorPattern = getString(R.string.pattern_year_month);
        binding.tvDate.setText(DateUtils.formatDate(date, anchorPattern));
    }

    @Override
    protected void setActionBar() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rlTop.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        binding.rlTop.setLayoutParams(params);

        binding.ivHistory.setOnClickListener(this::onHistoryClick);
    }

    private void onHistoryClick(View v) {
        // Opens the history screen at the date last published on selectedDate, not at the date the
        // fragment started with.
        startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(), selectedDate, 4));
    }

    @Override
    protected void initBinding() {
        initTabLayout();
        showDateText(getDate());
    }

    private void initTabLayout() {
        binding.tabStepsBar.setTabMode(TabLayout.MODE_FIXED);
        int[] tabItemNames = new int[]{R.string.string_day, R.string.string_week, R.string.string_month};
        List<Fragment> fragments = new ArrayList<>();
        dayPagerFragment = new ActivityDayPagerFragment();
        weekPagerFragment = new ActivityWeekPagerFragment();
        monthPagerFragment = new ActivityMonthPagerFragment();
        Bundle bundle = new Bundle();
        // All three pagers share one Bundle, so they start from the same date.
        bundle.putSerializable("extra_date", getDate());
        dayPagerFragment.setArguments(bundle);
        weekPagerFragment.setArguments(bundle);
        monthPagerFragment.setArguments(bundle);

        fragments.add(dayPagerFragment);
        fragments.add(weekPagerFragment);
        fragments.add(monthPagerFragment);
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(requireActivity());
        contentPagerAdapter.setFragments(fragments);

        // Swiping is off, so pages change only through tab clicks routed by the mediator below.
        binding.vpStepsStatisticsContent.setUserInputEnabled(false);
        binding.vpStepsStatisticsContent.setAdapter(contentPagerAdapter);
        // ViewPager2 does not save or restore its current page, so page state is rebuilt each time
        // the view is created.
        binding.vpStepsStatisticsContent.setSaveEnabled(false);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabStepsBar, binding.vpStepsStatisticsContent, (tab, position) -> setTabText(tabItemNames, tab, position));
        tabLayoutMediator.attach();
        binding.tabStepsBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               // Switching tabs moves the newly shown pager to the current selectedDate, so the
               // day, week and month views stay on the same date.
               selectedTab = tab.getPosition();
               refreshData(selectedDate, selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        AppInfoUtils.disableTabTooltips(binding.tabStepsBar);
    }

    private static void setTabText(int[] tabItemNames, TabLayout.Tab tab, int position) {
        // The adapter holds three fragments, so position is 0 to 2, matching the three name
        // resources.
        tab.setText(tabItemNames[position]);
    }

    @Override
    protected void loadData() {
        // Both observers are bound to the view lifecycle and stop delivering once the view is
        // destroyed.
        RingApplication.eventViewModel.tabSelectedEvent.observe(getViewLifecycleOwner(), this::handleTabItemArgs);
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::onDateChanged);
    }

    private void handleTabItemArgs(Bundle args) {
        int tabItemId = args.getInt("extra_tab_item_id");
        // Events for other navigation tabs are ignored.
        if (tabItemId == R.id.navigation_activity) {
            // Replacing the arguments with the event bundle lets getDate read the new extra_date
            // and extra_band_data_type.
            setArguments(args);
            showDateText(getDate());
            //默认跳转至日模式
            binding.tabStepsBar.selectTab(binding.tabStepsBar.getTabAt(0));
            selectedTab = 0;
            refreshData(getDate(), selectedTab);
        }
    }

    private void onDateChanged(Date date) {
        // Only the field and the header change here; the visible pager page stays where it is.
        selectedDate = date;
        showDateText(date);
    }

    private void refreshData(Date date, int tabPosition) {
        // Positions outside 0 to 2 do nothing.
        switch (tabPosition) {
            case 0:
                dayPagerFragment.setCurrentPager(date);
                break;
            case 1:
                weekPagerFragment.setCurrentPager(date);
                break;
            case 2:
                monthPagerFragment.setCurrentPager(date);
                break;
        }
    }
}
