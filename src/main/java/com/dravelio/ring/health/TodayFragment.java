/*
 * Builds the Today tab's list of health cards for a connected ring. It routes taps on those cards
 * to measurements, workout confirmation, insight handling and statistics pages. buildTodayList
 * puts the ordered card list together from device settings, stored preferences and database rows,
 * and BandDataAdapter shows that list. Smaller methods add, remove or swap single cards in place
 * when the app-wide events observed in loadData arrive. Shared state includes the cached
 * DeviceSettings in healthState, the raw times of the workout card being edited or confirmed, and
 * the refreshPending and workoutConfirmPending flags. A one-minute timer runs between onStart and
 * onStop, and the date receiver is unregistered in onDestroyView.
 */
package com.dravelio.ring.health;

import com.dravelio.ring.R;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentTodayBinding;
import com.dravelio.ring.health.Insights.InsightConditionBuilder;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalCalendarActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalGuideActivity;
import com.dravelio.ring.health.recovery.RecoveryGenerationMode;
import com.dravelio.ring.health.recovery.RecoveryManager;
import com.dravelio.ring.health.recovery.RecoveryRequestDifyUtil;
import com.dravelio.ring.health.recovery.RecoveryModeUtils;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;
import com.dravelio.ring.health.stress.StressStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.dao.ZenneVikDao;
import app.dao.InsightDao;
import app.dao.SleepChronotypeRepository;
import app.dao.WorkOutRecordsDao;

import app.calendar.GuideStatus;
import app.analytics.AppContextHolder;
import app.chart2.JsonUtils;
import tools.MeasureStartHelper;
import app.prefs.BandElectricitySettings;
import app.prefs.BloodOxygenSettings;
import app.prefs.DeviceInfo;
import app.prefs.GenderSettings;
import app.prefs.GoMoreSettings;
import app.prefs.MeasureState;
import app.prefs.MenstrualCycle;
import app.prefs.StressSettings;
import app.ui.dialog.ThemedDialogBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import device.command.BandCommander;
import device.command.BleCommandSender;

import app.util.DateUtils;
import utils.NetworkUtils;
import statusbar.StatusBarHelper;
import account.AccountManager;
import device.DeviceManager;
import device.DeviceSettings;
import model.WorkoutItem;

import logging.Logger;

/**
 * Serves as both the whole-card click listener and the child-view click listener.
 * setupRecyclerView sets both on the adapter.
 */
