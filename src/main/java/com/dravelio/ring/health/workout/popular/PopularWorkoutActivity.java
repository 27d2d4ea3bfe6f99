/*
 * Runs a live workout screen backed by the ring: a short countdown starts training on the device
 * and a one-second timer, and live step, calorie, distance and heart-rate updates are turned into
 * per-session totals and drawn into text views picked per workout type and goal. The state shared
 * across methods is trainingState (0, 1 or 2), the view-field aliases that the layout binders set,
 * the daily-total baselines, and startDate with pausedMillis for elapsed time. initBinding reads
 * the intent and lays out the screen, restoring and resuming an unfinished stored record when one
 * exists. loadData shows the countdown only when the state is still 0. Each timer tick recomputes
 * the elapsed time and saves the record. Finishing runs endTraining, then saveRecord, then
 * openDetails, in that order.
 */
package com.dravelio.ring.health.workout.popular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.chart2.DebouncedClickListener;
import app.chart2.EventBusHelper;
import app.chart2.HealthCalculator;
import app.chart2.JsonUtils;
import app.chart2.TrainingFileUtils;
import app.convert.HeartRateConverter;
import app.dao.ActivityDao;
import app.dao.BandDataItem;
import app.dao.WorkOutRecordsDao;
import app.prefs.DeviceInfo;
import app.prefs.MeasureState;
import app.prefs.MeasureUnit;
import app.prefs.ScreenStateSettings;
import app.ui.dialog.HrReminderDialog;
import app.ui.dialog.ThemedDialogBuilder;
import app.workout.WorkoutUtils;

import activity.ActivityTracker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.ble.conn.bean.CRPTrainingGoalsInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GPSTrainingService;

import device.command.BandCommander;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import k3.NumberFormatter;
import app.util.UnitConverter;

import navigation.ActivityNavigator;

import account.AccountManager;

import statusbar.StatusBarHelper;

import mainthread.MainThreadScheduler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * Shows a running workout session: live data from the ring, goal progress and the locally
 * stored workout record.
 */
public class PopularWorkoutActivity extends BaseVbActivity<ActivityPopularWorkoutBinding> implements View.OnClickListener {

    /**
     * Intent extra keys that createIntent writes; initBinding and getTrainingType read them back.
     */
    private static final String EXTRA_TRAINING_GOAL_TYPE = "training_goal_type";
    private static final String EXTRA_TRAINING_GOAL_VALUE = "training_goal_value";
    private static final String EXTRA_TRAINING_TYPE = "training_type";
    private static final String EXTRA_TRAINING_STATE = "training_state";

    /**
     * The trainingState value that means a session is running; live updates and heart-rate alerts
     * act only in this state.
     */
    private static final int STATE_RUNNING = 1;

    /**
     * Period of the session timer; tickTrainingTime recomputes the elapsed time from the wall
     * clock, so a late tick does not add drift.
     */
    private static final int TIMER_TICK_MS = 1000;
    /**
     * Delay between unlock-hold ticks; 100 ticks are needed to unlock, so a hold lasts at least
     * 100 × 10 ms = 1 s.
     */
    private static final int TIMER_DELAY_MS = 10;

    /**
     * Count of values the countdown emits (0 to 4). With countdownSeconds at 3, the screen shows
     * 3, 2, 1, then "go", and the fifth tick gives -1, which starts training.
     */
    private static final int COUNTDOWN_STEP_SECONDS = 5;

    /**
     * Unlock progress from 0 to 100, raised by one each tick while the unlock control is held and
     * reset to 0 on release or on success.
     */
    private int unlockProgress = 0;
    /**
     * First number the countdown displays; showCountdownStep subtracts the tick index from it.
     */
    int countdownSeconds = 3;

