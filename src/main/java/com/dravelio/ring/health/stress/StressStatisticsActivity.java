/*
 * Hosts the stress statistics screen: day, week and month pagers under three fixed tabs, with a
 * title showing the selected date. The date arrives in the launch intent and reaches every pager
 * through one shared argument bundle. After that, the date flows through
 * RingApplication.eventViewModel.selectedDate. Pagers post the page's date there, the observer
 * from loadData stores it in selectedDate and refreshes the title, and switching tabs moves the
 * newly shown pager to that stored date. onNewIntent reuses this flow to reset the screen to the
 * day tab for a new date.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityStressDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.analytics.AppContextHolder;
import app.chart2.AppInfoUtils;

import app.util.DateUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StressStatisticsActivity extends BaseVbActivity<ActivityStressDataStatisticsBinding> {
    private int bandDataType;
    private boolean fromHistory;
    StressDayPagerFragment dayFragment;
    StressWeekPagerFragment weekFragment;
    StressMonthPagerFragment monthFragment;
    /**
     * Starts as now, then is replaced by the intent's date and by every selected-date change the
     * pagers post.
     */
    Date selectedDate = new Date();
    /**
     * Position of the selected tab (0 day, 1 week, 2 month), passed to setPagerDate.
     */
    int tabIndex = 0;

    /**
     * These extra keys must match the ones readExtras reads, and the date key must match the one
     * the pager bundle uses.
     */
    public static Intent createIntent(Context context, Date date, int type, boolean fromHistory) {
        Intent intent = new Intent(context, StressStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", type);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    private void readExtras(Intent intent) {
        // A missing date falls back to now, a missing type becomes 0, and a missing flag becomes
        // false.
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        bandDataType = intent.getIntExtra("extra_band_data_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.info("getExtra data :" + selectedDate);
        Logger.info("getExtra type :" + bandDataType);
        Logger.info("getExtra isFromHistory :" + fromHistory);
    }

    private void setRecordClickListener() {
        binding.ivRecord.setOnClickListener(this::onRecordClicked);
    }

    private void setupTabs() {
        binding.tabStressBar.setTabMode(TabLayout.MODE_FIXED);
        int[] tabTextIds = new int[]{R.string.day_data, R.string.week_data, R.string.month_data};

        List<Fragment> fragments = new ArrayList<>();
        dayFragment = new StressDayPagerFragment();
        weekFragment = new StressWeekPagerFragment();
        monthFragment = new StressMonthPagerFragment();
        // The pagers open on the day the screen was opened for.
        Bundle bundle = new Bundle();
        // One bundle object is shared by all three pagers, so they all start from the same date.
        bundle.putSerializable("extra_date", selectedDate);
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(fragments);
        // Swiping is turned off, so pages change only through the tabs.
        binding.vpStressStatisticsContent.setUserInputEnabled(false);
        binding.vpStressStatisticsContent.setAdapter(adapter);
        new TabLayoutMediator(binding.tabStressBar, binding.vpStressStatisticsContent, (tab, position) -> setTabText(tabTextIds, tab, position))
                .attach();

        binding.tabStressBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the newly shown pager to the last date any pager posted, so the day, week
                // and month views stay on the same date.
                tabIndex = tab.getPosition();
                setPagerDate(selectedDate, tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        AppInfoUtils.disableTabTooltips(binding.tabStressBar);
    }

    private static void setTabText(int[] tabTextIds, TabLayout.Tab tab, int position) {
        tab.setText(tabTextIds[position]);
    }

    private void onRecordClicked(View view) {
        startActivity(StressMeasureRecordsActivity.getCallingIntent(this));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void initBinding() {
        binding.activityMain.setBackground(ContextCompat.getDrawable(this, R.color.common_white));
        // readExtras must run before setupTabs, because the pagers' bundle is built from
        // selectedDate.
        readExtras(getIntent());
        setupTabs();
        showTitleDate(selectedDate);
        binding.tvTitle.setText(R.string.high_stress_record_sub);

        // When the screen is not opened from history, the history and record icons switch to their
        // disabled images.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_calendar_disable);
            binding.ivRecord.setImageResource(R.drawable.ic_record_disable);
        }
    }

    @Override
    protected void loadData() {
        // Observing with this activity ties the subscription to its lifecycle. The pagers'
        // setCurrentPager and page-selection calls feed this value.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date dateTime) {
                selectedDate = dateTime;
                showTitleDate(dateTime);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_calendar_disable);
            binding.ivRecord.setImageResource(R.drawable.ic_record_disable);
        }
        showTitleDate(selectedDate);
        // selectTab fires onTabSelected only when the tab actually changes. setPagerDate is
        // therefore also called directly, so the day pager moves even when the day tab was already
        // showing.
        binding.tabStressBar.selectTab(binding.tabStressBar.getTabAt(0));
        tabIndex = 0;
        setPagerDate(selectedDate, tabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view event with a screen name and a label.
        AppContextHolder.getInstance().logEvent("StressStatisticsFragment", "单次压力详情页");
    }

    private void setPagerDate(Date date, int tabItem) {
        // Any tab index other than 0, 1 or 2 does nothing.
        switch (tabItem) {
            case 0:
                dayFragment.setCurrentPager(date);
                break;
            case 1:
                weekFragment.setCurrentPager(date);
                break;
            case 2:
                monthFragment.setCurrentPager(date);
                break;
            default:
                break;
        }
    }

    private void showTitleDate(Date date) {
        String pattern = getString(R.string.common_format_all_date);
        binding.tvDate.setText(DateUtils.formatDate(date, pattern));
    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);//不需要大标题
        int stressColor = ContextCompat.getColor(this, R.color.common_white);
        binding.appbar.setBackgroundColor(stressColor);
        binding.toolbarLayout.setBackgroundColor(stressColor);
        binding.toolbar.setBackgroundColor(stressColor);

        setRecordClickListener();
        binding.ivHistory.setOnClickListener((v) -> {
            // Only type 24 opens the calendar history for selectedDate. Any other value throws
            // IllegalStateException when the button is tapped.
            switch (bandDataType) {
                case 24:
                    startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, bandDataType));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + bandDataType);
            }
        });
        binding.ivTitleBack.setOnClickListener(this::onBackClicked);
    }
}
