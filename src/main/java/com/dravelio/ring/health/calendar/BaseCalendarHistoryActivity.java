/*
 * Shows a scrolling calendar of history for one data type and routes a picked day to the matching
 * detail or statistics screen. The date and data type arrive as intent extras written by
 * createIntent. initViewModel picks a CalendarHistoryViewModel from the type, initBinding sets up
 * the toolbar and calendar list, and loadData observes the model's historyData before asking it to
 * load. When chart data arrives the list scrolls to the adapter's date index, and while scrolling
 * the toolbar title follows the year of the middle visible item.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityCalendarHistoryBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikHistoryViewModel;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.recovery.RecoveryHistoryViewModel;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.stress.StressStatisticsActivity;

import java.util.Calendar;
import java.util.Date;

import logging.AppLog;

/**
 * Calendar history page that opens the matching statistics page for a picked date.
 */
public class BaseCalendarHistoryActivity extends BaseVbActivity<ActivityCalendarHistoryBinding> implements HistoryCalendarAdapter.OnStatisticsDateListener {

    /**
     * Built in setupCalendar; onDataLoaded and updateVisibleYear use it, so they rely on
     * setupCalendar having run first.
     */
    private HistoryCalendarAdapter adapter;

    /**
     * Kept so onDestroy can remove the same listener instance that setupCalendar added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Chosen by data type in initViewModel; it stays null for a type with no matching case there.
     */
    private CalendarHistoryViewModel viewModel;

    /**
     * Last year written to the toolbar while scrolling, used to skip setting the same title again.
     */
    private String currentYear;

    /**
     * Both extras use the keys read back by getHistoryDate and getBandDataType; the date travels
     * as a Serializable.
     */
    public static Intent createIntent(Context context, Date date, int dataType) {
        Intent intent = new Intent(context, BaseCalendarHistoryActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", dataType);
        return intent;
    }

    private Date getHistoryDate() {
        return (Date) getIntent().getSerializableExtra("extra_date");
    }

    private int getBandDataType() {
        // A missing type reads as 0, which has no case in initViewModel and falls to the final
        // branch of onStatisticsDate.
        return getIntent().getIntExtra("extra_band_data_type", 0);
    }

    /**
     * Returns only the calendar year as text, worked out in the device's default time zone.
     */
    private String formatYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return "" + calendar.get(Calendar.YEAR);
    }

    /**
     * Takes the year from the item halfway between the first and last visible positions, e.g.
     * first 10 and last 15 give 10 + 5 / 2 = 12 with integer division.
     */
    private void updateVisibleYear(RecyclerView rcv) {
        RecyclerView.LayoutManager layoutManager = rcv.getLayoutManager();
        // Only a LinearLayoutManager reports visible positions here; with any other manager the
        // title is left unchanged.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
        // NO_POSITION comes back when nothing is laid out, such as for an empty list, and then
        // nothing is updated.
        if (firstVisibleIndex == RecyclerView.NO_POSITION || lastVisibleIndex == RecyclerView.NO_POSITION) {
            return;
        }
        int visibleMidIndex = firstVisibleIndex + (lastVisibleIndex - firstVisibleIndex) / 2;
        Date date = adapter.getDateAt(visibleMidIndex);
        // An index the adapter has no date for leaves the title as it is.
        if (date == null) {
            return;
        }
        String year = formatYear(date);
        // The title is rewritten only when the middle item's year changes, not on every scroll
        // step.
        if (!year.equals(currentYear)) {
            currentYear = year;
            setToolbarTitle(year);
        }
    }

    private void setupCalendar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvHistoryCalendar.setLayoutManager(layoutManager);
        adapter = new HistoryCalendarAdapter(this, getHistoryDate());
        adapter.setOnStatisticsDateListener(this);
        binding.rcvHistoryCalendar.setAdapter(adapter);

