/*
 * Hosts the HRV statistics screen, with Day, Week and Month tabs over a ViewPager2 of pager
 * fragments. The launch date comes from the intent extras and reaches all three pagers through one
 * shared Bundle. After that, the app-wide selectedDate LiveData updates the title and the
 * activity's date field, and selecting a tab moves that tab's pager to the date. onNewIntent
 * reloads the extras and resets the screen to the Day tab. The toolbar buttons open the
 * measurement records list or the calendar history, or go back.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityHrvDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.chart2.AppInfoUtils;

import app.analytics.AppContextHolder;

import logging.Logger;

public class HrvStatisticsActivity extends BaseVbActivity<ActivityHrvDataStatisticsBinding> {
    /**
     * Starts as now and is then replaced by readIntentExtras and by every selectedDate change, so
     * a tab switch reuses the last date picked in any pager.
     */
    Date date = new Date();
    private int dataType;
    private boolean fromHistory;
    HrvDayPagerFragment dayFragment;
    HrvWeekPagerFragment weekFragment;
    HrvMonthPagerFragment monthFragment;

    private void setRecordClickListener() {
        binding.ivRecord.setOnClickListener(this::openRecords);
    }

    /**
     * Index of the selected tab: 0 day, 1 week, 2 month, matching both the titles array and the
     * fragment order.
     */
    int tabPosition = 0;

    private void setupTabsAndPager() {
        binding.tabHrvBar.setTabMode(TabLayout.MODE_FIXED);
        int[] titles = {R.string.day, R.string.week, R.string.month};
        List<Fragment> fragmentList = new ArrayList<>();
        dayFragment = new HrvDayPagerFragment();
        weekFragment = new HrvWeekPagerFragment();
        monthFragment = new HrvMonthPagerFragment();
        // The pagers open on the day the screen was opened for.
        Bundle bundle = new Bundle();
        // All three fragments share one Bundle instance, so they all start from the same date.
        bundle.putSerializable("extra_date", date);
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);
        fragmentList.add(dayFragment);
        fragmentList.add(weekFragment);
        fragmentList.add(monthFragment);

        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(fragmentList);

        // Disable ViewPager2 swiping but allow tab clicks
        binding.vpHrvStatisticsContent.setUserInputEnabled(false);
        binding.vpHrvStatisticsContent.setAdapter(adapter);

        // Attaching the mediator creates one tab per adapter page and labels it from titles by
        // position.
        new TabLayoutMediator(binding.tabHrvBar, binding.vpHrvStatisticsContent, (tab, position)
                -> configureTab(titles, tab, position)).attach();

        binding.tabHrvBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Moves the newly shown pager to the current date, so switching tabs keeps the
                // same day, week or month in view.
                setCurrentPagerByType(date, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppInfoUtils.disableTabTooltips(binding.tabHrvBar);
    }

    private void openRecords(View view){
        startActivity(HrvMeasureRecordsActivity.getCallingIntent(this));
    }

    private void setCurrentPagerByType(Date date, int tabPosition) {
        // Positions outside 0 to 2 are ignored.
        switch (tabPosition) {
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
        String pattern = getString(R.string.pattern_y_m_d);
        binding.tvDate.setText(DateUtils.formatDate(date, pattern));
    }


    /**
     * These extra keys must match the ones read in readIntentExtras.
     */
    public static Intent createIntent(Context context, Date date, int dataType, boolean fromList) {
        Intent intent = new Intent(context, HrvStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", dataType);
        intent.putExtra("extra_data_from_history", fromList);
        return intent;
    }

    @Override
    protected void initBinding() {
        binding.activityMain.setBackground(ContextCompat.getDrawable(this, R.color.pageBackground));
        // The extras must be read before setupTabsAndPager, because the pagers' Bundle takes the
        // date from them.
        readIntentExtras(getIntent());
        setupTabsAndPager();
        showTitleDate(date);
        binding.tvTitle.setText(R.string.hrv_title);

        // When the screen was not opened from history, both toolbar icons switch to other
        // drawables.
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_next_breathe_white_up);
            binding.ivRecord.setImageResource(R.drawable.ic_next_menu_white_up);
        }

    }

    private void readIntentExtras(Intent data) {
        // A missing date falls back to now. A missing type and history flag default to 0 and
        // false.
        Date tempDate = (Date) data.getSerializableExtra("extra_date");
        if (tempDate == null) {
            tempDate = new Date();
        }
        date = tempDate;
        dataType = data.getIntExtra("extra_band_data_type", 0);
        fromHistory = data.getBooleanExtra("extra_data_from_history", false);
        Logger.log("getExtra data :" + date);
        Logger.log("getExtra type :" + dataType);
        Logger.log("getExtra isFromHistory :" + fromHistory);
    }


    @Override
    protected void loadData() {
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        RingApplication.eventViewModel.selectedDate.observe(this, date -> {
            this.date = date;
            showTitleDate(date);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        if (!fromHistory) {
            binding.ivHistory.setImageResource(R.drawable.ic_next_breathe_white_up);
            binding.ivRecord.setImageResource(R.drawable.ic_next_menu_white_up);
        }
        showTitleDate(date);
        // Returns to the Day tab. The explicit setCurrentPagerByType call covers the case where
        // Day was already selected, because onTabSelected does not fire then.
        binding.tabHrvBar.selectTab(binding.tabHrvBar.getTabAt(0));
        tabPosition = 0;
        setCurrentPagerByType(date, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records an analytics event each time the screen comes to the foreground.
        AppContextHolder.getInstance().logEvent("HrvStatisticsFragment", "24小时HRV详情页");
    }

    @Override
    protected void setActionBar() {
        binding.tvExpandedTitle.setVisibility(View.GONE);
        // The same page background color is applied to the app bar, the collapsing toolbar and the
        // toolbar so the header matches the page.
        int hrvGold = ContextCompat.getColor(this, R.color.pageBackground);
        binding.appbar.setBackgroundColor(hrvGold);
        binding.toolbarLayout.setBackgroundColor(hrvGold);
        binding.toolbar.setBackgroundColor(hrvGold);

        setRecordClickListener();

        binding.ivHistory.setOnClickListener(view -> {
            // Only data types 8 and 9 open the calendar history. Any other value, including the
            // default 0 from a missing extra, throws IllegalStateException when tapped.
            switch (dataType) {
                case 8:
                case 9:
                    startActivity(BaseCalendarHistoryActivity.createIntent(this, date, dataType));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + dataType);
            }
        });

        binding.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * position indexes titles directly, so the adapter must not hold more pages than there are
     * titles.
     */
    private static void configureTab(int[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }
}
