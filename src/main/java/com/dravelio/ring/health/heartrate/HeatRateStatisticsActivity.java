/*
 * Hosts the heart-rate statistics screen, with day, week and month tabs that each hold a pager
 * fragment, above a date line. Extras from createIntent set the starting date, a data type and
 * whether the screen came from history. The date is read first, because setupPagers hands it to
 * all three pagers in their arguments. After that, pagers and activity stay in step through the
 * shared eventViewModel.selectedDate: a pager publishes its shown page's date, the activity
 * observes it to update selectedDate and the date text, and switching tabs moves the new tab's
 * pager to the page holding that date.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.analytics.AppContextHolder;
import logging.Logger;
import app.chart2.AppInfoUtils;
import app.util.DateUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityHeartrateDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeatRateStatisticsActivity
        extends BaseVbActivity<ActivityHeartrateDataStatisticsBinding> {

    private static final String EXTRA_DATE = "extra_date";
    private static final String EXTRA_BAND_DATA_TYPE = "extra_band_data_type";
    private static final String EXTRA_DATA_FROM_HISTORY = "extra_data_from_history";

    /**
     * Holds the intent date, then the latest date published by a pager; tab switches and the
     * history button use it.
     */
    Date selectedDate = new Date();
    private int dataType;
    private boolean fromHistory;

    HeartRateDayPagerFragment dayPagerFragment;
    HeartRateWeekPagerFragment weekPagerFragment;
    HeartRateMonthPagerFragment monthPagerFragment;

    int tabIndex = 0;


    public static Intent createIntent(Context context, Date date, int dataType, boolean fromHistory) {
        Intent intent = new Intent(context, HeatRateStatisticsActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BAND_DATA_TYPE, dataType);
        intent.putExtra(EXTRA_DATA_FROM_HISTORY, fromHistory);
        return intent;
    }

    /**
     * Missing extras fall back to now, type 0 and not-from-history, so selectedDate is never null
     * afterwards.
     */
    private void readIntentExtras(Intent intent) {
        selectedDate = (Date) intent.getSerializableExtra(EXTRA_DATE);
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        dataType = intent.getIntExtra(EXTRA_BAND_DATA_TYPE, 0);
        fromHistory = intent.getBooleanExtra(EXTRA_DATA_FROM_HISTORY, false);

        Logger.info("getExtra data :" + selectedDate);
        Logger.info("getExtra type :" + dataType);
        Logger.info("getExtra isFromHistory :" + fromHistory);
    }

    @Override
    protected void initBinding() {

        binding.activityMain.setBackground(ContextCompat.getDrawable(this, R.color.transparent));

        // Must come before setupPagers, which copies selectedDate into the pagers' arguments.
        readIntentExtras(getIntent());
        setupPagers();

        binding.tvTitle.setText(R.string.overview_heart_rate_title_24h);

        // The two icons are swapped only when not coming from history; otherwise the layout's own
        // icons stay.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.data_history_ico_calendar_grey);
            binding.ivRecord.setImageResource(R.drawable.data_history_ico_clock_blue);
        }

        updateDateText(selectedDate);
        // If a pager's view is not bound yet, its setCurrentPager returns without effect. That
        // pager then positions itself from the argument date in its own initBinding.
        setPagerDate(selectedDate, tabIndex);
    }

    @Override
    protected void loadData() {
        // With the activity as owner, updates arrive only while it is at least started and stop
        // when it is destroyed.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                updateDateText(date);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.data_history_ico_calendar_grey);
            binding.ivRecord.setImageResource(R.drawable.data_history_ico_clock_blue);
        }
        updateDateText(selectedDate);

        // If another tab was selected, this also fires onTabSelected, which calls setPagerDate. If
        // the day tab was already selected, only the empty onTabReselected runs, so the explicit
        // call below is still needed.
        binding.tabHeartRateBar.selectTab(binding.tabHeartRateBar.getTabAt(0));
        tabIndex = 0;
        setPagerDate(selectedDate, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance().logEvent("HeartRateStatisticsFragment", "24小时心率详情页");
    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);
        int barColor = ContextCompat.getColor(this, R.color.transparent);
        binding.appbar.setBackgroundColor(barColor);
        binding.toolbarLayout.setBackgroundColor(barColor);
        binding.toolbar.setBackgroundColor(barColor);
        bindRecordClick();
        binding.ivHistory.setOnClickListener(view -> {
            // only data types 8 and 9 open the calendar history
            if (dataType != 8 && dataType != 9) {
                // Any other data type makes the click throw instead of opening a screen.
                throw new IllegalStateException("Unexpected value: " + dataType);
            }
            startActivity(BaseCalendarHistoryActivity.createIntent(
                    HeatRateStatisticsActivity.this,
                    selectedDate,
                    dataType
            ));
        });
        binding.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void bindRecordClick() {
        binding.ivRecord.setOnClickListener(this::openRecords);
    }


    private void setupPagers() {

        binding.tabHeartRateBar.setTabMode(TabLayout.MODE_FIXED);
        int[] titleResIds = new int[]{
                R.string.data_statistics_tab_day,
                R.string.data_statistics_tab_week,
                R.string.data_statistics_tab_month
        };

        List<Fragment> fragmentList = new ArrayList<>();

        dayPagerFragment = new HeartRateDayPagerFragment();
        weekPagerFragment = new HeartRateWeekPagerFragment();
        monthPagerFragment = new HeartRateMonthPagerFragment();

        Bundle bundle = new Bundle();
        // The key string equals EXTRA_DATE, and one Bundle instance is shared by all three pagers.
        bundle.putSerializable("extra_date", selectedDate);

        dayPagerFragment.setArguments(bundle);
        weekPagerFragment.setArguments(bundle);
        monthPagerFragment.setArguments(bundle);

        fragmentList.add(dayPagerFragment);
        fragmentList.add(weekPagerFragment);
        fragmentList.add(monthPagerFragment);

        final ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(this);
        contentPagerAdapter.setFragments(fragmentList);

        // Swiping is disabled, so tabs change only through the tab bar.
        binding.vpHeartRateStatisticsContent.setUserInputEnabled(false);
        binding.vpHeartRateStatisticsContent.setAdapter(contentPagerAdapter);
        // Titles are looked up by position, so titleResIds must stay in the same order as
        // fragmentList.
        new TabLayoutMediator(binding.tabHeartRateBar, binding.vpHeartRateStatisticsContent, (tab, position) -> setTabTitle(titleResIds, tab, position)).attach();

        binding.tabHeartRateBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are 0 day, 1 week and 2 month, matching setPagerDate and fragmentList.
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
        AppInfoUtils.disableTabTooltips(binding.tabHeartRateBar);
    }

    private void openRecords(View view) {
        startActivity(HeartRateMeasureRecordsActivity.getCallingIntent(this));
    }

    private static void setTabTitle(int[] titleResIds, TabLayout.Tab tab, int position) {
        tab.setText(titleResIds[position]);
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Cases follow fragmentList order, and any other position is ignored.
     */
    private void setPagerDate(Date date, int position) {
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

    /**
     * Called both at setup and from the selectedDate observer, so the line always shows the latest
     * published date.
     */
    private void updateDateText(Date date) {
        String format = getString(R.string.record_running_date);
        binding.tvDate.setText(DateUtils.formatDate(date, format));

    }

}
