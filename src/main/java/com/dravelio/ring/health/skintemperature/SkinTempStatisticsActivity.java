/*
 * Hosts the skin temperature statistics screen, with day, week and month pager tabs that all start
 * on the date from the launching intent. The date goes out to the pagers through fragment
 * arguments and setPagerDate. It comes back through the shared selectedDate LiveData, whose
 * observer stores it and rewrites the header date. Intent extras have to be read before setupTabs,
 * because the pagers' arguments carry selectedDate. onNewIntent reads the extras again and returns
 * to the day tab. The title bar buttons open a calendar history screen or the measurement records
 * screen.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.chart2.AppInfoUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivitySkinTempDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.util.DateUtils;

import logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SkinTempStatisticsActivity extends BaseVbActivity<ActivitySkinTempDataStatisticsBinding> {
    /**
     * The extra keys here must match the ones read back in readIntentExtras.
     */
    public static Intent getCallingIntent(Context context, Date date, int type, boolean isFromHistory) {

        Intent intent = new Intent(context, SkinTempStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", type);
        intent.putExtra("extra_data_from_history", isFromHistory);
        return intent;
    }

    /**
     * Starts as the current time, is replaced from the intent, and afterwards follows the shared
     * selected date through the observer in loadData.
     */
    Date selectedDate = new Date();
    private boolean fromHistory;
    private int bandDataType;

    private void readIntentExtras(Intent intent) {
        Serializable serializable = intent.getSerializableExtra("extra_date");
        // A missing date extra falls back to the current time.
        if (null == serializable) {
            selectedDate = new Date();
        } else {
            selectedDate = (Date) serializable;
        }


        // When absent, the type defaults to 0 and the history flag to false.
        bandDataType = intent.getIntExtra("extra_band_data_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);

        Logger.debug("getExtra data :" + selectedDate);
        Logger.debug("getExtra type :" + bandDataType);
        Logger.debug("getExtra isFromHistory :" + fromHistory);
    }

    private void setupTabs() {
        binding.tabSkinTempBar.setTabMode(TabLayout.MODE_FIXED);
        int[] pageTitle = {
                R.string.day,
                R.string.week,
                R.string.month,
        };
        List<Fragment> fragments = new ArrayList<>();

        dayFragment = new SkinTempDayPagerFragment();
        weekFragment = new SkinTempWeekPagerFragment();
        monthFragment = new SkinTempMonthPagerFragment();
        // The pagers open on the day the screen was opened for.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", selectedDate);
        // All three pagers receive the same Bundle instance.
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);

        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        ContentPagerAdapter pager = new ContentPagerAdapter(this);
        pager.setFragments(fragments);
        // Swiping is off, so tabs are the only way to move between day, week and month.
        binding.vpSkinTempStatisticsContent.setUserInputEnabled(false);
        binding.vpSkinTempStatisticsContent.setAdapter(pager);
        new TabLayoutMediator(binding.tabSkinTempBar, binding.vpSkinTempStatisticsContent, (tab, position) ->
                tab.setText(pageTitle[position])).attach();
        binding.tabSkinTempBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Moves the newly shown pager to the current selectedDate, so a date chosen in one
                // tab carries over to the next.
                updateCurrentPager(SkinTempStatisticsActivity.this, selectedDate, currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppInfoUtils.disableTabTooltips(binding.tabSkinTempBar);

    }

    int currentTab = 0;
    SkinTempDayPagerFragment dayFragment;
    SkinTempWeekPagerFragment weekFragment;
    SkinTempMonthPagerFragment monthFragment;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void initBinding() {
        binding.activityMain.setBackground(ContextCompat.getDrawable(this, R.color.title_bg));
        // Must run before setupTabs, whose pager arguments take selectedDate.
        readIntentExtras(getIntent());
        setupTabs();
        updateDateText(selectedDate);
        binding.tvTitle.setText(R.string.fat);

        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.bg_title_user_butt_alpha_24);
            binding.ivRecord.setImageResource(R.drawable.bg_title_setting_8_24_alpha);

        }

    }

    @Override
    protected void loadData() {
        // Each pager publishes its selected page's date here, and this keeps selectedDate and the
        // header in step, which later tab switches rely on.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                refreshDate(SkinTempStatisticsActivity.this, date);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        // Icons are swapped only when the new intent is not from history; otherwise they stay as
        // they were.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.bg_title_user_butt_alpha_24);
            binding.ivRecord.setImageResource(R.drawable.bg_title_setting_8_24_alpha);
        }
        updateDateText(selectedDate);
        // Selecting a tab that is already selected fires onTabReselected, which does nothing here,
        // so currentTab is reset and the day pager moved explicitly.
        binding.tabSkinTempBar.selectTab(binding.tabSkinTempBar.getTabAt(0));
        currentTab = 0;
        setPagerDate(selectedDate, currentTab);

    }

    private void setPagerDate(Date date, int position) {
        // Positions follow the tab order in setupTabs: 0 day, 1 week, 2 month; any other value
        // does nothing.
        switch (position) {
            case 0:
                dayFragment.setCurrentPager(date);
                break;
            case 1:
                weekFragment.setCurrentPager(date);
                break;
            case 2:
                monthFragment.setCurrentPager(date);
                break;
        }
    }

    static void updateCurrentPager(SkinTempStatisticsActivity activity, Date date, int postion) {
        activity.setPagerDate(date, postion);
    }

    static void refreshDate(SkinTempStatisticsActivity activity, Date date) {
        activity.updateDateText(date);
    }

    private void updateDateText(Date newDate) {
        String format = getString(R.string.format_date);
        String dateText = DateUtils.formatDate(newDate, format);

        binding.tvDate.setText(dateText);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);
        int titleColor = ContextCompat.getColor(this, R.color.title_bg);
        binding.appbar.setBackgroundColor(titleColor);
        binding.toolbarLayout.setBackgroundColor(titleColor);
        binding.toolbar.setBackgroundColor(titleColor);

        setRecordClickListener();
        binding.ivHistory.setOnClickListener(v -> {
            int typeBandData;
            // Only type 25 is accepted, and any other value throws when the history button is
            // tapped.
            switch (bandDataType) {
                case 25:
                    typeBandData = 25;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + bandDataType);
            }

            startActivity(BaseCalendarHistoryActivity.createIntent(SkinTempStatisticsActivity.this, selectedDate, typeBandData));
        });
        binding.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void setRecordClickListener() {
        binding.ivRecord.setOnClickListener(this::onRecordClicked);
    }


    private void onRecordClicked(View view) {
        startActivity(SkinTempMeasureRecordsActivity.getCallingIntent(this));
    }
}