public class TodayFragment extends BaseVbFragment<FragmentTodayBinding>
        implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Holds the cards on screen. Inserts, removals and swaps go through its data list, so the
     * helper methods find a card by scanning that list for its type.
     */
    private BandDataAdapter bandDataAdapter;
    /**
     * Card type captured from the fl_measure tap. It is kept across the wear reminder activity so
     * onWearReminderResult can start the same measurement.
     */
    private int pendingItemType;
    /**
     * Registered in initBinding, before the fragment starts, as the AndroidX result API requires.
     */
    private ActivityResultLauncher<Intent> wearReminderLauncher;
    private TodayRefreshHeader refreshHeader;
    private ProgressBarViewModel progressBarViewModel;
    /**
     * One-minute tick interval for refreshTimer.
     */
    private final long refreshIntervalMs = 60L * 1000L;
    /**
     * Duration of Long.MAX_VALUE, so the timer is ended by cancel in onStop or in updateSleepCard
     * rather than by running out.
     */
    private final long timerDurationMs = Long.MAX_VALUE;
    /**
     * Raw time of the detected training card that removeWorkoutCard removes. It is set by the
     * confirm and edit taps.
     */
    private long deleteTimeStamp;
    /**
     * Raw time of the workout being edited. It is sent to DetectedActivity and used to refresh
     * that card when the edit result is 1.
     */
    private long selectedTimeStamp;
    private DateChangedReceiver dateChangedReceiver;
    /**
     * Last seen gender value and cycle flag. updateMenstrualCard compares against them and does
     * nothing when neither has changed.
     */
    private int lastCycleStatus = 1;
    private boolean lastCycleEnabled;
    // re-checks the bedtime reminder card every minute
    private final CountDownTimer refreshTimer =
            new CountDownTimer(timerDurationMs, refreshIntervalMs) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateSleepCard();
                }

                // No work on finish; the timer stops only through the cancel calls.
                @Override
                public void onFinish() {
                }
            };
    /**
     * Cached device settings. Sync, connection state 0 and the settings-loaded event re-read it,
     * and the feature checks in buildTodayList all test it for null first.
     */
    DeviceSettings healthState;

    @Override
    protected void initBinding() {
        // Read before setupRecyclerView, because the first buildTodayList call decides feature
        // cards from these settings.
        healthState = DeviceManager.getInstance().getSettings();
        // Pushes the refresh layout down by the status bar height so the cards start below it.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) binding.swipeBandData.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.swipeBandData.setLayoutParams(layoutParams);
        setActionBar();
        setupRecyclerView();
        updateDateAndGreeting();
        setupRefreshLayout();
        // The callback resumes startMeasurementFlow only when the wear reminder returns RESULT_OK.
        wearReminderLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onWearReminderResult
        );
        registerDateReceiver();
        // Snapshot taken at bind time, so the first tab switch changes the menstrual card only if
        // these values changed since then.
        lastCycleStatus = GenderSettings.getGender2();
        lastCycleEnabled = MenstrualCycle.isMenstrualCycleOn();
    }

    @Override
    protected void initViewModel() {
        // Used only by requestRecovery, to start a reconnect timer when there is no network.
        progressBarViewModel = new ProgressBarViewModel((Application) RingApplication.getAppContext());
    }

    /**
     * Number of detected training cards inserted at the top by addDailyWorkouts.
     * onInsightCardChanged inserts card 20 at this index so it lands just below them. For example,
     * after two insertions the card goes to position 2.
     */
    private int addedDailyCount = 0;
    InsightDao insightRepository = new InsightDao();
    /**
     * Used only as a counter of insight data arrivals; its contents are never read.
     */
    private List insightLoadFlags = new ArrayList<>();

    @Override
    protected void loadData() {
        // Asks for recovery data once at load, before any event arrives.
        requestRecovery();

        // All observers are bound to getViewLifecycleOwner(), so their callbacks stop when the
        // view is destroyed and no handler touches a dead binding.
        RingApplication.eventViewModel.sleepChronotype.observeSticky(getViewLifecycleOwner(), this::onSleepChronotypeChanged);

        RingApplication.eventViewModel.deviceSettingsChanged.observeSticky(
                getViewLifecycleOwner(),
                this::onSyncFinished
        );

        RingApplication.eventViewModel.connectionState.observeSticky(
                getViewLifecycleOwner(),
                this::onDeviceStateChanged
        );

        RingApplication.eventViewModel.tabSelectedEvent.observe(getViewLifecycleOwner(),
                this::onTabItemSelected);

        RingApplication.eventViewModel.wearState.observe(getViewLifecycleOwner(),
                this::onNoticeChanged);


        RingApplication.eventViewModel.dateChanged.observe(getViewLifecycleOwner(),
                this::onDateUpdated);

        RingApplication.eventViewModel.insightSaved.observe(getViewLifecycleOwner(),
                this::onInsightCardChanged);

        RingApplication.eventViewModel.workoutSaved.observe(
                getViewLifecycleOwner(),
                this::onWorkoutDataChanged
        );

        RingApplication.eventViewModel.insightState.observe(
                getViewLifecycleOwner(),
                this::onInsightStateChanged
        );

        // Carries the InfoType values that onInsightLoaded counts toward the five needed for an
        // insight.
        RingApplication.eventViewModel.eventU0.observe(getViewLifecycleOwner(),
                this::onInsightLoaded);

        RingApplication.eventViewModel.deviceSettingsLoaded.observe(
                getViewLifecycleOwner(),
                this::onHealthStateChanged
        );

        RingApplication.eventViewModel.recoveryRequested.observe(
                getViewLifecycleOwner(),
                this::onRecoveryFlagChanged
        );

        RingApplication.eventViewModel.refreshing.observe(
                getViewLifecycleOwner(),
                this::onRefreshPendingChanged
        );

        RingApplication.eventViewModel.bloodOxygenTypeLiveData.observe(getViewLifecycleOwner(),
                this::onStatusChanged);

        RingApplication.eventViewModel.stressIntervalEvent.observe(getViewLifecycleOwner(),
                this::onStressChanged);
    }

    /**
     * A cancelled or failed wear reminder starts nothing. pendingItemType stays set until the next
     * fl_measure tap overwrites it.
     */
    private void onWearReminderResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startMeasurementFlow();
        }
    }

    private void onSleepChronotypeChanged(SleepChronotypeEntity entity) {
        updateSleepCard();
    }

    /**
     * Only the five listed types add a flag; other InfoType values are logged and ignored. Repeats
     * count too: two HEART_RATE arrivals plus any three others reach five.
     */
    private void onInsightLoaded(TodayProgressBarHelper.InfoType infoType) {
        switch (infoType) {
            case HEART_RATE:
            case HRV:
            case ACTIVITY:
            case SLEEP:
            case STEP:

                insightLoadFlags.add(true);

                break;
        }

        Logger.debug("loadData: isInsightLoadAllDataList == " + insightLoadFlags);

        // all five data types loaded
        if (insightLoadFlags.size() == 5) {
            renderInsightMessage();
            // Clearing resets the count, so the next five arrivals trigger another render.
            insightLoadFlags.clear();

        }
    }

    /**
     * A null or false value means nothing was loaded, so the cached settings are kept.
     */
    private void onHealthStateChanged(Boolean isHealth) {
        if (isHealth == null || !isHealth) {
            return;
        }
        healthState = DeviceManager.getInstance().getSettings();
        requestRecovery();
    }

    /**
     * Only a true value triggers a recovery request.
     */
    private void onRecoveryFlagChanged(Boolean isTrue) {
        if (isTrue == null || !isTrue) {
            return;
        }
        requestRecovery();
    }

    /**
     * The refreshing event is set true by pull-to-refresh. Because postValue delivers later, the
     * flag flips after the current refresh handler returns. While set, it blocks new pull
     * refreshes and allows the offline timer in requestRecovery.
     */
    private void onRefreshPendingChanged(Boolean isPending) {

        refreshPending = isPending;
    }

    /**
     * Value 2 selects the alternative blood oxygen card 23, the same value buildTodayList tests.
     * Any other value swaps card 23 back to card 6.
     */
    private void onStatusChanged(Integer status) {
        if (status == 2) {
            updateAltCard(true);
        } else {
            updateAltCard(false);
        }
    }

    /**
     * The value is ignored; any stress interval event switches card 11 to card 24.
     */
    private void onStressChanged(Integer state) {
        updateStressCard(true);
    }

    /**
     * The sync result is ignored; settings are re-read and the whole list is rebuilt.
     */
    private void onSyncFinished(Boolean isSynced) {
        healthState = DeviceManager.getInstance().getSettings();
        refreshAllCards();
    }

    /**
     * State 0 re-reads settings and switches any shown cards back to the regular blood oxygen and
     * stress types. State 2 rebuilds everything and re-checks the bedtime card. Other values do
     * nothing.
     */
    private void onDeviceStateChanged(Integer state) {
        switch (state) {
            case 0:
                healthState = DeviceManager.getInstance().getSettings();
                buildTodayList();
                updateAltCard(false);
                updateStressCard(false);
                break;
            case 2:
                refreshAllCards();
                updateSleepCard();
                break;
        }
    }

    /**
     * The Today tab refreshes the header and the menstrual card. The user tab asks the band for
     * all alarms. Other tabs are ignored.
     */
    private void onTabItemSelected(Bundle bundle) {
        if (bundle.getInt("extra_tab_item_id") == R.id.navigation_today) {
            updateDateAndGreeting();
            String dateText = DateUtils.formatDate(new Date(), getContext().getString(R.string.today_date_format));
            binding.tvExpandedDate.setText(dateText);
            updateMenstrualCard();
            return;
        }
        if (bundle.getInt("extra_tab_item_id") == R.id.navigation_user) {
            BleCommandSender.getInstance().queryAllAlarms();
        }
    }

    /**
     * A wear state of false during a measurement ends the measuring state, which also posts the
     * stopped status, and then tells the user the measurement was interrupted.
     */
    private void onNoticeChanged(Boolean isCompleted) {
        if (!isCompleted && MeasureState.isMeasuring()) {
            setRecoveryNoticeOff();
            showRecoveryDialog();
        }
    }

    /**
     * Reacts to the date event by asking the band to refresh and rebuilding all cards against the
     * new day.
     */
    private void onDateUpdated(Boolean isUpdated) {
        updateDateAndGreeting();
        BandCommander.getInstance().refreshBandData();
        String s = DateUtils.formatDate(new Date(), getContext().getString(R.string.today_date_format));
        binding.tvExpandedDate.setText(s);
        refreshAllCards();
    }

    /**
     * Reads today's insight record. Card 20 is added only when the record has both a set time and
     * content, the set time has been reached, and the event value is true.
     */
    private void onInsightCardChanged(Boolean isSave) {
        InsightEntity insightEntity = new InsightDao().findByDate(new Date());
        if (insightEntity != null && insightEntity.getSetTime() != null &&
                insightEntity.getContent() != null) {
            if (insightEntity.getSetTime() <= new Date().getTime() && isSave) {
                bandDataAdapter.addData(addedDailyCount, new BandDataItem(20));
            }
        }
    }

    private void onWorkoutDataChanged(Boolean isSave) {
        addDailyWorkouts();
    }

    private void onInsightStateChanged(Integer state) {
        showInsightCard();
    }

    /**
     * Loads records since yesterday with saveType 0 and compares them, by raw time, with the
     * training cards (type 21) already shown. Each record without a card gets one at position 0
     * and is marked shown in the database. Since each insert goes to 0, later records end up above
     * earlier ones: records A then B show B first.
     */
    private void addDailyWorkouts() {
        WorkOutRecordsDao tRecordsDao = new WorkOutRecordsDao();
        List<WorkOutRecordsEntity> workOutRecordsEntities = tRecordsDao.findSinceYesterdayByType(0);
        if (!workOutRecordsEntities.isEmpty()) {
            Logger.debug("getSaveTypeISZero" +
                    " savedWorkOutList: " +
                    JsonUtils.toJson(workOutRecordsEntities));
            List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
            List<WorkoutItem> dailyTrainingList = new ArrayList<>();

            for (BandDataItem bandDataModel : bandDataModelList) {
                // 21: detected daily training card
                if (bandDataModel.getType() == 21) {
                    if (bandDataModel instanceof WorkoutItem) {
                        WorkoutItem savedDailyTrainingItem = (WorkoutItem) bandDataModel;
                        dailyTrainingList.add(savedDailyTrainingItem);
                    }
                }
            }
            Logger.debug("getSaveTypeISZero" +
                    " dailyTrainingList: " +
                    JsonUtils.toJson(dailyTrainingList));
            for (int i = 0; i < workOutRecordsEntities.size(); i++) {
                WorkOutRecordsEntity workOutRecordsEntity = workOutRecordsEntities.get(i);
                Logger.debug("getSaveTypeISZero_1: " + workOutRecordsEntity.toString());
                boolean addDailyTraining = true;
                if (!dailyTrainingList.isEmpty()) {
                    for (WorkoutItem savedDailyTrainingItem : dailyTrainingList) {
                        // longValue() makes this a numeric comparison of the boxed raw time with
                        // the record's value.
                        if (savedDailyTrainingItem.getRawTime().longValue() == workOutRecordsEntity.getRawTime()) {
                            addDailyTraining = false;
                            break;
                        }
                    }

                }
                Logger.debug("addDailyTraining: " + addDailyTraining);

                if (addDailyTraining) {
                    WorkoutItem bandDataModel1 =
                            new WorkoutItem(21, workOutRecordsEntity.getRawTime());

                    // Inserting at the top is why addedDailyCount is raised, so card 20 can be
                    // placed below these cards.
                    bandDataAdapter.addData(0, bandDataModel1);
                    tRecordsDao.updateShow(workOutRecordsEntity.getRawTime(), true);
                    addedDailyCount++;
                }
            }

        }
    }

    /**
     * Removes the card whose raw time matches deleteTimeStamp, the one last confirmed or edited.
     */
    private void onWorkoutRemoved(Boolean isRemoved) {
        Logger.debug("revomeWorkoutItem");
        removeWorkoutCard();
    }

    /**
     * A result of 1 refreshes the edited card in place and waits for workoutRemoved. Any other
     * value removes the card. This observer uses the fragment itself as lifecycle owner, not the
     * view.
     */
    private void onDetectedTimeChanged(Long time) {
        if (time.equals(1L)) {
            bandDataAdapter.refreshWorkout(selectedTimeStamp);
            RingApplication.eventViewModel.workoutRemoved.observe(this, this::onWorkoutRemoved);
            return;
        }
        removeWorkoutCard();

    }

    /**
     * True from a confirm tap until onWorkoutConfirmed. A second confirm tap in that time only
     * removes the tapped card.
     */
    boolean workoutConfirmPending = false;

    /**
     * Clears the workoutRemoved event so it is not seen again. It then drops the confirmed card
     * and allows the next confirm.
     */
    private void onWorkoutConfirmed(Boolean isOk) {
        RingApplication.eventViewModel.workoutRemoved.clear();
        removeWorkoutCard();
        workoutConfirmPending = false;
    }

    /**
     * Static dialog callbacks only dismiss; the dialogs have no other action.
     */
    private static void dismissStartDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private static void dismissWarningDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Mirrors the refreshing event; see onRefreshPendingChanged.
     */
    private boolean refreshPending = false;

    /**
     * Only whole hours are compared, so the window covers the hours from bedtime minus 1 to
     * bedtime plus 4. Shifting hours below 12 by 24 makes an evening-to-morning span one rising
     * range from 12 to 35. Example: bedtime 23 at 01:40 gives 25 minus 23 = 2, so true. Bedtime 23
     * at 21:00 gives diff1 = 2, so false. Bedtime 23 at 22:59 gives diff1 = 1, so true.
     */
    public static boolean isInBedtimeWindow(int bedtime) {
        int currentHour = DateUtils.getHour(System.currentTimeMillis());

        // 将小时调整到统一时间段
        if (currentHour < 12) {
            currentHour += 24;
        }

        // 将bedtime调整到统一时间段
        if (bedtime < 12) {
            bedtime += 24;
        }

        // 判断逻辑：现在在bedtime前1小时到bedtime后4小时之间
        int diff1 = bedtime - currentHour;
        if ((diff1 >= 0 && diff1 <= 1)) {
            return true; // 现在比bedtime早不超过1小时
        }

        int diff2 = currentHour - bedtime;
        if (diff2 >= 0 && diff2 <= 4) {
            return true; // 现在比bedtime晚不超过4小时
        }

        return false; // 不满足条件
    }

    /**
     * Stops if the device is not connected or the band battery is low. Otherwise it prepares the
     * measurement, records the type, starts it on the band and posts the measuring status.
     * setMeasureType must come before setRecoveryNoticeOn, which reads the type back into its
     * StatusHolder.
     */
    private void startMeasurementFlow() {
        if (!AccountManager.getInstance().isConnected()) {
            Toasty.showLong(requireActivity(), getString(R.string.device_not_connected));
            return;
        }

        if (BandElectricitySettings.isBandElectricityLow()) {
            new ThemedDialogBuilder(requireActivity())
                    .content(R.string.band_battery_low_for_measure)
                    .positiveText(R.string.ok)
                    .onPositive((dialog, which) -> dismissStartDialog(dialog, which))
                    .cancelable(false)
                    .show();

            return;
        }

        MeasureStartHelper.getInstance().prepare(requireContext());

        MeasureState.setMeasureType(pendingItemType);

        startMeasurementForType(pendingItemType);

        setRecoveryNoticeOn();
    }

    /**
     * Called by DateChangedReceiver, only when no device is connected.
     */
    private void reloadOnDateChange() {
        refreshAllCards();
    }

    /**
     * setNewInstance replaces the whole list. Cards added one at a time, such as the bedtime
     * reminder, disappear unless buildTodayList recreates them. A missing record for today is
     * published as an empty entity with a null mood, so observers still get a value. Hidden
     * recovery skips the last step, auto mode requests data, and any other visible mode fetches
     * it.
     */
    private void refreshAllCards() {
        updateDateAndGreeting();
        bandDataAdapter.setNewInstance(buildTodayList());
        ZenneVikEntity entity = ZenneVikDao.getInstance().findByDate(
                new Date(System.currentTimeMillis()));
        if (entity == null) {
            entity = new ZenneVikEntity();
            entity.setMoodValue(null);
        }
        RingApplication.eventViewModel.zenneVik.setValue(entity);
        RecoveryGenerationMode mode = getRecoveryMode();
        if (!RecoveryModeUtils.isVisible(mode)) {
            return;
        }
        if (RecoveryModeUtils.isAutoMode(mode)) {
            requestRecovery();

        } else {
            fetchRecoveryData();
        }
    }

    /**
     * The spinner is closed after 300 ms whatever the band does. The pull ends the current sleep
     * first. The band refresh, card rebuild and sleep check run only when connected and no refresh
     * is already pending.
     */
    private void setupRefreshLayout() {
        refreshHeader = new TodayRefreshHeader(getContext());

        binding.swipeBandData.setRefreshHeader(refreshHeader);
        binding.swipeBandData.setEnableLoadMore(false);
        binding.swipeBandData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.debug("OnRefreshLoadMoreListener onRefresh ");
                refreshLayout.getLayout().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                binding.swipeBandData.finishRefresh();
                            }
                        },
                        300);

                SleepEndManager.getInstance().endSleep();
                if (!refreshPending && AccountManager.getInstance().isConnected()) {
                    // Posting true makes onRefreshPendingChanged set refreshPending. Further pulls
                    // then skip this block until the event is set false.
                    RingApplication.eventViewModel.refreshing.postValue(true);
                    BandCommander.getInstance().refreshBandData();
                    refreshAllCards();
                    updateSleepCard();

                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Listens on the activity for ACTION_DATE_CHANGED; onDestroyView unregisters it.
     */
    private void registerDateReceiver() {
        dateChangedReceiver = new DateChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        getActivity().registerReceiver(dateChangedReceiver, intentFilter);
    }

    /**
     * If several menstrual cards are present, only the last one found is removed.
     */
    private void removeMenstrualCard() {
        List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
        Logger.debug("revomeWorkoutItem_list:" + bandDataModelList.size());
        int targetIndex = -1;

        for (int i = 0; i < bandDataModelList.size(); i++) {
            BandDataItem bandDataModel = bandDataModelList.get(i);

            // 13: menstrual cycle card
            if (bandDataModel.getType() == 13) {
                targetIndex = i;
            }

        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
    }

    private class DateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again and the reload runs only while no device is connected.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())
                    && !AccountManager.getInstance().isConnected()) {
                reloadOnDateChange();
            }
        }
    }

    /**
     * Returns early, with the timer still running, when GoMore is unsupported or there is no
     * bedtime. Otherwise it posts the check time. It then adds card 14 at the top if the closed
     * clock is stale and the hour is in the bedtime window. If the reminder is not due, it removes
     * the card and stops the timer.
     */
    private void updateSleepCard() {
        if (!GoMoreSettings.isGoMoreSupported()) {
            return;
        }
        SleepChronotypeEntity sleepChronotypeEntity =
                SleepChronotypeRepository.getInstance().getLatest();
        if (sleepChronotypeEntity == null || sleepChronotypeEntity.getBedtime() == null) {
            return;
        }

        long timeMillis = System.currentTimeMillis();

        RingApplication.eventViewModel.sleepCheckTime.postValue(timeMillis);
        // 14: bedtime reminder card
        if (GoMoreSettings.isClosedClockStale() && isInBedtimeWindow(sleepChronotypeEntity.getBedtime())) {
            // Guards against a second reminder card when the timer ticks again during the window.
            boolean isHave = false;
            for (int i = 0; i < bandDataAdapter.getItemCount() - 1; i++) {
                if (bandDataAdapter.getItem(i).getType() == 14) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                // Card 14 goes to position 0 so it shows above the other cards.
                bandDataAdapter.addData(0, new BandDataItem(14));
            }
            return;
        }

        int index = -1;

        for (int i = 0; i < bandDataAdapter.getItemCount() - 1; i++) {
            if (bandDataAdapter.getItem(i).getType() == 14) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            bandDataAdapter.removeAt(index);
        }

        // Once no reminder is due, the minute checks stop until the next onStart restarts the
        // timer.
        refreshTimer.cancel();
    }

    /**
     * Requires settings that support insight. The condition JSON is built every time, but
     * handleMessage gets it only when there is no insight for today.
     */
    private void renderInsightMessage() {
        InsightConditionBuilder insightConditionBuilder =
                new InsightConditionBuilder(getContext());
        if (healthState != null && healthState.supportsInsight()) {
            Logger.debug("renderInsightMsg hasInsight");
            String json = insightConditionBuilder.buildConditionJson();
            if (!insightConditionBuilder.hasInsightToday()) {
                insightConditionBuilder.handleMessage(json);
            }
        }
    }

    /**
     * Recomputed from the current healthState on each call, so it follows the latest settings.
     */
    private RecoveryGenerationMode getRecoveryMode() {
        return RecoveryModeUtils.resolveGenerationMode(healthState);
    }

    /**
     * Only type 21 cards whose raw time equals deleteTimeStamp qualify. The last match is removed,
     * and nothing happens when none matches.
     */
    private void removeWorkoutCard() {
        List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
        Logger.debug("revomeWorkoutItem_list:" + bandDataModelList.size());
        int targetIndex = -1;
        for (int i = 0; i < bandDataModelList.size(); i++) {
            BandDataItem bandDataModel = bandDataModelList.get(i);

            if (bandDataModel.getType() == 21) {
                if (bandDataModel instanceof WorkoutItem) {
                    WorkoutItem savedDailyTrainingItem = (WorkoutItem) bandDataModel;
                    Logger.debug("revomeWorkoutItem_deleteTimeStamp: " +
                            deleteTimeStamp + "/" + savedDailyTrainingItem.getRawTime());
                    // The boxed raw time is unboxed against the primitive field, so this compares
                    // values.
                    if (savedDailyTrainingItem.getRawTime() == deleteTimeStamp) {
                        targetIndex = i;
                    }
                }

            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
    }

    /**
     * The measure type must already be set, because the status holder copies it for the observers
     * of workoutStatusEvent.
     */
    private void setRecoveryNoticeOn() {
        MeasureState.setMeasuring(true);
        StatusHolder statusHolder = new StatusHolder(MeasureState.getMeasureType(), true);
        RingApplication.eventViewModel.workoutStatusEvent.setValue(statusHolder);
    }

    /**
     * Posts the same type with false, so observers can end the measuring state for that card.
     */
    private void setRecoveryNoticeOff() {
        MeasureState.setMeasuring(false);
        StatusHolder statusHolder = new StatusHolder(MeasureState.getMeasureType(), false);
        RingApplication.eventViewModel.workoutStatusEvent.setValue(statusHolder);
    }

    // swaps the blood oxygen card (6) with its alternative (23) or back
    private void updateAltCard(boolean isAlt) {
        // The last card of the target type is replaced at the same position. If that type is
        // absent nothing changes, so a repeat call with the same flag does nothing. Example: with
        // isAlt true and card 6 at index 7, index 7 becomes card 23.
        List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
        int targetType = isAlt ? 6 : 23;
        int replaceType = isAlt ? 23 : 6;

        int targetIndex = -1;

        for (int i = 0; i < bandDataModelList.size(); i++) {
            BandDataItem bandDataModel = bandDataModelList.get(i);

            if (bandDataModel.getType() == targetType) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
            bandDataAdapter.addData(targetIndex, new BandDataItem(replaceType));
        }
    }

    /**
     * The helper ties the collapsing app bar to the toolbar title views, and the toolbar becomes
     * the activity's action bar.
     */
    private void setActionBar() {
        ActionBarHelper helper = new ActionBarHelper(binding.appbar);
        helper.bindTitleViews(binding.toolbar, binding.llExpand);
        requireActivity().setActionBar(binding.toolbar);
    }

    // swaps the stress card (11) with its alternative (24) or back
    private void updateStressCard(boolean isAlt) {
        // Same swap pattern as updateAltCard. With isAlt false, card 24 at index 9 becomes card 11
        // at index 9.
        List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
        int targetType = isAlt ? 11 : 24;
        int replaceType = isAlt ? 24 : 11;

        int targetIndex = -1;

        for (int i = 0; i < bandDataModelList.size(); i++) {
            BandDataItem bandDataModel = bandDataModelList.get(i);

            if (bandDataModel.getType() == targetType) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
            bandDataAdapter.addData(targetIndex, new BandDataItem(replaceType));
        }
    }

    /**
     * Despite its name, timeMillis holds the hour of day. Hours 6 to 11 show morning, 12 to 17
     * afternoon, and 18 to 5 evening; for example, 05:30 shows the evening greeting.
     */
    private void updateDateAndGreeting() {
        String s = DateUtils.formatDate(new Date(), getContext().getString(R.string.today_date_format));
        binding.tvExpandedDate.setText(s);
        int timeMillis = DateUtils.getHour(System.currentTimeMillis());

        if (timeMillis >= 6 && timeMillis < 12) {
            binding.tvExpandedGreeting.setText(R.string.greeting_morning);
        } else if (timeMillis >= 12 && timeMillis < 18) {
            binding.tvExpandedGreeting.setText(R.string.greeting_afternoon);
        } else {
            binding.tvExpandedGreeting.setText(R.string.greeting_evening);
        }
    }

    /**
     * With no record, or a suggest value of 0, no card is added. A new insight is generated only
     * if there is no record or it has no save time. Otherwise card 19 goes to the top.
     */
    private void showInsightCard() {
        InsightEntity insightEntity = insightRepository.findByDate(new Date());

        if (insightEntity == null || insightEntity.getSuggest() == 0) {
            if (insightEntity == null || insightEntity.getSaveTime() == null) {
                renderInsightMessage();
            }
            return;
        }
        Logger.debug("showInsightCard:" + insightEntity);
        bandDataAdapter.addData(0, new BandDataItem(19));
    }

    /**
     * Not cancelable, so only the OK button closes the interrupted-measurement notice.
     */
    private void showRecoveryDialog() {
        new ThemedDialogBuilder(requireActivity())
                .content(R.string.recovery_measure_interrupted)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> dismissWarningDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * If a stored cycle state exists, its on/off flag decides. Otherwise the card shows only when
     * the gender value is 0, the same rule as the end of buildTodayList. An added card goes at the
     * end, and an already present card is left alone.
     */
    private void updateMenstrualCard() {
        if (lastCycleStatus == GenderSettings.getGender2()
                && lastCycleEnabled == MenstrualCycle.isMenstrualCycleOn()) {
            return;
        } else {
            lastCycleStatus = GenderSettings.getGender2();
            lastCycleEnabled = MenstrualCycle.isMenstrualCycleOn();
            List<BandDataItem> bandDataModelList = bandDataAdapter.getData();
            boolean isContains = false;
            for (int i = 0; i < bandDataModelList.size(); i++) {
                BandDataItem bandDataModel = bandDataModelList.get(i);
                if (bandDataModel.getType() == 13) {
                    Logger.debug("showMenstrualCycle: BandDataTypeModel.TODAY_PHYSIOLOGICAL");
                    isContains = true;
                    break;
                }
            }

            if (MenstrualCycle.hasMenstrualCycleState()) {
                if (MenstrualCycle.isMenstrualCycleOn()) {
                    if (isContains) {
                        return;
                    }
                    bandDataAdapter.addData(bandDataAdapter.getItemCount(), new BandDataItem(13));
                } else {
                    removeMenstrualCard();
                }

            } else {
                if (lastCycleStatus == 0) {
                    if (isContains) {
                        return;
                    }
                    bandDataAdapter.addData(bandDataAdapter.getItemCount(), new BandDataItem(13));
                } else {
                    removeMenstrualCard();
                }
            }
        }
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Fixed size and a view cache of 8 holders. The first list is built here, so healthState must
     * already be read.
     */
    private void setupRecyclerView() {
        binding.rcvBandData.setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        binding.rcvBandData.setHasFixedSize(true);

        binding.rcvBandData.setItemViewCacheSize(8);

        bandDataAdapter = new BandDataAdapter(requireActivity(), buildTodayList());

        bandDataAdapter.setOnItemClickListener(this);
        bandDataAdapter.setOnItemChildClickListener(this);

        binding.rcvBandData.setAdapter(bandDataAdapter);
    }

    /**
     * Types below 2 open nothing. Types 22, 6 and 11 use the undated statistics intent with -1.
     * Types 2, 3 and 15 use the dated one. The others map to their own pages.
     */
    private void openStatisticsPage(Activity activity, int type) {
        if (type < 2) {
            return;
        }
        Intent intent = null;
        if (type == 22) {
            intent = BandDataStatisticsActivity.createIntent(
                    activity, -1, type, false
            );
        } else if (type == 2
                || type == 3 || type == 15) {
            intent = BandDataStatisticsActivity.createDateIntent(
                    activity, new Date(), type, false
            );

        } else if (type == 12) {
            intent = WorkOutRecordsActivity.getCallingIntent(activity);

        } else if (type == 6 || type == 11) {
            intent = BandDataStatisticsActivity.createIntent(
                    activity, -1, type, false
            );

        } else if (type == 23) {
            intent = BloodOxygenStatisticsActivity.getStatisticsIntent(
                    activity,
                    new Date(),
                    type,
                    false
            );
        } else if (type == 24) {
            intent = StressStatisticsActivity.createIntent(
                    activity,
                    new Date(),
                    type,
                    false
            );

        } else if (type == 8) {
            intent = HeatRateStatisticsActivity.createIntent(
                    activity, new Date(), type, false
            );

        } else if (type == 25) {
            intent = SkinTempStatisticsActivity.getCallingIntent(
                    activity, new Date(),
                    type, false
            );

        } else if (type == 17) {
            intent = ZenneVikDetailActivity.createIntent(
                    activity, new Date(),
                    type, false
            );

        } else if (type == 13) {
            // The menstrual card opens the calendar once the guide is complete, and the guide
            // otherwise.
            if (GuideStatus.isGuideComplete()) {
                intent = PhysiologicalCalendarActivity.getCallingIntent(getContext());
            } else {
                intent = PhysiologicalGuideActivity.getCallingIntent(getContext());
            }

        } else if (type == 9) {
            intent = HrvStatisticsActivity.createIntent(
                    activity, new Date(), type, false
            );

        }
        activity.startActivity(intent);
    }

    /**
     * Builds cards in a fixed order. First come the today insight card 20, card 1 when not in band
     * state, one type 21 card per saved detected workout, and insight card 19. Then come cards 2,
     * 15, 17, 3, 12 and 8, blood oxygen 23 or 6, 22, 9, stress 24 or 11, 25 and 13. Cards 15, 17,
     * 22 and 25 depend on device settings, and card 13 on the cycle rule.
     */
    public List buildTodayList() {
        List<BandDataItem> bandDataList = new ArrayList<>();
        InsightEntity insightEntity = insightRepository.findByDate(new Date());

        // Card 20 needs insight support, a set time, and a state other than 2. The tv_reminder_ok
        // tap stores state 2, which keeps the card out of later builds.
        if (healthState != null && healthState.supportsInsight()
                && insightEntity != null &&
                insightEntity.getSetTime() != null
                && insightEntity.getState() != 2) {
            // The card is added once setTime has been reached.
            if (insightEntity.getSetTime()
                    <= new Date().getTime()) {
                bandDataList.add(new BandDataItem(20));
            }
        }

        if (!DeviceInfo.isBandState()) {
            bandDataList.add(new BandDataItem(1));
        }


        WorkOutRecordsDao workOutRecordsDao = new WorkOutRecordsDao();
        List<WorkOutRecordsEntity> workOutRecordsEntityList =
                workOutRecordsDao.findSinceYesterday();
        if (!workOutRecordsEntityList.isEmpty()) {
            Logger.info("getTodayDataList", "allBySaveType size = " + workOutRecordsEntityList.size());
            for (int i = 0; i < workOutRecordsEntityList.size(); i++) {
                WorkOutRecordsEntity workOutRecordsEntity = workOutRecordsEntityList.get(i);
                Log.d("getTodayDataList", "workOutRecordsEntity = " + workOutRecordsEntity.toString());
                if (workOutRecordsEntity.getSaveType() != null
                        && workOutRecordsEntity.getSaveType() == 0) {
                    // Records with raw time 0 are deleted from the database here, so building the
                    // list has a side effect.
                    if (workOutRecordsEntity.getRawTime() == 0L) {
                        workOutRecordsDao.delete(workOutRecordsEntity);
                    } else {
                        WorkoutItem bandDataModel =
                                new WorkoutItem(21, workOutRecordsEntity.getRawTime());
                        bandDataList.add(bandDataModel);
                    }

                }
            }

        }
        InsightEntity infoEntity1 = insightRepository.findByDate(new Date());

        // Card 19 needs a suggest value other than 0 and a state other than 0. The
        // iv_insight_close tap stores state 0.
        if (healthState != null &&
                healthState.supportsInsight() && infoEntity1 != null && infoEntity1.getSuggest() != 0) {
            if (insightEntity.getState() != 0) {
                Logger.debug("showInsightCard:" + infoEntity1);
                bandDataList.add(new BandDataItem(19));
            }
        }
        // Cards 2, 3, 12, 8 and 9 are added whatever the settings say.
        bandDataList.add(new BandDataItem(2));
        if (healthState != null
                && RecoveryModeUtils.isVisible(getRecoveryMode())) {
            bandDataList.add(new BandDataItem(15));
        }


        if (healthState != null && healthState.supportsDailyTags()) {
            bandDataList.add(new BandDataItem(17));
        }


        bandDataList.add(new BandDataItem(3));
        bandDataList.add(new BandDataItem(12));
        bandDataList.add(new BandDataItem(8));




        // Value 2 picks alternative card 23, matching the check in onStatusChanged.
        if (BloodOxygenSettings.getSupportBloodOxygenType() == 2) {
            bandDataList.add(new BandDataItem(23));
        } else {
            bandDataList.add(new BandDataItem(6));
        }


        if (healthState != null && healthState.supportsBloodPressure()) {
            bandDataList.add(new BandDataItem(22));
        }

        bandDataList.add(new BandDataItem(9));



        if (StressSettings.hasStressInterval()) {
            bandDataList.add(
                    new BandDataItem(24)
            );
        } else {
            bandDataList.add(
                    new BandDataItem(11)
            );
        }

        if (healthState != null && healthState.supportsSkinTemperature()) {
            bandDataList.add(new BandDataItem(25));
        }

        // A stored cycle state takes precedence over the gender value when deciding whether card
        // 13 is shown.
        if (MenstrualCycle.hasMenstrualCycleState()) {
            if (MenstrualCycle.isMenstrualCycleOn()) {
                bandDataList.add(new BandDataItem(13));
            }
        } else if (GenderSettings.getGender2() == 0) {
            bandDataList.add(new BandDataItem(13));
        }

        return bandDataList;
    }

    /**
     * Dispatches on the child view id. Each branch reads the card at position and acts on it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WorkOutRecordsDao workOutRecordsDao = new WorkOutRecordsDao();
        if (view.getId() == R.id.tv_confirm) {
            Logger.debug("isButtonClicked: " + workoutConfirmPending);
            if (workoutConfirmPending) {
                // a confirm is already running: drop the card
                bandDataAdapter.removeAt(position);
                // Rebinds the whole list after the removal.
                bandDataAdapter.notifyDataSetChanged();
                return;
            }
            workoutConfirmPending = true;
            WorkoutItem workoutItem = (WorkoutItem) adapter.getItem(position);
            // The saveType 2 and the intensity label are written before the record is looked up.
            // deleteTimeStamp then lets removeWorkoutCard and onWorkoutConfirmed find this card.
            workOutRecordsDao.updateSaveType(workoutItem.getRawTime(), 2, calcIntensityLabel(workOutRecordsDao, workoutItem.getRawTime()));
            deleteTimeStamp = workoutItem.getRawTime();
            WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsDao().findByTimeStamp(deleteTimeStamp);

            // Without a record, the pending flag is cleared so later confirms work, and the stale
            // card is dropped.
            if (workOutRecordsEntity == null) {
                Logger.warn("TodayFragment tv_confirm WorkOutRecordsEntity null");
                workoutConfirmPending = false;
                removeWorkoutCard();
                return;
            }
            bandDataAdapter.refreshWorkout(deleteTimeStamp);
            RingApplication.eventViewModel.workoutRemoved.observe(
                    TodayFragment.this, TodayFragment.this::onWorkoutConfirmed
            );
        } else if (view.getId() == R.id.btn_add_band) {

            Intent intent = DeviceScanActivity.getCallingIntent(requireActivity());
            startActivity(intent);
            AppContextHolder.getInstance().logScreen("Click_Add_Device");
        } else if (view.getId() == R.id.ic_close_workout_detected) {
            // Dismissing a detected workout stores saveType 1 with an empty label, which keeps it
            // out of the saveType 0 cards in buildTodayList.
            workOutRecordsDao.updateSaveType(((WorkoutItem) adapter.getItem(position)).getRawTime(), 1, "");
            bandDataAdapter.removeAt(position);
        } else if (view.getId() == R.id.tv_edit) {
            WorkoutItem workoutItem = (WorkoutItem) adapter.getItem(position);
            selectedTimeStamp = workoutItem.getRawTime();
            // Both raw times are set. A result of 1 refreshes the card by selectedTimeStamp, and
            // any other result removes it by deleteTimeStamp.
            deleteTimeStamp = workoutItem.getRawTime();
            WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsDao().findByTimeStamp(selectedTimeStamp);

            if (workOutRecordsEntity == null) {
                Logger.warn("TodayFragment tv_edit WorkOutRecordsEntity null");
                removeWorkoutCard();
                return;
            }

            Intent intent = new Intent(requireActivity(), DetectedActivity.class);
            intent.putExtra("timeStamp", selectedTimeStamp);

            RingApplication.eventViewModel.detectedResult.observe(
                    TodayFragment.this,
                    TodayFragment.this::onDetectedTimeChanged
            );
            startActivity(intent);
        } else if (view.getId() == R.id.iv_insight_close) {
            // State 0 makes buildTodayList skip card 19 on later rebuilds.
            insightRepository.updateState(new Date(), 0);
            bandDataAdapter.removeAt(position);
        } else if (view.getId() == R.id.tv_reminder_ok) {
            insightRepository.updateState(new Date(), 2);
            bandDataAdapter.removeAt(position);
        } else if (view.getId() == R.id.ic_close_anim) {
            // Stopping needs a connection and uses the stored measure type, not the tapped card's
            // type.
            if (!AccountManager.getInstance().isConnected()) {
                Toasty.showLong(requireActivity(), getString(R.string.device_not_connected));
                return;
            }
            stopMeasurementForType(MeasureState.getMeasureType());

            setRecoveryNoticeOff();
        } else if (view.getId() == R.id.ll_start_workout) {
            // Workouts cannot start while a measurement or a workout is running.
            if (MeasureState.isMeasuring() || MeasureState.isTraining()) {
                return;
            }
            // This uses the battery warning level, not the low level that blocks measurements in
            // startMeasurementFlow.
            if (BandElectricitySettings.isBandElectricityWarning()) {
                new ThemedDialogBuilder(requireActivity())
                        .content(R.string.band_battery_low_for_workout)
                        .positiveText(R.string.ok)
                        .onPositive((dialog, which) -> dismissDialog(dialog, which))
                        .cancelable(false)
                        .show();
            } else {
                AppContextHolder.getInstance()
                        .logScreen("Click_Home_Exercise_Record_Start_WorkOut");

                Intent intent = WorkoutListSelectActivity.getCallingIntent(requireActivity());
                startActivity(intent);
            }

        } else if (view.getId() == R.id.fl_measure) {
            // Only one measurement or workout at a time; taps are ignored while one is running.
            if (MeasureState.isMeasuring() || MeasureState.isTraining()) {
                return;
            }
            BandDataItem detectItem = (BandDataItem) adapter.getItem(position);
            pendingItemType = detectItem.getType();
            // The first measurement shows the wear reminder, whose OK result continues through
            // onWearReminderResult.
            if (MeasureState.isFirstWearReminder()) {
                Intent intent = new Intent(requireContext(), WearReminderActivity.class);
                wearReminderLauncher.launch(intent);
            } else {
                startMeasurementFlow();
            }

        } else if (view.getId() == R.id.ic_close_sleep_clock) {
            bandDataAdapter.removeAt(position);
            bandDataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Pairs such as 6 and 23, or 11 and 24, stop the same band measurement. Types with no case are
     * ignored.
     */
    protected void stopMeasurementForType(int type) {
        switch (type) {
            case 6:
            case 23:
                BandCommander.getInstance().stopMeasureBloodOxygen();
                break;
            case 11:
            case 24:
                BandCommander.getInstance().stopMeasureStress();
                break;
            case 22:
                BandCommander.getInstance().stopMeasureBloodPressure();
                break;
            case 25:
                BandCommander.getInstance().stopMeasureTemp();
                break;
            case 8:
                BandCommander.getInstance().stopMeasureHeartRate();
                break;
            case 9:
                BandCommander.getInstance().stopMeasureHrv();
                break;
        }
    }

    /**
     * Mirrors stopMeasurementForType. Types 22 and 25 start without logging a screen event, and
     * unknown types do nothing.
     */
    protected void startMeasurementForType(int type) {
        switch (type) {
            case 6:
            case 23:
                BandCommander.getInstance().startMeasureBloodOxygen();
                AppContextHolder.getInstance().logScreen("Click_Home_Blood_Oxygen_Saturation_Start_Measurement");
                break;
            case 11:
            case 24:
                BandCommander.getInstance().startMeasureStress();
                AppContextHolder.getInstance().logScreen("Click_Home_Stress_Start_Measurement");
                break;
            case 22:
                BandCommander.getInstance().startMeasureBloodPressure();
                break;
            case 25:
                BandCommander.getInstance().startMeasureTemp();
                break;
            case 8:
                BandCommander.getInstance().startMeasureHeartRate();
                AppContextHolder.getInstance().logScreen("Click_Home_Heart_Rate_Start_Measurement");
                break;
            case 9:
                BandCommander.getInstance().startMeasureHrv();
                AppContextHolder.getInstance().logScreen("Click_Home_Heart_Rate_Variability_Start_Measurement");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Types 19, 15, 14, 20 and 21 never reach openStatisticsPage, and only card 19 can open a
        // page.
        BandDataItem bandDataItem = (BandDataItem) adapter.getItem(position);
        int type = bandDataItem.getType();
        // insight, recovery, bedtime reminder, today insight and detected training cards have no statistics page
        if (type == 19 ||
                type == 15 || type == 14
                || type == 20 || type == 21) {
            if (type == 19) {
                InsightEntity insightEntity = insightRepository.findByDate(new Date());

                // A null conditionFour counts as false, so the detail page opens. A missing
                // entity opens nothing.
                if (insightEntity != null && (insightEntity.getConditionFour() == null || !insightEntity.getConditionFour())) {
                    Intent intent = com.dravelio.ring.health.Insights.activity.InsightDetailActivity.getCallingIntent(requireActivity());
                    startActivity(intent);
                }
            }
        } else {
            openStatisticsPage(requireActivity(), type);
        }
    }

    /**
     * Duration is rounded up to whole minutes, and steps per minute use integer division. Example:
     * a 20.5-minute workout counts as 21 minutes; 2,100 steps give 100 per minute, which is
     * vigorous. Up to 49 is light, 50 to 99 moderate, 100 to 149 vigorous, and 150 or more
     * maximum. A missing record, zero duration or a null detected flag gives light.
     */
    public String calcIntensityLabel(WorkOutRecordsDao workOutRecordsDao, Long time) {
        WorkOutRecordsEntity workOutRecordsEntity = workOutRecordsDao.findByStartTimeLogged(time);
        if (workOutRecordsEntity == null) return getResources().getString(R.string.workout_detected_intensity_light);
        Logger.debug("calIntensity WorkOutRecordsEntity: " + workOutRecordsEntity.toString());
        long start = workOutRecordsEntity.getStartDate().getTime();
        int duration = (int)Math.ceil((workOutRecordsEntity.getEndDate().getTime() - start) / 60d / 1000d);
        if (duration == 0 || workOutRecordsEntity.getIsDetected() == null) {
            return getResources().getString(R.string.workout_detected_intensity_light);
        } else {
            int avgStepPerMin = workOutRecordsEntity.getStep() / duration;
            if (avgStepPerMin <= 49) return getResources().getString(R.string.workout_detected_intensity_light);
            if (avgStepPerMin <= 99) return getResources().getString(R.string.workout_detected_intensity_moderate);
            if (avgStepPerMin <= 149) return getResources().getString(R.string.workout_detected_intensity_vigorous);
            return getResources().getString(R.string.workout_detected_intensity_maximum);
        }
    }

    /**
     * Hidden mode does nothing, and manual mode publishes stored data. In other modes
     * requestIfReady is called before the pending check, so the request runs even without a pull
     * refresh. The 10-unit reconnect timer starts only when a refresh is pending, the helper
     * reports ready, and the network is down.
     */
    public void requestRecovery() {
        RecoveryGenerationMode mode = getRecoveryMode();
        Logger.debug("RequestRecovery mode: " + mode);
        if (!RecoveryModeUtils.isVisible(mode)) {
            return;
        }
        if (RecoveryModeUtils.isManualMode(mode)) {
            fetchRecoveryData();
            return;
        }

        if (recoveryHelper == null) {
            recoveryHelper = RecoveryRequestDifyUtil.getInstance();
        }
        boolean isReady = recoveryHelper.requestIfReady();
        Logger.debug("RequestRecovery isReady: " + isReady
                + " isNetworkConnected: " + NetworkUtils.isNetworkConnected(requireActivity()));
        if (!refreshPending) {
            return;
        }
        if (!isReady) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            progressBarViewModel.startReconnectTimer(10);
        }
    }

    /**
     * Fetched on first use in requestRecovery and released in onDestroy.
     */
    private RecoveryRequestDifyUtil recoveryHelper;

    /**
     * Acts only in manual mode. refreshAllCards also calls it in other visible non-auto modes,
     * where it does nothing.
     */
    public void fetchRecoveryData() {
        if (RecoveryModeUtils.isManualMode(getRecoveryMode())) {
            RecoveryManager.getInstance().publishToday();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super and set to null, so a second call skips the unregister.
        if (dateChangedReceiver != null) {
            requireActivity().unregisterReceiver(dateChangedReceiver);
            dateChangedReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recoveryHelper = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks the bedtime card right away, then lets the timer repeat the check each minute.
        updateSleepCard();
        refreshTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the minute checks while the fragment is not visible.
        refreshTimer.cancel();
    }

}