    /**
     * Routes every button click through handleClick, with repeated taps filtered by the debounced
     * listener.
     */
    DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            handleClick(v);
        }
    };

    //define goal types
    private CRPGoalsType goalsType;
    /**
     * Goal amount in display units, read per goal type: minutes for TIME, minutes per unit for
     * PACE, kcal for CALORIES and km or miles for DISTANCE.
     */
    private float goalValue;

    //CRPTrainingState
    private int trainingState = 0; //0:not started or ended 1:running 2:pause

    /**
     * Cleared in onPause and set again when the connection state emits 2.
     */
    private boolean foreground = true;

    //dialog
    private MaterialDialog dialog = null;
    /**
     * Created once, on the first alert, with that alert's threshold; later alerts show the same
     * instance again.
     */
    private HrReminderDialog heartRateDialog = null;

    //distance
    private float distance = 0;
    /**
     * Last daily cumulative distance seen from the device, used as the baseline for the next
     * delta.
     */
    private float lastDistance = 0;

    /**
     * trainingSeconds value at the last pace refresh; onStepsChanged measures the pace window from
     * it.
     */
    private int lastTrainingSecond = 0;
    /**
     * Distance gathered since the last pace refresh; it is cleared each time a pace is computed.
     */
    private float paceDistance = 0;

    /**
     * Baselines lastSteps and lastCalories hold the device's daily totals as last seen; steps and
     * calories are the session totals built from the deltas.
     */
    private int lastSteps = 0;
    private int steps = 0;
    private float lastCalories = 0;
    private float calories = 0;

    //heart rate
    private final List<Integer> heartRateList = new ArrayList<>();

    //measure unit
    private final boolean useImperial;

    /**
     * Session start; elapsed time and record lookups by time both rest on it, so it must be set
     * before the timer or saveRecord runs.
     */
    private Date startDate;
    private int trainingSeconds = 0;
    /**
     * Total paused milliseconds, subtracted from wall time in tickTrainingTime.
     */
    private long pausedMillis = 0;
    /**
     * Wall time at which the current pause began, or 0 when no pause is open.
     */
    private long pauseStartMillis = 0;

    /**
     * Latest heart rate while running; 0 means none has arrived, and such a value is not sampled.
     */
    private int heartRate=0;

    private Timer timer;
    /**
     * Set when the connection state emits 0 and cleared when it emits 2; saveRecord copies it into
     * the record unless memberLevel is 2.
     */
    private Date saveTime;

    /**
     * Ensures that an alert is shown once per crossing of the threshold; it is cleared when the
     * heart rate drops below the threshold again.
     */
    private boolean reminderShown;
    /**
     * Sessions are ended automatically at 10800 seconds.
     */
    int maxSeconds = 3 * 60 * 60; // 3 hours training in seconds
    /**
     * 2 when the account reports connected at creation; the connection-state observer later
     * overwrites it with the emitted value. The value 2 enables the heart-rate readout and a zero
     * saveTime.
     */
    private int memberLevel;
    //live data observers
    private Observer stepsObserver;
    private Observer heartRateObserver;

    /**
     * True while the unlock control replaces the lock/pause buttons; restoreRecord uses it to pick
     * which controls to show.
     */
    private boolean locked=false;

    /**
     * Countdown subscription; it is disposed when training starts, so that a remaining tick cannot
     * start training twice.
     */
    Disposable countdownSubscription;
    /**
     * The single pending unlock tick; resetUnlockProgress disposes it when the hold is released
     * early.
     */
    private Disposable timerSubscription;
    /**
     * These TextView fields are aliases that the render methods write to. The layout binders point
     * them at different widgets per goal and type, and a null alias means that value is not shown.
     */
    TextView dataThreeValueView;

    TextView mainValueView;

    TextView dataTwoValueView;

    TextView countTimeView;

    TextView dataOneValueView;

    TextView dataFourValueView;

    TextView dataThreeUnitView;

    TextView goalValueView;

    TextView dataTwoUnitView;

    TextView unitView;

    TextView dataOneUnitView;

    TextView dataFourUnitView;

    /**
     * Reads the unit preference once into a final field, so all conversions and labels in this
     * session use the same system.
     */
    public PopularWorkoutActivity() {
        useImperial = MeasureUnit.isImperial();
        goalsType=CRPGoalsType.NOT_GOALS;
    }

    /**
     * Packs the goal, the training type and the initial state into an intent; the goal type
     * travels as a Serializable extra.
     */
    public static Intent createIntent(Context context, CRPGoalsType goalsType, float goalValue, int trainingType,int trainingState) {
        Intent intent = new Intent(context, PopularWorkoutActivity.class);
        intent.putExtra(EXTRA_TRAINING_GOAL_TYPE, goalsType);
        intent.putExtra(EXTRA_TRAINING_GOAL_VALUE, goalValue);
        intent.putExtra(EXTRA_TRAINING_TYPE, trainingType);
        intent.putExtra(EXTRA_TRAINING_STATE, trainingState);
        return intent;
    }

    /**
     * Runs when the connection state emits 0: it marks the link and shows the per-value
     * indicators, with the time indicator only for ALL-type workouts. The pace and heart-rate
     * texts fall back to placeholders.
     */
    private void showConnectedState() {
        binding.ivConnect.setImageResource(R.drawable.main_ic_link);
        binding.tvConnect.setText(R.string.main_device_format);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.dashbord_light_blue));

        if (WorkOutTrainingType.getWorkOutDataType(getTrainingType()) == WorkOutDataType.ALL) {
            binding.ivDisconnectTime.setVisibility(View.VISIBLE);
        }
        binding.ivDisconnectGoal.setVisibility(View.VISIBLE);
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnect2.setVisibility(View.VISIBLE);
        binding.ivDisconnect3.setVisibility(View.VISIBLE);
        binding.ivDisconnect4.setVisibility(View.VISIBLE);
        binding.tvWorkoutDataTwoValue.setText(R.string.default_data);
        binding.tvWorkoutDataFourValue.setText(R.string.default_data);
    }

    /**
     * Seeds the baselines from today's stored activity, so that the first live update counts only
     * progress made after the session began. With no stored day, the current baselines stay as
     * they are.
     */
    private void loadTodayActivity() {
        ActivityDao activityDao = ActivityDao.getInstance();
        Date date =new Date();
        ActivityEntity todayActivity = activityDao.findByDay(date);
        if (todayActivity != null) {
            lastSteps = todayActivity.getSteps();
            lastCalories = todayActivity.getCalories();
            lastDistance = todayActivity.getDistance();
        }
    }

    /**
     * Runs when the connection state emits 2: it shows the unlinked state and hides every
     * per-value indicator.
     */
    private void showDisconnectedState() {
        binding.ivConnect.setImageResource(R.drawable.main_ic_unlink);
        binding.tvConnect.setText(R.string.main_device_unconnect);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.main_default_bg));
        binding.ivDisconnectGoal.setVisibility(View.GONE);
        binding.ivDisconnectTime.setVisibility(View.GONE);
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnect2.setVisibility(View.GONE);
        binding.ivDisconnect3.setVisibility(View.GONE);
        binding.ivDisconnect4.setVisibility(View.GONE);
    }


    /**
     * Maps the buttons. Finish starts the finish flow in onPauseClicked, pause and continue swap
     * the two button rows and change the training state, and lock shows the hold-to-unlock
     * control.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartNow:
                startTrainingAfterCountdown();
                break;
            case R.id.cpvLock:
                binding.cpvUnlock.setVisibility(View.VISIBLE);
                binding.layoutLockPause.setVisibility(View.GONE);
                locked=true;
                break;
            case R.id.tvFinish:
                onPauseClicked();
                break;
            case R.id.tvContinue:
                binding.layoutLockPause.setVisibility(View.VISIBLE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
                resumeFromLock();
                break;
            case R.id.tvPause:
                binding.layoutLockPause.setVisibility(View.GONE);
                binding.layoutFinishContinue.setVisibility(View.VISIBLE);
                pauseFromLock();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the reminder on the given activity unless it is already visible, and marks the alert
     * as shown.
     */
    private void showHeartRateDialog(Activity topActivity, int hr) {
        if (heartRateDialog == null) {
            heartRateDialog = new HrReminderDialog(topActivity, hr);
        }
        if (!heartRateDialog.isShowing()) {
            heartRateDialog.show();
            reminderShown = true;
        }
    }

    /**
     * Starts the chain of delayed ticks that fills the unlock progress while the finger stays
     * down.
     */
    private void startUnlockHold() {
        scheduleUnlockTick();
    }

    /**
     * Picks the threshold: the maximum heart rate from HealthCalculator by default, replaced by
     * the stored alert's value when an alert exists, with no check at all when that alert is
     * disabled. With a threshold of 150, readings of 155 then 160 give one alert; after 140, a
     * later 160 alerts again.
     */
    private void checkHeartRateAlert(int hr) {
        int threshold = HealthCalculator.getMaxHeartRate();
        BandDataItem bandDataItem = new BandDataItem();
        HeartRateAlertEntity heartRateAlert = bandDataItem.getHeartRateAlert();
        if (heartRateAlert != null) {
            if (!heartRateAlert.getEnable()) {
                return;
            }
            threshold = heartRateAlert.getHr();
        }

        if (hr < threshold) {
            // reset alert state
            reminderShown = false;
            return;
        }
        if (reminderShown) {
            return;
        }

        Logger.log("PopularWorkoutActivity showHeartRateAlertReminder screenState: " + ScreenStateSettings.getScreenState());
        Logger.log("PopularWorkoutActivity showHeartRateAlertReminder ActivityLifecycleCallback: " + ActivityTracker.getInstance().getActivityCount());
        // With any tracked activity, the dialog goes over the top one; otherwise the navigator is
        // asked to show the alert from the application context.
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            showHeartRateDialog(topActivity, threshold);
        } else {
            ActivityNavigator.showHeartRateAlert(RingApplication.getAppContext(), threshold);
        }
    }

    /**
     * A release before 100 clears the progress and the pending tick; a completed hold has already
     * reset itself in advanceUnlockProgress.
     */
    private void cancelUnlockHold() {
        if (unlockProgress < 100) {
            resetUnlockProgress();
        }
    }


    /**
     * Treats the distance as metres and converts it to miles or kilometres before display; for
     * example, 2500 m shows as 2.5 in metric.
     */
    private void renderDistance(int distance) {
        double rawDistance = distance;
        double data = useImperial ? UnitConverter.metersToMiles(distance) : rawDistance / 1000;
        renderDistanceValue(data);
    }

    /**
     * Default mapping with no goal: the progress bar is hidden and each value goes to its own
     * slot.
     */
    private void bindWorkoutViews() {
        binding.progressbarTrainingGoal.setVisibility(View.GONE);

        mainValueView = binding.tvMainValue;
        goalValueView = binding.tvGoalValue;
        countTimeView = binding.tvCountTime;
        unitView = null;
        dataOneValueView = binding.tvWorkoutDataOneValue;
        dataOneUnitView = binding.tvWorkoutDataOneUnit;
        dataTwoValueView = binding.tvWorkoutDataTwoValue;
        dataTwoUnitView = binding.tvWorkoutDataTwoUnit;
        dataThreeValueView = binding.tvWorkoutDataThreeValue;
        dataThreeUnitView = binding.tvWorkoutDataThreeUnit;
        dataFourValueView = binding.tvWorkoutDataFourValue;
        dataFourUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Converts a speed into seconds per kilometre (or per mile) and renders it as pace.
     */
    private void renderPaceFromSpeed(float speed) {
        float secondsPerKilometer = 0;

        if (0 < speed) {
            secondsPerKilometer = 1000 / speed;
            if (useImperial) {
                secondsPerKilometer *= 1.6f;
            }
        }

        renderPace((int)secondsPerKilometer);
    }

    /**
     * Goal mapping: the progress bar is shown and there is no unit label for the goal until the
     * type-specific binders set one.
     */
    private void bindGoalViews() {
        binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);

        mainValueView = binding.tvMainValue;
        goalValueView = null;
        countTimeView = binding.tvCountTime;
        unitView = null;
        dataOneValueView = binding.tvWorkoutDataOneValue;
        dataOneUnitView = binding.tvWorkoutDataOneUnit;
        dataTwoValueView = binding.tvWorkoutDataTwoValue;
        dataTwoUnitView = binding.tvWorkoutDataTwoUnit;
        dataThreeValueView = binding.tvWorkoutDataThreeValue;
        dataThreeUnitView = binding.tvWorkoutDataThreeUnit;
        dataFourValueView = binding.tvWorkoutDataFourValue;
        dataFourUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Computes the elapsed time from the start date, less paused time, and persists the training
     * progress.
     */
    private void tickTrainingTime() {
        if (null == startDate) {
            startDate = new Date();
        }

        long currentTime = System.currentTimeMillis();
        long elapsedMillis = currentTime - startDate.getTime() - pausedMillis;
        trainingSeconds = (int) (elapsedMillis / 1000); // Convert to seconds

        renderTrainingTime(trainingSeconds);
        saveRecord();

        // Samples the heart rate only when the computed second is a multiple of 10 and a non-zero
        // reading exists.
        if (trainingSeconds % 10 == 0) {
            if (heartRate != 0) {
                heartRateList.add(heartRate);
            }
        }

        // Reaching the cap ends the session the same way as a confirmed finish.
        if (trainingSeconds >= maxSeconds) {
            stopAndFinish();
        }
    }

    /**
     * Registers the observers for the shared live data of the application, once.
     */
    private void observeLiveData() {
        if (heartRateObserver != null) {
            return;
        }
        heartRateObserver = (Observer<HeartRateEntity>) heartRateEntity -> onHeartRateChanged(heartRateEntity);
        stepsObserver = (Observer<ActivityEntity>) activityEntity -> onStepsChanged(activityEntity);
        RingApplication.eventViewModel.activityLiveData.observe(this, stepsObserver);
        RingApplication.eventViewModel.heartRateLiveData.observe(this, heartRateObserver);
        // These two observers are bound to this activity's lifecycle and are never stored, so
        // onDestroy only removes the step and heart-rate observers explicitly.
        RingApplication.eventViewModel.connectionState.observe(this, (Observer<Integer>) integer -> onStatusChanged(integer));
        RingApplication.eventViewModel.workoutRecordUpdated.observe(this, (Observer<WorkOutRecordsEntity>) workOutRecordsEntity -> restoreRecord(workOutRecordsEntity));
    }

    private void setClickListeners() {
        binding.cpvLock.setOnClickListener(clickListener);
        binding.tvPause.setOnClickListener(clickListener);
        binding.tvFinish.setOnClickListener(clickListener);
        binding.tvContinue.setOnClickListener(clickListener);
        binding.tvStartNow.setOnClickListener(clickListener);
        // The unlock control reacts to raw touches rather than clicks, and returns true so that it
        // receives the matching release.
        binding.cpvUnlock.setOnTouchListener((v, event) -> onUnlockTouch(v, event));
    }

    /**
     * Sets up the layout, restores an unfinished record if there is one and renders the initial
     * values.
     */
    private void setupTrainingUi() {
        WorkOutDataType trainingLayoutType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        // Set up the layout depending on whether there is a goal
        if (goalsType == CRPGoalsType.NOT_GOALS) {
            setupLayoutForType(trainingLayoutType);
        } else {
            setupGoalLayout(trainingLayoutType);
        }

        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity recentRecord = dao.findLatest();
        if ((recentRecord != null) && (recentRecord.getTrainingState() != 0)) {
            trainingState = recentRecord.getTrainingState();

            restoreRecord(recentRecord);

            startTimer();
        }
        // Draws the starting values, either zeros or the restored totals; the pace always starts
        // at its placeholder.
        renderPace(0);
        renderTrainingTime(trainingSeconds);
        renderSteps(steps);
        renderDistance((int) distance);
        renderCalories(calories);

    }

    /**
     * startTrainingService sets startDate and the running state before startTimer, so the first
     * tick measures from the real start.
     */
    private void startTraining() {
        StatusBarHelper.setTransparent(this);
        binding.clCountDownTimer.setVisibility(View.GONE);
        EventBusHelper.getInstance().register(this);
        this.startTrainingService(getTrainingType());
        ActivityNavigator.startTracking(this,  getTrainingType());

        trainingState = 1;
        startTimer();
        GPSTrainingService.start(this);
    }


    /**
     * Sets up the layout for a workout type without pace and distance when there is no goal.
     */
    private void setupNoGoalLayout() {
        setupFourColumns();

        binding.tvCountTime.setVisibility(View.INVISIBLE);

        binding.ivDisconnectTime.setVisibility(View.INVISIBLE);

        binding.tvGoalValue.setVisibility(View.GONE);

        mainValueView=null;
        goalValueView=null;
        countTimeView = binding.tvMainValue;
        unitView = null;
    }

    /**
     * Shows the statistics grid with four columns and hides the second data item.
     */
    private void setupFourColumns() {
        binding.glStatisticsData.setColumnCount(4);

        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
    }

    /**
     * Reached from the last countdown tick and from the "start now" button; disposing the
     * countdown stops any further tick from starting training a second time.
     */
    private void startTrainingAfterCountdown() {
        binding.clCountDownTimer.setVisibility(View.GONE);
        countdownSubscription.dispose();
        startTraining();
    }

    /**
     * For example, tick 3 gives remaining 0 and shows "go", and tick 4 gives -1 and starts
     * training.
     */
    private void showCountdownStep(TextView countdownText, int tick) {
        int remaining = countdownSeconds - tick;
        if (remaining < 0) {
            startTrainingAfterCountdown();
            return;
        }
        String text = String.valueOf(remaining);
        countdownText.setText(remaining == 0 ? getString(R.string.training_go) : text);
        animateCountdown(countdownText);
    }

    /**
     * Sets up layout for workout types that don't track steps.
     */
    private void setupNoStepsLayout() {
        setupNoGoalLayout();

        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    /**
     * Schedules one tick after 10 ms, delivered on the main thread; each tick schedules the next
     * until the progress reaches 100.
     */
    private void scheduleUnlockTick() {
        timerSubscription = Observable.timer(TIMER_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(aLong -> onUnlockHoldTick(aLong));
    }

    /**
     * ALL-type goal layout. TIME swaps the main and time slots, so distance goes into the time
     * widget with its unit beside it. PACE renders the pace into the main slot and the distance
     * into the pace slot. CALORIES swaps the calories into the main slot and the distance into the
     * calorie slot.
     */
    private void setupTwoColumnGoalLayout(CRPGoalsType goalType) {
        binding.glStatisticsData.setColumnCount(2);
        switch (goalType) {
            case TIME: {
                mainValueView = binding.tvCountTime;
                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                goalValueView = binding.tvDistanceUnit;
                countTimeView = binding.tvMainValue;
                break;
            }
            case PACE: {
                mainValueView = binding.tvWorkoutDataTwoValue;
                goalValueView = binding.tvWorkoutDataTwoUnit;
                dataTwoUnitView = null;
                dataTwoValueView=binding.tvMainValue;
                // Marks the point where the pace equals the goal: with paceMaxValue at twice the
                // goal, renderPace gives (2g − g) / 2g × 100 = 50.
                binding.progressbarTrainingGoal.setSecondaryProgress(50);
                break;
            }
            case CALORIES: {
                mainValueView = binding.tvWorkoutDataOneValue;
                goalValueView = binding.tvWorkoutDataOneUnit;
                dataOneValueView = binding.tvMainValue;
                dataOneUnitView = null;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Goal layout for types without pace and distance: there is no distance alias. For CALORIES,
     * the calories move to the main slot and the step aliases point at the calorie slot.
     */
    private void bindNoPaceLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView=null;
        switch (goalType) {
            case TIME: {
                countTimeView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            }
            case CALORIES: {
                dataThreeValueView = binding.tvWorkoutDataOneValue;
                dataThreeUnitView = binding.tvWorkoutDataOneUnit;
                binding.layoutWorkoutDataThree.setVisibility(View.GONE);
                dataOneValueView=binding.tvMainValue;
                dataOneUnitView = null;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stops the timer, sends the END state to the device and marks the training as finished.
     */
    public void endTraining() {
        this.trainingState = 0;
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.END, buildGoalsInfo());
        MeasureState.setTraining(false);
        stopTimer();
    }

    /**
     * Handles goal-specific layout for workout types without steps.
     */
    private void bindNoStepsLayout(CRPGoalsType goalType) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;

        switch (goalType) {
            case TIME: {
                countTimeView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            }
            case CALORIES: {
                countTimeView = binding.tvWorkoutDataOneValue;
                unitView = binding.tvWorkoutDataOneUnit;
                dataOneValueView=binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                dataOneUnitView=null;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Clears the unlock progress and cancels the pending tick so that the hold must start again
     * from zero.
     */
    private void resetUnlockProgress() {
        unlockProgress = 0;
        binding.cpvUnlock.setProgress(0);
        if (null != timerSubscription && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    /**
     * Starts from the default mapping, then hides or moves slots for the types that lack some
     * data; ALL keeps the default.
     */
    private void setupLayoutForType(WorkOutDataType workOutDataType) {
        bindWorkoutViews();
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE:
                setupNoGoalLayout();
                break;

            case NO_STEPS_PACE_DISTANCE:
                setupNoStepsLayout();
                break;
            case NO_PACE:
                setupFourColumns();
                break;
            default:
                break;
        }
    }

    /**
     * The goal text is drawn first. Then the goal mapping is applied and adjusted per type; types
     * without a case keep the bindGoalViews mapping.
     */
    private void setupGoalLayout(WorkOutDataType workOutDataType) {
        // Show goal type and value on screen
        renderGoalValue(goalsType, goalValue);
        bindGoalViews();
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE:
                bindNoPaceLayout(goalsType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindNoStepsLayout(goalsType);
                break;
            case ALL:
                setupTwoColumnGoalLayout(goalsType);
                break;
            default:
                break;
        }
    }

    /**
     * Yes finishes and saves the session; no only closes the dialog. It cannot be dismissed any
     * other way.
     */
    private void showEndConfirmDialog() {
        new ThemedDialogBuilder(this)
                .title(R.string.training_complete)
                .content(R.string.dialog_message_end_training_confirm)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> onFinishConfirmed(dialog, which))
                .onNegative((dialog, which) -> dismissDialogAndKeep(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * Yes discards the session and returns to the main screen; no closes the dialog and training
     * continues.
     */
    private void showConfirmDialog(int messageResId) {
        new ThemedDialogBuilder(this)
                .content(messageResId)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> onExitConfirmed(dialog, which))
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * The training type from the intent, or -1 when the extra is missing.
     */
    private int getTrainingType() {
        return getIntent().getIntExtra(EXTRA_TRAINING_TYPE, -1);
    }

    /**
     * Determines if the in-progress workout contains enough data to be saved; the rules depend on
     * the workout data type.
     */
    private boolean canSaveRecord() {
        if (Math.round(calories) <= 0) {
            showConfirmDialog(R.string.training_invalid_data);
            return false;
        }
        WorkOutDataType trainingLayoutType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if (trainingLayoutType != WorkOutDataType.ALL) {
            if (trainingLayoutType != WorkOutDataType.NO_PACE_AND_DISTANCE) {
                return true;
            }
        }
        if (steps > 0) {
            return true;
        }
        showConfirmDialog(R.string.training_invalid_data);
        return false;
    }

    /**
     * Readings are ignored unless running, so a paused session neither alerts nor updates the
     * display.
     */
    private void onHeartRateChanged(HeartRateEntity heartRateEntity) {
        if (STATE_RUNNING != trainingState) return;

        heartRate = heartRateEntity.getHeartRate();
        Logger.log("popular hrObserver hr :"+heartRate);

        checkHeartRateAlert(heartRate);
        renderHeartRate(heartRate);
    }

    /**
     * Reacts to step/calorie/distance updates; outside a running session only the baselines are
     * refreshed.
     */
    private void onStepsChanged(ActivityEntity activityEntity) {
        int stepTemp = activityEntity.getSteps();
        float caloriesTemp = activityEntity.getCalories();
        float distanceTemp = activityEntity.getDistance();
        if (trainingState != STATE_RUNNING) {
            lastSteps = stepTemp;
            lastCalories = caloriesTemp;
            lastDistance = distanceTemp;
            return;
        }
        Logger.log("popular stepsObserver steps :" + stepTemp);
        // A total lower than its baseline resets the baseline to the new total, so that report
        // adds 0 instead of a negative amount.
        if (stepTemp < lastSteps) {
            lastSteps = stepTemp;
        }
        steps += (stepTemp - lastSteps);
        lastSteps = stepTemp;

        Logger.log("popular stepsObserver calories :" + caloriesTemp);
        if (caloriesTemp < lastCalories) {
            lastCalories = caloriesTemp;
        }
        calories += (caloriesTemp - lastCalories);
        lastCalories = caloriesTemp;

        Logger.log("popular stepsObserver distance :" + distanceTemp);
        if (distanceTemp < lastDistance) {
            lastDistance = distanceTemp;
        }
        // The distance change since the last pace update is kept for pace, not the session total.
        float currentDistance = (distanceTemp - lastDistance);
        distance += currentDistance;
        paceDistance += currentDistance;
        lastDistance = distanceTemp;

        renderSteps(steps);
        renderCalories(calories);
        renderDistance((int) distance);

        // Pace is refreshed at most every two training seconds. Reports in between update the
        // totals and add to paceDistance, so the next pace uses all distance covered over the
        // full gap.
        int elapsedSeconds = trainingSeconds - lastTrainingSecond;
        // For example, when trainingSeconds is 10, the last refresh was at 7 and 9 m have
        // gathered, the speed is 3 per second, or about 333 s per km.
        if (elapsedSeconds < 2) return;

        lastTrainingSecond = trainingSeconds;
        float gapDistance = paceDistance;
        paceDistance = 0;

        if (trainingSeconds == 0) {
            renderPaceFromSpeed(0);
        } else {
            renderPaceFromSpeed(gapDistance / elapsedSeconds);
        }
    }

    /**
     * Only status 2 has an effect here.
     */
    private void onStatusChanged(Integer status) {
        if (status == 2) {
            foreground = true;
        }
    }

    /**
     * Down starts the unlock hold and up cancels it when incomplete; other actions are ignored.
     */
    private boolean onUnlockTouch(View v, MotionEvent event) {
        int state = event.getAction();
        switch (state) {
            case MotionEvent.ACTION_DOWN:
                startUnlockHold();
                break;
            case MotionEvent.ACTION_UP:
                cancelUnlockHold();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Passes the zero-based tick index from the countdown interval to the display step.
     */
    private void onCountdownTick(Long ticker) {
        int seconds = ticker.intValue();
        TextView countdownText = binding.tvRunCountdown;

        showCountdownStep(countdownText, seconds);
    }

    /**
     * Shown when the account is not connected; OK still ends, saves and opens the details.
     */
    private void showResultDialog(int messageResId) {
        new ThemedDialogBuilder(this)
                .content(messageResId)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> onEndConfirmed(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * Same finishing order as stopAndFinish: end, then save with state 0, then stop GPS and open
     * the details for the saved record.
     */
    private void onEndConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        endTraining();
        saveRecord();
        MeasureState.setTraining(false);
        GPSTrainingService.stop(this);
        openDetails();
    }

    /**
     * Ends on the device, deletes the stored record found by the start time, then returns to the
     * main screen and stops tracking and GPS.
     */
    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        endTraining();
        dialog.dismiss();
        deleteLocalRecord();
        startActivity(MainActivity.getCallingIntent(PopularWorkoutActivity.this));
        ActivityNavigator.stopTracking(this);
        GPSTrainingService.stop(this);
        finish();
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Confirmed finish: end, save and show the details.
     */
    private void onFinishConfirmed(MaterialDialog dialog, DialogAction which) {
        stopAndFinish();
    }

    private static void dismissDialogAndKeep(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Each delayed unlock tick raises the progress by one.
     */
    private void onUnlockHoldTick(Long aLong) {
        advanceUnlockProgress();
    }

    /**
     * Finish flow: at 60 seconds or less it offers to discard the session. Without a connected
     * account, it ends via the result dialog. Otherwise the data must pass canSaveRecord before
     * the finish confirmation appears.
     */
    private void onPauseClicked() {
        if (trainingSeconds <= 60) {
            showConfirmDialog(R.string.training_less_one_minute);
            return;
        }
        boolean memberLevelValue = AccountManager.getInstance().isConnected();
        if(!memberLevelValue){
            showResultDialog(R.string.result_unlock_last);
            return;
        }
        boolean canSave = canSaveRecord();
        if (canSave) showEndConfirmDialog();
    }

    /**
     * Reloads totals and samples from a stored record, then rebuilds the baselines from today's
     * activity so that new device reports add on top of the restored totals. Distance is truncated
     * to whole units.
     */
    private void restoreRecord(WorkOutRecordsEntity record) {
        trainingSeconds = record.getTrainingSeconds();
        steps = record.getStep();
        distance = record.getDistance().intValue();
        calories = record.getCalories();
        String hrList = record.getHrList();
        heartRateList.clear();
        heartRateList.addAll(JsonUtils.fromJsonList(hrList, Integer[].class));
        loadTodayActivity();
        StatusBarHelper.setTransparent(this);
        binding.clCountDownTimer.setVisibility(View.GONE);
        startDate = record.getStartDate();
        // Wall time since the start that the stored seconds don't cover was paused.
        pausedMillis = System.currentTimeMillis() - startDate.getTime() - trainingSeconds * 1000L;
        // A paused record opens a new pause now, so time until resume is also subtracted.
        pauseStartMillis = trainingState == 2 ? System.currentTimeMillis() : 0;
        observeLiveData();
        ActivityNavigator.startTracking(this, getTrainingType());
        // Running sessions show either the unlock control or the lock/pause row, depending on
        // locked; paused sessions show the finish/continue row.
        if (trainingState == STATE_RUNNING) {
            if (locked) {
                binding.cpvUnlock.setVisibility(View.VISIBLE);
                binding.layoutLockPause.setVisibility(View.GONE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
            } else {
                binding.cpvUnlock.setVisibility(View.GONE);
                binding.layoutLockPause.setVisibility(View.VISIBLE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
            }
        } else {
            binding.layoutLockPause.setVisibility(View.GONE);
            binding.layoutFinishContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inserts the current record, or updates the stored one unless it is already finished.
     */
    private void saveRecord() {
        WorkOutRecordsEntity record = buildRecord();
        record.setAddress(DeviceInfo.getMacAddress());
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        if (startDate == null) {
            startDate = new Date();
        }
        WorkOutRecordsEntity savedRecord = dao.findNearTime(startDate.getTime());
        if (memberLevel == 2) {
            record.setSaveTime(0L);
        } else {
            Date date = saveTime;
            if (date != null) {
                record.setSaveTime(date.getTime());
            }
        }
        if (savedRecord == null) {
            dao.insert(record);
        } else {
            if (savedRecord.getTrainingState() == 0) {
                return;
            }
            savedRecord.copy(record);
            dao.update(savedRecord);
        }
    }

    /**
     * Each number fades in and grows from half to one and a half times its size around its centre
     * over one second, matching the countdown interval.
     */
    private void animateCountdown(TextView view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        Animation scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * At 100 the lock is lifted, the lock/pause row returns and the progress resets for the next
     * lock; below 100 the next tick is scheduled.
     */
    private void advanceUnlockProgress() {
        int progress = ++unlockProgress;
        binding.cpvUnlock.setProgress(progress);
        if (unlockProgress >= 100) {
            locked = false;
            binding.cpvUnlock.setVisibility(View.GONE);
            binding.layoutLockPause.setVisibility(View.VISIBLE);
            unlockProgress = 0;
            binding.cpvUnlock.setProgress(0);
        } else {
            scheduleUnlockTick();
        }
    }

    /**
     * Cancels any earlier timer so that only one ticks. The Timer thread posts each tick to a
     * Handler made on the calling thread, so ticks run on that thread and can update views.
     */
    public void startTimer() {
        Timer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
            this.timer = null;
        }
        Handler handler = new Handler();
        TimerTask task = new TimerTask() {
            private void tick() {
                // paused sessions do not advance
                if (trainingState == 2) {
                    return;
                }
                tickTrainingTime();
            }

            @Override
            public void run() {
                handler.post(() -> tick());
            }
        };
        timer = new Timer();
        // Fixed rate with no initial delay, so the first tick runs right away.
        timer.scheduleAtFixedRate(task, 0L, TIMER_TICK_MS);
    }

    /**
     * Finds the saved record by start time to pass its id to the details screen, so a record must
     * have been saved before this call.
     */
    public void openDetails() {
        RingApplication.eventViewModel.workoutSaved.postValue(Boolean.TRUE);
        startActivity(PopularWorkOutDetailsActivity.createIntent(this,
                new WorkOutRecordsDao().findNearTime(startDate.getTime()).getId().intValue(),
                getTrainingType(), 12, false));
        finish();
        ActivityNavigator.stopTracking(this);
    }

    /**
     * Sets the start time and the running state, starts training on the device with the type as a
     * byte and the goal info, seeds the baselines and begins observing live data.
     */
    public void startTrainingService(int trainingType) {
        startDate = new Date();
        trainingState = 1;
        BandCommander.getInstance().startTraining((byte) trainingType, buildGoalsInfo());
        loadTodayActivity();
        observeLiveData();
    }

    /**
     * Stopping twice is harmless because the timer reference is cleared.
     */
    public void stopTimer() {
        if (timer != null) {
            Logger.log("PopularWorkoutActivity stopTimer trainingTimeSeconds: " + trainingSeconds);
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT,Color.TRANSPARENT);
        setClickListeners();

        // A missing goal extra means a session without a goal.
        goalsType = (CRPGoalsType) getIntent().getSerializableExtra(EXTRA_TRAINING_GOAL_TYPE);
        if (goalsType == null) {
            goalsType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra(EXTRA_TRAINING_GOAL_VALUE, 0);
        // This initial state may be replaced in setupTrainingUi by the state of an unfinished
        // stored record.
        trainingState = getIntent().getIntExtra(EXTRA_TRAINING_STATE, 0);

        setupTrainingUi();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return super.isStatueBarTranslucent();
    }

    /**
     * A pause already open keeps its first start time, so a repeated pause does not lose paused
     * time. The record is saved before PAUSE is sent to the device.
     */
    public void pauseTraining() {
        Logger.log("PopularWorkoutActivity showTrainingTime pauseTraining: "+trainingSeconds);
        trainingState = 2;
        if (pauseStartMillis == 0) {
            pauseStartMillis = System.currentTimeMillis();
        }
        saveRecord();
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }

    /**
     * Negative values are clamped to 0 and 0 shows a placeholder. With a CALORIES goal of 300, a
     * value of 150 sets the progress to 50.
     */
    public void renderCalories(float calories) {
        if (null == dataOneValueView) return;

        if (calories < 0) {
            calories = 0;
        }

        if (calories == 0) {
            dataOneValueView.setText(R.string.default_data);
        } else {
            dataOneValueView.setText(NumberFormatter.format(calories, "0"));
        }

        if (null != dataOneUnitView) {
            dataOneUnitView.setText(R.string.button_label_kcal);
        }
        if (goalsType == CRPGoalsType.CALORIES) {
            int i = (int) (calories / goalValue * 100);
            binding.progressbarTrainingGoal.setProgress(i);
        }
    }

    /**
     * The distance goal progress is value / goal × 100; for example, 2.5 of a 5.0 goal gives 50.
     * The unit label uses the plural string resources for CALORIES and PACE layouts and the short
     * forms otherwise.
     */
    public void renderDistanceValue(double value) {
        if (null == mainValueView) return;

        if (value == 0) {
            mainValueView.setText(R.string.default_data);
        } else {
            mainValueView.setText(NumberFormatter.format(value, "#.##"));
        }

        if (goalsType == CRPGoalsType.DISTANCE) {
            int i = (int) (value / goalValue * 100);
            binding.progressbarTrainingGoal.setProgress(i);
        }

        if (null == goalValueView) return;

        if ((goalsType == CRPGoalsType.CALORIES || goalsType == CRPGoalsType.PACE)) {
            if (useImperial) {
                goalValueView.setText(R.string.miles);
            } else {
                goalValueView.setText(R.string.kilometer);
            }
            return;
        }
        if (useImperial) {
            goalValueView.setText(R.string.mile);
        } else {
            goalValueView.setText(R.string.km);
        }
    }

    @Override
    protected void loadData() {
        if (this.trainingState == 0) {
            binding.clCountDownTimer.setVisibility(View.VISIBLE);
            countdownSubscription = Observable.intervalRange(0, COUNTDOWN_STEP_SECONDS, 0, 1, TimeUnit.SECONDS)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(aLong -> onCountdownTick(aLong));
        }
    }

    /**
     * The numeric heart rate is shown only when memberLevel is 2; otherwise a placeholder is
     * shown.
     */
    public void renderHeartRate(int data) {
        if (dataFourValueView != null) {
            if(memberLevel==2){
                WorkoutUtils.setCountText(dataFourValueView, data);
            } else {
                dataFourValueView.setText(R.string.default_data);
            }
        }
        if (dataFourUnitView != null) {
            dataFourUnitView.setText(R.string.button_label_bpm);
        }
    }

    /**
     * With a PACE goal, the full bar range is twice the goal in seconds. For a 6-minute goal that
     * is 720 s: a pace of 360 gives 50, 540 gives 25, and 720 or slower gives 0. The text shows a
     * placeholder when the minute part is 0 or 200 and above.
     */
    public void renderPace(int pace) {
        if (goalsType == CRPGoalsType.PACE) {
            int progress = 0;
            if (pace > 0) {
                int paceMaxValue = ((int)(goalValue * 60))*2;
                Logger.log("seconds: " + pace);
                progress = (int) ((paceMaxValue - pace) * 1.0f / paceMaxValue *100);
                progress = progress < 0 ? 0 : progress;
            }

            Logger.log("renderPace: " + progress);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
        int minute = pace / 60;
        int second = pace % 60;
        if (null != dataTwoValueView) {
            if (minute < 200 && minute !=0) {
                dataTwoValueView.setText(TrainingFileUtils.getDurationText(minute, second));
            } else {
                dataTwoValueView.setText("--'--\"");
            }
        }

        if (null != dataTwoUnitView) {
            if (useImperial) {
                dataTwoUnitView.setText(R.string.per_mile);
            } else {
                dataTwoUnitView.setText(R.string.per_kilometer);
            }
        }
    }

    /**
     * The pause button from the lock/pause row pauses the session.
     */
    public void pauseFromLock() {
        this.pauseTraining();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 判断当前模式是黑夜还是白天
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            Logger.log("Night mode enabled");
        } else {
            Logger.log("Day mode enabled");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setFullScreen(this);
        super.onCreate(savedInstanceState);

        memberLevel= AccountManager.getInstance().isConnected()?2:0;

        // Emitted value 0 records saveTime and shows the linked state; value 2 clears saveTime and
        // shows the unlinked state. Every value also replaces memberLevel.
        RingApplication.eventViewModel.connectionState.observe(this, new Observer<Integer>() {
            public void handleStatus(Integer status) {
                memberLevel=status;
                int value = status;
                if (value == 0) {
                    saveTime = new Date();

                    showConnectedState();
                } else if (value == 2) {
                    saveTime=null;

                    showDisconnectedState();
                }
            }

            @Override
            public void onChanged(Integer integer) {
                handleStatus(integer);
            }
        });
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }

        if (null != stepsObserver) {
            RingApplication.eventViewModel.activityLiveData.removeObserver(stepsObserver);
        }
        if(null!= heartRateObserver){
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        foreground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The continue button resumes the session.
     */
    public void resumeFromLock() {
        this.resumeTraining();
    }

    /**
     * Only writes when the layout has a step slot.
     */
    public void renderSteps(int steps) {
        if (null != dataThreeValueView) {
            WorkoutUtils.setCountText(dataThreeValueView,steps);
        }
        if (dataThreeUnitView != null) {
            dataThreeUnitView.setText(R.string.steps);
        }

    }

    /**
     * The record is saved after endTraining sets state 0, so it is stored as finished before the
     * details screen looks it up.
     */
    public void stopAndFinish() {
        Logger.log("PopularWorkoutActivity renderStop ");

        endTraining();
        saveRecord();
        openDetails();
        GPSTrainingService.stop(this);
    }

    /**
     * With a TIME goal of 30 minutes, 900 s gives a progress of 50. Every layout binder sets
     * countTimeView, and the minutes label appears only where a binder set unitView.
     */
    public void renderTrainingTime(int seconds) {
        if(goalsType == CRPGoalsType.TIME) {
            int progress = (int) (seconds /(goalValue * 60 * 1.0f)* 100);
            binding.progressbarTrainingGoal.setProgress(progress);

        }

        countTimeView.setText(WorkoutUtils.formatDuration(this, seconds));
        if (null != unitView) {
            unitView.setText(R.string.base_unit_min);
        }
    }

    /**
     * Heart-rate stats come from the samples, with minimum, maximum and average at indices 0, 1
     * and 2; the five zone counts fill the intensity fields in order. The goal is stored in device
     * units through goalFromDisplay.
     */
    private WorkOutRecordsEntity buildRecord() {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setStartDate(startDate);
        record.setEndDate(new Date());
        record.setDistance((int) distance);
        record.setCalories(calories);
        record.setStep(steps);
        record.setTrainingType(getTrainingType());
        int[] minMaxAverage = HeartRateConverter.getMinMaxAverage(this.heartRateList);
        record.setMaxHr(minMaxAverage[1]);
        record.setMinHr(minMaxAverage[0]);
        record.setHeartRate(minMaxAverage[2]);
        int[] heartRateZones = HeartRateConverter.countHeartRateZones(this.heartRateList, 10);
        record.setLightMinutes(heartRateZones[0]);
        record.setWeightMinutes(heartRateZones[1]);
        record.setAerobicMinutes(heartRateZones[2]);
        record.setAnaerobicMinutes(heartRateZones[3]);
        record.setMaxMinutes(heartRateZones[4]);
        record.setHrList(JsonUtils.toJson(this.heartRateList));
        record.setTrainingSeconds(trainingSeconds);
        record.setTrainingState(trainingState);
        record.setGoalValue(WorkoutUtils.goalFromDisplay(goalsType, (int) goalValue));
        if(goalsType!=null){
            record.setGoalType((int) goalsType.getValue());
        }

        record.setRawTime(WorkoutUtils.toLocalMillis(startDate));
        return record;
    }

    /**
     * Writes straight to the goal text view, whatever the current aliases are.
     */
    public void renderGoalText(String goalText) {
        binding.tvGoalValue.setText(goalText);
    }


    /**
     * Adds the open pause to the paused total; for example, a pause of 45000 ms adds 45000. The
     * state is set to running and saved before RESUME is sent.
     */
    public void resumeTraining() {
        Logger.log("PopularWorkoutActivity resumeTraining ");

        if (pauseStartMillis != 0) {
            pausedMillis += System.currentTimeMillis() - pauseStartMillis;
            pauseStartMillis = 0;
        }
        trainingState = 1;
        saveRecord();
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }

    /**
     * Removes the stored record that matches this session's start time, if one is found.
     */
    private void deleteLocalRecord() {
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity near = dao.findNearTime(startDate.getTime());
        if (null != near) {
            dao.delete(near);
        }
    }

    /**
     * Builds the goal info that is sent to the device with the training state.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        if (goalsType != null) {
            return new CRPTrainingGoalsInfo(goalsType,
                    WorkoutUtils.goalFromDisplay(goalsType, (int) goalValue));
        } else {
            return new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int)goalValue);
        }
    }

    /**
     * Builds "/" plus the goal, such as "/5.00km" for DISTANCE 5 or a duration of 1800 s for TIME
     * 30. With no goal, the text is the bare distance unit with no slash.
     */
    public void renderGoalValue(CRPGoalsType goaltype, float value) {
        String goalText;
        String unitText;
        if (useImperial) {
            unitText = this.getString(R.string.mile);
        } else {
            unitText = this.getString(R.string.km);
        }
        goalText = unitText;
        if (goaltype != CRPGoalsType.NOT_GOALS) {
            switch (goaltype) {
                case CALORIES: {
                    goalText = Float.valueOf(value).intValue() + this.getString(R.string.kcal);
                    break;
                }
                case DISTANCE: {
                    if (useImperial) {
                        unitText = this.getString(R.string.mile);
                    } else {
                        unitText = this.getString(R.string.km);
                    }
                    goalText = NumberFormatter.format(value, "0.00") + unitText;

                    break;
                }
                case TIME: {
                    int seconds = (int) value * 60;
                    goalText = WorkoutUtils.formatDuration(this, seconds);
                    break;
                }
                case PACE: {
                    int minute = (int) value;
                    goalText = TrainingFileUtils.getDurationText(minute, 0);
                    break;
                }
                default:
                    break;
            }
            goalText = "/" + goalText;
        }
        renderGoalText(goalText);
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks are handled by clickListener
    }
}
