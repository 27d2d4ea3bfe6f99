/*
 * Hosts one statistics page, chosen by a numeric band data type, and keeps the title bar in step
 * with it. The three intent builders write the extras, and readExtras copies them into four fields
 * that drive both the title bar and the page. A new intent reruns the same three steps, so a
 * reused instance switches to the new page. The recovery type gets its own bar with a date line,
 * which follows the date the pages publish once loadData has run. The calendar and records buttons
 * open other screens and are hidden when this page was itself opened from one of them.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBinding;
import com.dravelio.ring.health.activity.ActivityCardPagerFragment;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsFragment;
import com.dravelio.ring.health.bloodpressure.BloodPressureRecordsActivity;
import com.dravelio.ring.health.bloodpressure.BloodPressureStatisticsFragment;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.heartrate.OnceHeartRateStatisticsFragment;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvOnceStatisticsFragment;
import com.dravelio.ring.health.recovery.RecoveryDetailFragment;
import com.dravelio.ring.health.skintemperature.SkinTempMeasureRecordsActivity;
import com.dravelio.ring.health.skintemperature.TempOnceStatisticsFragment;
import com.dravelio.ring.health.sleep.SleepDayPagerFragment;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.health.stress.StressStatisticsFragment;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutStatisticsFragment;

import java.util.Date;

import app.util.DateUtils;

/**
 * Statistics page for one band data type: shows the fragment of that type for the date or record
 * it is given, under a title bar with the calendar history and records buttons of the type.
 * Types: 2 activity, 3 sleep, 6 blood oxygen, 7 heart rate record, 10 HRV record, 11 stress,
 * 12 workout record, 15 recovery, 22 blood pressure, 32 skin temperature record.
 */
public class BandDataStatisticsActivity extends BaseDbActivity<ActivityBandDataStatisticsBinding> {

    /**
     * The same keys serve as intent extras and as fragment arguments, so each page reads exactly
     * the names the builders write.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_DATE = "extra_date";
    private static final String EXTRA_BAND_DATA_TYPE = "extra_band_data_type";
    private static final String EXTRA_DATA_FROM_HISTORY = "extra_data_from_history";

    /**
     * Falls back to -1 when the intent has no id, as with createDateIntent.
     */
    private int id;
    /**
     * Set to the current time when the intent carries no date, as with createIntent, and later
     * replaced by each date the pages publish.
     */
    private Date date;
    /**
     * Falls back to 0 when absent; 0 matches no case, so no page is created and the title falls
     * back to the app name.
     */
    private int bandDataType;
    private boolean fromHistory;