        // onScrollStateChanged only calls super; the title follows onScrolled, which fires for
        // each scroll movement.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateVisibleYear(recyclerView);
            }
        };
        binding.rcvHistoryCalendar.addOnScrollListener(scrollListener);
    }

    private void observeHistory() {
        // The observer is tied to this activity's lifecycle and is registered before loading
        // starts, so the model's result reaches onDataLoaded.
        viewModel.historyData.observe(this, this::onDataLoaded);
        viewModel.loadHistory();
    }

    private void setToolbarTitle(String text) {
        // Skips the update when binding is null.
        if (binding == null) {
            return;
        }
        binding.tvToolbarTitle.setText(text);
    }

    @Override
    public void onStatisticsDate(Date date) {
        AppLog.log("BaseCalendarHistoryActivity onStatisticsDate date=" + date + ", type=" + getBandDataType());
        // Branches on the intent's data type. Types 4, 5 and 16 open MainActivity's history
        // screen, and 16 first stores the date in the shared dailySportRecordDate. Type 18 opens
        // the detail screen with type 17 as a clear-top new task and finishes this page. The other
        // listed types open their own statistics screens and keep this page, and any remaining
        // type opens the generic statistics screen and finishes this page.
        if (getBandDataType() == 5 || getBandDataType() == 4) {
            startActivity(MainActivity.getHistoryIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 16) {
            RingApplication.eventViewModel.dailySportRecordDate.setValue(date);
            startActivity(MainActivity.getHistoryIntent(this, date, getBandDataType(), true));
        } else if(getBandDataType() == 18) {
            Intent intent = new Intent(this, ZenneVikDetailActivity.class);
            intent.putExtra("extra_date", date);
            intent.putExtra("extra_band_data_type", 17);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (getBandDataType() == 9) {
            startActivity(HrvStatisticsActivity.createIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 8) {
            startActivity(HeatRateStatisticsActivity.createIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 6) {
            startActivity(BloodOxygenStatisticsActivity.getStatisticsIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 11) {
            startActivity(StressStatisticsActivity.createIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 23) {
            startActivity(BloodOxygenStatisticsActivity.getStatisticsIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 24) {
            startActivity(StressStatisticsActivity.createIntent(this, date, getBandDataType(), true));
        } else if (getBandDataType() == 25) {
            startActivity(SkinTempStatisticsActivity.getCallingIntent(this, date, getBandDataType(), true));
        } else {
            startActivity(BandDataStatisticsActivity.createDateIntent(this, date, getBandDataType(), true));
            finish();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.statusbar_grey_100);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        // The first title comes from the intent date, so this page expects the date extra from
        // createIntent to be present.
        setToolbarTitle(formatYear(getHistoryDate()));
        setupCalendar();
    }

    @Override
    protected void initViewModel() {
        // Several types share one model class, e.g. 2 and 4 both get ActivityHistoryViewModel, and
        // the provider hands back a model by that class.
        int type = getBandDataType();
        switch (type) {
            case 2:
            case 4:
                viewModel = getViewModelProvider().get(ActivityHistoryViewModel.class);
                break;
            case 3:
            case 5:
                viewModel = getViewModelProvider().get(SleepHistoryViewModel.class);
                break;
            case 6:
            case 23:
                viewModel = getViewModelProvider().get(BloodOxygenHistoryViewModel.class);
                break;
            case 8:
                viewModel = getViewModelProvider().get(HeartRateHistoryViewModel.class);
                break;
            case 9:
                viewModel = getViewModelProvider().get(HrvHistoryViewModel.class);
                break;
            case 11:
            case 24:
                viewModel = getViewModelProvider().get(StressHistoryViewModel.class);
                break;
            case 15:
            case 16:
                viewModel = getViewModelProvider().get(RecoveryHistoryViewModel.class);
                break;
            case 18:
                viewModel = getViewModelProvider().get(ZenneVikHistoryViewModel.class);
                break;
            case 25:
                viewModel = getViewModelProvider().get(TempHistoryViewModel.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        observeHistory();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener only when both binding and listener exist, then drops the reference
        // before the base class tears down.
        if (binding != null && scrollListener != null) {
            binding.rcvHistoryCalendar.removeOnScrollListener(scrollListener);
        }
        scrollListener = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's back arrow arrives as android.R.id.home and acts like the back button;
            // the item is still passed to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onDataLoaded(CalendarChartData data) {
        // After taking the new data, the list jumps to the position the adapter reports for its
        // date.
        adapter.setCalendarData(data);
        int index = adapter.getDateIndex();
        binding.rcvHistoryCalendar.scrollToPosition(index);
    }

    @Override
    protected void setActionBar() {
        // The built-in title is hidden because tvToolbarTitle shows the year instead.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setBackgroundResource(R.color.statusbar_grey_100);
    }
}
