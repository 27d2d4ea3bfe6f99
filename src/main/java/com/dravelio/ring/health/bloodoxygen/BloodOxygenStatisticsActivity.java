/*
 * Hosts the blood oxygen statistics screen: day, week and month tabs, each backed by a pager
 * fragment inside a ViewPager2 that changes only when a tab is tapped. The date comes from the
 * launching intent, or is now if absent, and is handed to every pager as the extra_date argument.
 * Pagers publish dates to the shared RingApplication.eventViewModel.selectedDate, and this
 * activity observes it to refresh the header date. A tab switch or a new intent moves the matching
 * pager to selectedDate. fromHistory greys the history and records icons, and bandDataType decides
 * whether the history icon opens anything.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityBloodOxygenDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.analytics.AppContextHolder;
import app.chart2.AppInfoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import logging.Logger;

public class BloodOxygenStatisticsActivity extends BaseVbActivity<ActivityBloodOxygenDataStatisticsBinding> {
    /**
     * readExtras replaces this before first use, and the selectedDate observer keeps it updated
     * afterwards.
     */
    Date selectedDate = new Date();
    /**
     * This mirrors the selected tab index, 0 to 2, and is what setCurrentPagerForTab switches on.
     */
    int tabPosition = 0;
    private int bandDataType;
    private boolean fromHistory;
    BloodOxygenDayPagerFragment dayPagerFragment;
    BloodOxygenWeekPagerFragment weekPagerFragment;
    BloodOxygenMonthPagerFragment monthPagerFragment;

    @Override
    protected void initBinding() {
        binding.activityMain.setBackground(ContextCompat.getDrawable(this, R.color.blood_oxygen_statistics_background));
        // readExtras must run before setupTabs, because setupTabs copies selectedDate into the
        // pagers' arguments.
        readExtras(getIntent());
        setupTabs();
        setDateText(selectedDate);
        binding.tvTitle.setText(R.string.home_drawer_records);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.icon_notice_grey);
            binding.ivRecord.setImageResource(R.drawable.icon_records_grey);
        }
    }

    @Override
    protected void loadData() {
        // The observer is bound to this activity's lifecycle, so the header follows every date a
        // pager publishes while the screen is alive.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                setDateText(selectedDate);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.icon_notice_grey);
            binding.ivRecord.setImageResource(R.drawable.icon_records_grey);
        }
        setDateText(selectedDate);
        // selectTab raises onTabSelected only when the tab actually changes. The direct call that
        // follows moves the day pager even when tab 0 was already selected.
        binding.tabBloodOxygenBar.selectTab(binding.tabBloodOxygenBar.getTabAt(0));
        tabPosition = 0;
        setCurrentPagerForTab(selectedDate,tabPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance().logEvent("BloodOxygenStatisticsFragment", "单次血氧详情页");
    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);
        int colorPrimary = ContextCompat.getColor(this, R.color.blood_oxygen_statistics_background);
        binding.appbar.setBackgroundColor(colorPrimary);
        binding.toolbarLayout.setBackgroundColor(colorPrimary);
        binding.toolbar.setBackgroundColor(colorPrimary);
        setupRecordButton();
        binding.ivHistory.setOnClickListener(view -> {
            // Only the types 6 and 23 open the history calendar. Any other value, including 0 when
            // the intent lacks the extra, throws IllegalStateException from the click.
            if (bandDataType == 6 || bandDataType == 23) {
                startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, bandDataType));
            } else {
                throw new IllegalStateException("Unexpected value: " + bandDataType);
            }
        });
        binding.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void setupRecordButton() {
        binding.ivRecord.setOnClickListener(this::openRecords);
    }

    private void openRecords(View view) {
        startActivity(BloodOxygenRecordsActivity.getCallingIntent(this));
    }

    private void setupTabs() {
        binding.tabBloodOxygenBar.setTabMode(TabLayout.MODE_FIXED);
        int[] headers = {
                R.string.data_summary_screen_day_headers,
                R.string.data_summary_screen_week_headers,
                R.string.data_summary_screen_month_headers
        };
        List fragments = new ArrayList<>();
        dayPagerFragment = new BloodOxygenDayPagerFragment();
        weekPagerFragment = new BloodOxygenWeekPagerFragment();
        monthPagerFragment = new BloodOxygenMonthPagerFragment();
        // The pagers open on the day the screen was opened for.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", selectedDate);
        dayPagerFragment.setArguments(bundle);
        weekPagerFragment.setArguments(bundle);
        monthPagerFragment.setArguments(bundle);
        fragments.add(dayPagerFragment);
        fragments.add(weekPagerFragment);
        fragments.add(monthPagerFragment);
        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(fragments);
        // Swiping is off, so pages change only through tab taps, which also reposition the pager.
        binding.vpBloodOxygenStatisticsContent.setUserInputEnabled(false);
        binding.vpBloodOxygenStatisticsContent.setAdapter(adapter);
        // Tab titles come from headers by position, so headers must keep one entry per fragment
        // added above, in the same order.
        new TabLayoutMediator(binding.tabBloodOxygenBar, binding.vpBloodOxygenStatisticsContent, (tab, position) -> setTabTitle(headers, tab, position))
                .attach();
        binding.tabBloodOxygenBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int currentPosition = tab.getPosition();
                tabPosition = currentPosition;
                setCurrentPagerForTab(selectedDate, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppInfoUtils.disableTabTooltips(binding.tabBloodOxygenBar);
    }

    private static void setTabTitle(int[] headers, TabLayout.Tab tab, int position) {
        tab.setText(headers[position]);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setCurrentPagerForTab(Date date,int position) {
        // Positions outside 0 to 2 do nothing. The pager fields are assigned in setupTabs, so this
        // must not run before it.
        switch (position) {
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

    private void setDateText(Date date) {
        String pattern = getString(R.string.date_format_year_month_date);
        binding.tvDate.setText(DateUtils.formatDate(date, pattern));
    }

    private void readExtras(Intent intent) {
        // A missing date falls back to now, a missing type to 0, and a missing flag to false.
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

    /**
     * This writes exactly the three keys that readExtras reads back.
     */
    public static Intent getStatisticsIntent(Context context, Date date, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, BloodOxygenStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

}