    /**
     * Opens the record with the given id; -1 opens the latest record of the type.
     */
    public static Intent createIntent(Context context, int id, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_BAND_DATA_TYPE, bandDataType);
        intent.putExtra(EXTRA_DATA_FROM_HISTORY, fromHistory);
        return intent;
    }

    /**
     * Opens a workout record. The workout page reads its training type from the record itself, so
     * the type passed here is not carried over.
     */
    public static Intent createIntent(Context context, int id, int trainingType, int bandDataType, boolean fromHistory) {
        // Delegates, so both builders give identical extras and the page cannot tell which one was
        // used.
        return createIntent(context, id, bandDataType, fromHistory);
    }

    /**
     * Opens the page of the type on the given day.
     */
    public static Intent createDateIntent(Context context, Date date, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        // Date is Serializable, so it travels as a serializable extra and readExtras casts it
        // back; no id is put, so readExtras yields -1.
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BAND_DATA_TYPE, bandDataType);
        intent.putExtra(EXTRA_DATA_FROM_HISTORY, fromHistory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_data_statistics;
    }

    private void readExtras(Intent intent) {
        id = intent.getIntExtra(EXTRA_ID, -1);
        date = (Date) intent.getSerializableExtra(EXTRA_DATE);
        if (date == null) {
            date = new Date();
        }
        bandDataType = intent.getIntExtra(EXTRA_BAND_DATA_TYPE, 0);
        fromHistory = intent.getBooleanExtra(EXTRA_DATA_FROM_HISTORY, false);
    }

    @Override
    protected void initBinding() {
        // Extras must be read first, because setupTitleBar and showContent both branch on
        // bandDataType and fromHistory.
        readExtras(getIntent());
        setupTitleBar();
        showContent();
    }

    @Override
    protected void loadData() {
        // The pages publish the date they show; the recovery bar follows it.
        RingApplication.eventViewModel.selectedDate.observe(this, selected -> {
            // Because openHistory reads this field, the calendar button then opens history at the
            // day now shown.
            date = selected;
            showTitleDate();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        // Rebuilds the bar and the page for the new extras; showContent replaces the earlier
        // fragment.
        readExtras(intent);
        setupTitleBar();
        showContent();
    }

    private boolean isRecovery() {
        // Type 15 is the only type with its own title bar layout.
        return bandDataType == 15;
    }

    private void setupTitleBar() {
        // Exactly one of the two bars is visible; the other is GONE, so it takes no space.
        binding.barTitle.getRoot().setVisibility(isRecovery() ? View.GONE : View.VISIBLE);
        binding.barTitleRecovery.getRoot().setVisibility(isRecovery() ? View.VISIBLE : View.GONE);
        if (isRecovery()) {
            binding.barTitleRecovery.tvExpandedTitle.setVisibility(View.GONE);
            binding.barTitleRecovery.tvTitle.setText(R.string.recovery_title);
            binding.barTitleRecovery.ivTitleBack.setOnClickListener(v -> onBackPressed());
            // Recovery has no records screen, so only the calendar is offered, and only when the
            // page was not opened from history.
            binding.barTitleRecovery.ivRecord.setVisibility(View.GONE);
            binding.barTitleRecovery.ivCalender.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
            binding.barTitleRecovery.ivCalender.setOnClickListener(v -> openHistory());
            showTitleDate();
            return;
        }
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        // Unknown types get the app name here, through getTitleResId's default.
        binding.barTitle.tvTitle.setText(getTitleResId());
        binding.barTitle.ivTitleBack.setOnClickListener(v -> onBackPressed());

        // A page opened from the calendar or the records list shows the day or record picked
        // there, so the two shortcuts are only offered on pages opened from the dashboard.
        boolean hasHistory = !fromHistory && hasCalendarHistory();
        binding.barTitle.ivHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        binding.barTitle.ivHistory.setImageResource(R.drawable.data_history_ico_calendar_grey);
        binding.barTitle.ivHistory.setOnClickListener(v -> openHistory());

        Intent recordsIntent = getRecordsIntent();
        // A null intent means the type has no records screen, for example type 2 (activity) or 3
        // (sleep).
        boolean hasRecords = !fromHistory && recordsIntent != null;
        binding.barTitle.ivRecord.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
        binding.barTitle.ivRecord.setImageResource(R.drawable.data_history_ico_clock_blue);
        // A fresh intent is built on each click; it is not null here, because the button is only
        // visible when getRecordsIntent returned one.
        binding.barTitle.ivRecord.setOnClickListener(v -> startActivity(getRecordsIntent()));
    }

    private void showTitleDate() {
        // Only the recovery bar has a date line, so for other types this does nothing, and the
        // observer in loadData can call it for any type.
        if (isRecovery()) {
            binding.barTitleRecovery.tvTitleDate.setText(DateUtils.formatDate(date, getString(R.string.pattern_y_m_d)));
        }
    }

    private int getTitleResId() {
        switch (bandDataType) {
            case 2:
                return R.string.main_data_daily_activity;
            case 3:
                return R.string.sleep_title;
            case 6:
                return R.string.statistics_title_blood_oxygen;
            case 7:
                return R.string.overview_heart_rate_title_24h;
            case 10:
                return R.string.hrv_title;
            case 11:
                return R.string.stress;
            case 12:
                return R.string.popular_details_workout_title;
            case 22:
                return R.string.blood_pressure;
            case 32:
                return R.string.statistics_title_skin_temperature;
            default:
                return R.string.app_name;
        }
    }

    /**
     * Types that the calendar history screen has data for.
     */
    private boolean hasCalendarHistory() {
        // Types 7, 10, 12, 22 and 32 get no calendar button. Type 15 is listed too, but the
        // recovery branch of setupTitleBar shows its calendar without calling this method.
        return bandDataType == 2 || bandDataType == 3 || bandDataType == 6
                || bandDataType == 11 || bandDataType == 15;
    }

    private void openHistory() {
        // Passes the date currently shown, so the calendar opens on that day.
        startActivity(BaseCalendarHistoryActivity.createIntent(this, date, bandDataType));
    }

    private Intent getRecordsIntent() {
        // A type missing from this switch gets no records button, because setupTitleBar hides the
        // button when this returns null.
        switch (bandDataType) {
            case 6:
                return BloodOxygenRecordsActivity.getCallingIntent(this);
            case 7:
                return HeartRateMeasureRecordsActivity.getCallingIntent(this);
            case 10:
                return HrvMeasureRecordsActivity.getCallingIntent(this);
            case 11:
                return StressMeasureRecordsActivity.getCallingIntent(this);
            case 12:
                return WorkOutRecordsActivity.getCallingIntent(this);
            case 22:
                return BloodPressureRecordsActivity.getCallingIntent(this);
            case 32:
                return SkinTempMeasureRecordsActivity.getCallingIntent(this);
            default:
                return null;
        }
    }

    private Fragment createFragment() {
        // Returns a new instance on each call, and null for any unlisted type, which showContent
        // treats as nothing to show.
        switch (bandDataType) {
            case 2:
                return new ActivityCardPagerFragment();
            case 3:
                return new SleepDayPagerFragment();
            case 6:
                return new BloodOxygenStatisticsFragment();
            case 7:
                return new OnceHeartRateStatisticsFragment();
            case 10:
                return new HrvOnceStatisticsFragment();
            case 11:
                return new StressStatisticsFragment();
            case 12:
                return new PopularWorkOutStatisticsFragment();
            case 15:
                return new RecoveryDetailFragment();
            case 22:
                return new BloodPressureStatisticsFragment();
            case 32:
                return new TempOnceStatisticsFragment();
            default:
                return null;
        }
    }

    /**
     * Puts the page of the type into the content area with the record id, date and origin as its
     * arguments; each page reads the ones it needs.
     */
    private void showContent() {
        Fragment fragment = createFragment();
        // With an unknown type, the content area keeps whatever page it held before.
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(EXTRA_ID, id);
        args.putSerializable(EXTRA_DATE, date);
        args.putInt(EXTRA_BAND_DATA_TYPE, bandDataType);
        args.putBoolean(EXTRA_DATA_FROM_HISTORY, fromHistory);
        fragment.setArguments(args);
        // A scroll view holds one child: the page shown before goes before the new one comes.
        binding.nsvContent.removeAllViews();
        // replace on the scroll view's id swaps out any fragment added there earlier; commit is
        // asynchronous, so the page attaches after this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nsv_content, fragment)
                .commit();
    }
}
