/*
 * Runs a GPS workout screen. After a countdown it starts a session on the band, then combines map
 * location readings, the band's heart-rate and daily step and calorie feeds, and a one-second
 * timer into distance, pace, time, calories and goal progress. trainingState is 0 when idle or
 * ended, 1 while running and 2 while paused, and most callbacks only accumulate data in state 1.
 * Each running timer tick saves a WorkOutRecordsEntity, found again by startDate, and rewrites the
 * accepted track points to a file, so restoreTraining can rebuild an interrupted session from the
 * newest record and that file. Subclasses supply the map through the abstract methods. Ending
 * either saves the final record and opens statistics, or deletes the record and returns to
 * MainActivity.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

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
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutGoalSettingActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.user.strava.dialog.Toasty;

import account.AccountManager;
import activity.ActivityTracker;
import device.command.BandCommander;
import app.convert.HeartRateConverter;
import app.dao.ActivityDao;
import app.dao.HeartRateAlertDao;
import app.dao.WorkOutRecordsDao;
import app.ui.dialog.HrReminderDialog;
import app.ui.dialog.ThemedDialogBuilder;
import app.chart2.EventBusHelper;
import app.chart2.HealthCalculator;
import app.chart2.JsonUtils;
import app.chart2.LocationUtils;
import app.chart2.SphericalDistanceUtils;
import app.chart2.TrainingFileUtils;
import location.LocationInfo;
import logging.Logger;
import navigation.ActivityNavigator;
import permission.PermissionCallback;
import app.prefs.DeviceInfo;
import app.prefs.MeasureState;
import app.prefs.MeasureUnit;
import app.prefs.ScreenStateSettings;
import mainthread.MainThreadScheduler;
import statusbar.StatusBarHelper;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;
import permission.PermissionChecker;
import permission.PermissionUtils;
import app.util.UnitConverter;
import app.workout.WorkoutUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for every control wired in onCreate. The abstract methods are the
 * only map-specific work, and getTrainingIntent picks which concrete subclass runs.
 */
public abstract class GpsBaseMapWorkoutActivity extends BaseVbActivity<ActivityGpsWorkoutBinding> implements View.OnClickListener {
    /**
     * Three hours, 10800 seconds; onTimerTick stops and saves the workout when trainingSeconds
     * reaches it.
     */
    int maxTrainingSeconds = 3 * 60 * 60;
    private TextView distanceView;
    private TextView paceView;
    private TextView timeView;
    private TextView caloriesView;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Partial wake lock that is not reference counted, taken for ten minutes when the screen turns
     * off; a single release in onDestroy drops it however many times it was acquired.
     */
    private PowerManager.WakeLock wakeLock;

    private final LocationProvidersReceiver locationProvidersReceiver = new LocationProvidersReceiver();

    /**
     * Counts only timer ticks that ran while trainingState was 1, so paused time is excluded; it
     * is reloaded from the saved record on restore.
     */
    private int trainingSeconds = 0;
    private Disposable countdownSubscription;

    /**
     * 0 before start or after end, 1 while running, 2 while paused. It is first read from the
     * intent, so a nonzero value marks a session that restoreTraining should rebuild.
     */
    private int trainingState = 0;

    private boolean resumed = true;

    /**
     * Time at which the connection state last became 0; cleared on state 2, and written as the
     * record's save time while status is not 2.
     */
    private Date stateDate;
    /**
     * Set when training begins or is restored. It is the key for finding this session's record and
     * the name of the track file, so every save, delete and statistics lookup needs it set.
     */
    private Date startDate;
    private MaterialDialog dialog = null;
    /**
     * Built on the first heart-rate alert and reused afterwards.
     */
    private HrReminderDialog loadingDialog = null;

    private Observer heartRateObserver;
    private Observer stepsObserver;

    /**
     * Route length in metres, summed from accepted location readings.
     */
    private double distance = 0;
    /**
     * baseSteps and baseCalories hold the last day totals seen from the band, so each update
     * contributes only its increase.
     */
    private int baseSteps = 0;
    private int steps = 0;

    private float baseCalories = 0;
    private float calories = 0;
    /**
     * minuteSteps and minuteDistance collect one minute of steps and metres; recordMinuteSample
     * turns them into one frequency and one stride entry and then clears them.
     */
    private int minuteSteps;
    private float minuteDistance;

    /**
     * Heart rate sampled by the timer; buildRecordEntity derives min, max, average and zone
     * minutes from it.
     */
    private final List hrList = new ArrayList();
    private final List stepFrequencyList = new ArrayList();
    private final List stepStrideList = new ArrayList();
    private final List altitudeList = new ArrayList();

    /**
     * -1 means no accepted point yet; both must differ from -1 before a segment is drawn or
     * distance is measured.
     */
    private double lastLatitude = -1;
    private double lastLongitude = -1;

    /**
     * Readings received since the last accepted one while training; it widens how far a jump may
     * be before it is rejected.
     */
    private int locationCount = 0;

    private final LocationAlarmReceiver alarmReceiver = new LocationAlarmReceiver();

    /**
     * trainingPoints holds accepted readings plus (0, 0) pause markers and is what gets saved;
     * allPoints keeps every reading with flags telling why it was kept out.
     */
    private final List trainingPoints = new ArrayList();
    private final List allPoints = new ArrayList();

    private Timer timer;
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    /**
     * Goal in display units: updateGoalText shows it as minutes for TIME and PACE, kilocalories
     * for CALORIES and km or miles for DISTANCE.
     */
    private float goalValue;
    private ActivityResultLauncher goalLauncher;
    /**
     * Read once when the activity object is created, so a unit change only affects a newly opened
     * screen.
     */
    private final boolean useImperial = MeasureUnit.isImperial();
    /**
     * 2 or 0; 2 is also the seed when AccountManager reports a connection. Heart rate is shown and
     * save time is cleared only while it is 2.
     */
    private int status;
    /**
     * Set by the first GPS-off dialog; a second call to showGpsSettingDialog then finishes the
     * screen instead of asking again.
     */
    private boolean exitPrompted = false;

    /**
     * Holds back repeat heart-rate alerts until the rate drops below the threshold again.
     */
    private boolean heartRateAlerted = false;
    private int heartRate = 0;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        // A missing goal extra falls back to NOT_GOALS, so later switches on goalType always see a
        // value after startup.
        goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        if (goalType == null) {
            goalType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra("training_goal_value", 0);
        // A nonzero state here marks a session being reopened, which restoreTraining checks.
        trainingState = getIntent().getIntExtra("training_state", 0);
    }

    @Override
    protected void onDestroy() {
        // The second timer and any running countdown stop before the alarm and wake lock are
        // released, so no tick or alarm runs against a destroyed screen.
        stopTimer();
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        alarmManager.cancel(alarmIntent);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Both receivers were registered in onCreate, through initServices and
        // registerLocationReceiver, so each is unregistered here once.
        unregisterAlarm(this);
        unregisterLocationReceiver(this);
        // These two observers were added with observeForever and are not tied to the lifecycle, so
        // they have to be removed by hand.
        if (stepsObserver != null){
            RingApplication.eventViewModel.activityLiveData.removeObserver(stepsObserver);
        }
        if (heartRateObserver != null){
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is ignored once the goal setting panel is hidden
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.llTrainingSetting.getVisibility() != View.VISIBLE) {
            // Returning true consumes the key, so back cannot leave the screen during countdown or
            // training; a direct onBackPressed call does not pass through here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only on first creation.
        LocationPermissionHelper.requestLocationPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handleLocationPermissionResult(
                this,
                requestCode,
                grantResults
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window and status-bar setup happen before super.onCreate; binding is used only after
        // super returns.
        StatusBarHelper.setupWindow(this);
        StatusBarHelper.setFullScreen(this);
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, 0, 0);

        setTitle();
        binding.btnTrainingPause.setOnClickListener(this);
        binding.btnGoalSetting.setOnClickListener(this);
        binding.btnScreenLock.setOnClickListener(this);
        binding.btnTrainingStart.setOnClickListener(this);
        binding.btnTrainingEnd.setOnClickListener(this);
        binding.ivTitleBack.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.tvStartNow.setOnClickListener(this);
        // Creates the wake lock, alarm receiver and alarm intent that screen events and onDestroy
        // rely on, so it must run before any of them.
        initServices(this);
        registerLocationReceiver(this);

        // Activity result launchers have to be registered before the activity is started, which is
        // why this happens in onCreate.
        goalLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onGoalResult);
        // Seeds status before the first connectionState value arrives.
        status = AccountManager.getInstance().isConnected() ? 2 : 0;
        RingApplication.eventViewModel.connectionState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                Integer status = value;
                GpsBaseMapWorkoutActivity.this.status = status;
                // Only 2 and 0 change the indicator; any other value just updates status.
                switch (status) {
                    case 2:
                        stateDate = null;
                        showConnected();
                        break;
                    case 0:
                        // Remembers when the link dropped; saveRecord stores this as the save time
                        // until state 2 clears it.
                        stateDate = new Date();
                        showDisconnected();
                        break;
                }
            }
        });
    }

    /**
     * A confirmed goal starts the countdown at once through onStartClick; a cancelled or empty
     * result leaves the setting panel as it was.
     */
    private void onGoalResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            goalValue = result.getData().getFloatExtra("training_goal_value", 0);
            Logger.debug("goalType: " + goalType + ", goalValue: " + goalValue);
            onStartClick();
        }
    }

    private void showConnected() {
        binding.ivConnect.setImageResource(R.drawable.main_ic_link);
        binding.tvConnect.setText(R.string.main_device_format);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.dashbord_light_blue));
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnect3.setVisibility(View.GONE);
        binding.ivDisconnect4.setVisibility(View.GONE);
    }

    private void showDisconnected() {
        binding.ivConnect.setImageResource(R.drawable.main_ic_unlink);
        binding.tvConnect.setText(R.string.main_device_unconnect);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.main_default_bg));
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnect3.setVisibility(View.VISIBLE);
        binding.ivDisconnect4.setVisibility(View.VISIBLE);
    }

    /**
     * Zero or negative shows the placeholder and leaves goal progress as it was. With a CALORIES
     * goal of 300, 150 kcal gives progress 50.
     */
    public void renderCalories(float calories) {
        if (calories <= 0) {
            caloriesView.setText(getString(R.string.default_data));
        } else {
            caloriesView.setText(NumberFormatter.format(calories, "#.##"));
            if (goalType == CRPGoalsType.CALORIES) {
                int progress = (int) (calories / goalValue * 100);
                binding.progressbarTrainingGoal.setProgress(progress);
            }
        }
    }

    /**
     * The value is already in km or miles. Goal progress updates even at zero; for example 2.5
     * against a goal of 5 gives 50.
     */
    public void renderDistance(double distance) {
        if (distance == 0) {
            distanceView.setText(R.string.default_data);
        } else {
            distanceView.setText(NumberFormatter.format(distance, "#.##"));
        }
        if (goalType == CRPGoalsType.DISTANCE) {
            int progress = (int) (distance / goalValue * 100);
            binding.progressbarTrainingGoal.setProgress(progress);
        }

    }

    /**
     * Called from both beginTraining and restoreFromRecord; the null check on heartRateObserver
     * stops a second call from adding duplicate observers.
     */
    private void registerObservers() {
        if (heartRateObserver != null) {
            return;
        }
        heartRateObserver = new Observer<HeartRateEntity>() {
            @Override
            public void onChanged(HeartRateEntity entity) {
                GpsBaseMapWorkoutActivity.this.onHeartRateChanged(entity);
            }
        };
        stepsObserver = new Observer<ActivityEntity>() {
            @Override
            public void onChanged(ActivityEntity entity) {
                GpsBaseMapWorkoutActivity.this.onStepsChanged(entity);
            }
        };
        // Step and heart-rate feeds are observed forever, so they keep counting while the screen
        // is in the background.
        RingApplication.eventViewModel.activityLiveData.observeForever(stepsObserver);
        RingApplication.eventViewModel.heartRateLiveData.observeForever(heartRateObserver);
        // This connectionState observer only drives onStatusChanged; the on-screen indicator has
        // its own observer from onCreate.
        RingApplication.eventViewModel.connectionState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                GpsBaseMapWorkoutActivity.this.onStatusChanged(value);
            }
        });
        // A posted record rebuilds the counters and the training layout through restoreFromRecord.
        RingApplication.eventViewModel.workoutRecordUpdated.observe(this, new Observer<WorkOutRecordsEntity>() {
            @Override
            public void onChanged(WorkOutRecordsEntity entity) {
                GpsBaseMapWorkoutActivity.this.restoreFromRecord(entity);
            }
        });
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_training_pause:
                onPauseToggle();
                break;
            case R.id.ivLocation:
                onLocateClick();
                break;
            case R.id.btn_training_end:
                onEndClick();
                break;
            case R.id.btn_screen_lock:
                onScreenLockClick();
                break;
            case R.id.btn_training_start:
                onStartClick();
                break;
            case R.id.ivTitleBack:
                closeScreen();
                break;
            case R.id.btn_goal_setting:
                openGoalSetting();
                break;
            case R.id.tvStartNow:
                startTrainingAfterCountdown();
                break;
        }
    }

    /**
     * stopLocationUpdates and startLocationUpdates are called as a pair to restart updates, on
     * unlock and on each alarm.
     */
    public abstract void stopLocationUpdates();

    public abstract void startLocationUpdates();

    /**
     * Called for each pair of consecutive accepted points, both for live readings and when
     * redrawing a saved track.
     */
    public abstract void drawRouteSegment(double startLatitude, double startLongitude, double endLatitude, double endLongitude);

    /**
     * Used by the locate button to mark the last accepted point.
     */
    public abstract void addMapPoint(double latitude, double longitude);

    /**
     * Stored in the record's type field and passed to the statistics screen.
     */
    public abstract int getRecordType();

    /**
     * The default layout puts distance in the large value and time, pace and calories in the three
     * detail slots. A goal moves its own metric into the large slot and distance into the slot it
     * left, relabelled km or mile; a TIME goal, for example, shows time large and distance in
     * detail 1. A DISTANCE goal keeps the default mapping and only shows the progress bar.
     */
    private void bindDetailViews() {
        distanceView = binding.tvTrainingCurrentValue;
        timeView = binding.tvTrainingDetail1;
        paceView = binding.tvTrainingDetail2;
        caloriesView = binding.tvTrainingDetail3;
        binding.tvTrainingDetailName1.setText(R.string.gps_detail_duration_label);
        binding.tvTrainingDetailName2.setText(R.string.gps_detail_pace_label);
        binding.tvTrainingDetailName3.setText(R.string.kcal);

        int distanceUnit = useImperial ? R.string.mile : R.string.km;
        if (goalType == CRPGoalsType.NOT_GOALS) {
            binding.lineTrainingDefault.setVisibility(View.VISIBLE);
        } else {
            binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);
            switch (goalType) {
                case TIME:
                    distanceView = binding.tvTrainingDetail1;
                    timeView = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName1.setText(distanceUnit);
                    break;
                case PACE:
                    distanceView = binding.tvTrainingDetail2;
                    paceView = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName2.setText(distanceUnit);
                    // In renderPace a pace equal to the goal maps to exactly 50, so this secondary
                    // mark shows where the goal sits.
                    binding.progressbarTrainingGoal.setSecondaryProgress(50);
                    break;
                case CALORIES:
                    distanceView = binding.tvTrainingDetail3;
                    caloriesView = binding.tvTrainingCurrentValue;
                    binding.tvTrainingDetailName3.setText(distanceUnit);
                    break;
                default:
                    break;
            }
        }

        // Reset after the remapping so every slot starts at the placeholder.
        distanceView.setText(R.string.default_data);
        paceView.setText("--'--\"");
        timeView.setText(R.string.default_data);
        caloriesView.setText(R.string.default_data);
    }

    /**
     * Runs at the start of each tick, before trainingSeconds is incremented, so at second 60 it
     * stores the first minute. For example 150 m over 180 steps gives a stride of about 0.83; a
     * minute with no steps stores 0 instead of dividing by zero.
     */
    private void recordMinuteSample() {
        if (trainingSeconds != 0 && trainingSeconds % 60 == 0) {
            Logger.debug("currentMinutesSteps: " + minuteSteps
                    + " , currentMinutesDistance: " + minuteDistance);
            stepFrequencyList.add(minuteSteps);
            if (minuteSteps != 0) {
                stepStrideList.add(minuteDistance / minuteSteps);
            } else {
                stepStrideList.add((float) 0);
            }
            minuteDistance = 0;
            minuteSteps = 0;
        }
    }

    /**
     * Shows the number only while status is 2; otherwise the placeholder.
     */
    public void updateHeartRate(int hr) {
        if (binding != null) {
            if (status == 2) {
                binding.tvTrainingHr.setText(String.valueOf(hr));
            } else {
                binding.tvTrainingHr.setText(R.string.default_data);
            }
        }
    }

    /**
     * Confirming the end dialog saves the workout and opens statistics through stopTraining.
     */
    private void onStopConfirmed(MaterialDialog dialog, DialogAction which) {
        stopTraining();
    }

    /**
     * Readings outside state 1 are dropped, so a pause neither updates heartRate nor raises
     * alerts.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        if (trainingState != 1) {
            return;
        }
        heartRate = entity.getHeartRate();
        Logger.debug("gps hrObserver hr :" + heartRate);
        updateHeartRate(heartRate);
        checkHeartRateAlert(heartRate);
    }

    /**
     * The threshold starts at HealthCalculator.getMaxHeartRate and is replaced by the stored
     * alert's value when one exists; a stored alert that is disabled suppresses alerts entirely.
     * Falling below the threshold re-arms the alert, so one alert is shown per crossing. With any
     * tracked activity the dialog goes on the top one; otherwise ActivityNavigator shows it from
     * the application context.
     */
    private void checkHeartRateAlert(int hr) {
        int warningHr = HealthCalculator.getMaxHeartRate();
        HeartRateAlertDao heartRateAlertDao = new HeartRateAlertDao();
        HeartRateAlertEntity entity = heartRateAlertDao.getAlert();
        if (entity != null) {
            if (!entity.getEnable()) {
                return;
            }
            warningHr = entity.getHr();
        }

        if (hr < warningHr) {
            heartRateAlerted = false;
            return;
        }

        if (heartRateAlerted) {
            return;
        }

        ScreenStateSettings.getScreenState();
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            showHeartRateAlert(ActivityTracker.getInstance().getTopActivity(), warningHr);
        } else {
            ActivityNavigator.showHeartRateAlert(RingApplication.getAppContext(), warningHr);
        }
    }

    /**
     * The dialog is built only once, so the activity and threshold from the first alert are kept.
     * heartRateAlerted is set only when this dialog is actually shown.
     */
    private void showHeartRateAlert(Activity activity, int warningHr) {
        if (loadingDialog == null) {
            loadingDialog = new HrReminderDialog(activity, warningHr);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
        heartRateAlerted = true;
    }

    /**
     * The band reports day totals, so only the increase since the last report is added. Outside
     * state 1 the bases just follow the totals, so steps before start or during a pause are not
     * counted. For example, base 5000 and a report of 5120 add 120 to both steps and minuteSteps.
     */
    private void onStepsChanged(ActivityEntity entity) {
        int todaySteps = entity.getSteps();
        float todayCalories = entity.getCalories();
        if (trainingState != 1) {
            baseSteps = todaySteps;
            baseCalories = todayCalories;
            return;
        }

        Logger.debug(" gps stepsObserver steps :" + todaySteps);
        // A day total below the base resets the base, giving a delta of 0 instead of a negative
        // count; calories are handled the same way below.
        if (todaySteps < baseSteps) {
            baseSteps = todaySteps;
        }
        int delta = todaySteps - baseSteps;
        steps += delta;
        minuteSteps += delta;
        baseSteps = todaySteps;

        if (todayCalories < baseCalories) {
            baseCalories = todayCalories;
        }
        calories += todayCalories - baseCalories;
        baseCalories = todayCalories;

        renderCalories(calories);
    }

    private void unregisterAlarmReceiver(Context context) {
        context.unregisterReceiver(alarmReceiver);
    }

    /**
     * Listens for the same action that initAlarm puts on alarmIntent, so each alarm fire reaches
     * alarmReceiver; the overload that takes flags is used from API 26.
     */
    private void registerAlarmReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.caltenex.band.location.alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(alarmReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(alarmReceiver, intentFilter);
        }

    }

    /**
     * After setting up the wake lock, receiver and alarm intent, screen events from
     * screenActionLiveData are routed to onScreenAction, which starts or cancels the alarm.
     */
    public void initServices(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, GpsBaseMapWorkoutActivity.class.getName());
        wakeLock.setReferenceCounted(false);
        registerAlarmReceiver(context);
        initAlarm(context);
        RingApplication.eventViewModel.screenActionLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                String action = value;
                GpsBaseMapWorkoutActivity.this.onScreenAction(action);
            }
        });
    }

    /**
     * Screen off starts a repeating one-minute alarm that restarts location updates; unlocking
     * cancels it and restarts updates once. Screen on alone only logs.
     */
    private void onScreenAction(String action) {
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.info("开屏");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.info("锁屏");
            startLocationAlarm();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.info("解锁");
            alarmManager.cancel(alarmIntent);
            stopLocationUpdates();
            startLocationUpdates();
        }
    }

    /**
     * The pending intent is a broadcast carrying the alarm action, with request code 0.
     */
    private void initAlarm(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.caltenex.band.location.alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The wake lock times out after ten minutes; the RTC_WAKEUP alarm fires now and then every
     * 60000 ms, waking the device to restart location updates.
     */
    private void startLocationAlarm() {
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                60 * 1000,
                alarmIntent
        );
    }

    /**
     * Only state 2 sets resumed; other states leave it unchanged.
     */
    private void onStatusChanged(Integer status) {
        if (status == 2) {
            resumed = true;
        }
    }

    /**
     * Appends the saved points, markers included, to trainingPoints, then redraws segments between
     * consecutive real points and adds their altitudes. Afterwards lastLatitude and lastLongitude
     * hold the final real point, so the next live reading continues the line and adds distance
     * from there.
     */
    protected void restoreTrack(WorkOutRecordsEntity record) {
        // 还原已保存的轨迹点
        String path = record.getFilePath();
        List<TrainingLocationPoint> pointList = TrainingFileUtils.readLocationPoints(path);
        trainingPoints.addAll(pointList);

        for (int i = 0; i < trainingPoints.size(); i++) {
            TrainingLocationPoint point = (TrainingLocationPoint) trainingPoints.get(i);

            double latitude = point.getLatitude();
            double longitude = point.getLongitude();
            // Stored pause markers are (0, 0) points and are skipped, so the line continues from
            // the last real point.
            if (latitude == 0 && longitude == 0) {
                continue;
            }
            double altitude = point.getAltitude();
            altitudeList.add(altitude);

            if (lastLongitude != -1 && lastLatitude != -1) {
                drawRouteSegment(lastLatitude, lastLongitude, latitude, longitude);
            }
            lastLatitude = latitude;
            lastLongitude = longitude;

        }
    }

    /**
     * Runs only for a reopened session with a nonzero state from the intent, and takes the newest
     * record as this session's. Counters and layout come first, then the track, then the timer
     * restarts.
     */
    protected void restoreTraining() {
        if (trainingState != 0) {
            // 使用最新的记录
            WorkOutRecordsDao dao = new WorkOutRecordsDao();
            WorkOutRecordsEntity record = dao.findLatest();

            // 还原历史运动记录数据
            restoreFromRecord(record);

            restoreTrack(record);

            startTimer();
        }
    }

    /**
     * Converts whole metres to miles or kilometres for display; for example 2500 m shows 2.5 in km
     * mode.
     */
    private void updateDistanceText(int distance) {
        double distance1 = useImperial ?
                UnitConverter.metersToMiles(distance) : ((double) distance / 1000);
        renderDistance(distance1);
    }

    /**
     * Updated for every reading before any filtering.
     */
    public void updateLocationAccuracy(float accuracy) {
        binding.gpsSignalView.setLocationAccuracy(accuracy);
    }

    /**
     * Positive opens location settings; negative closes the screen.
     */
    public void showGpsSettingDialog() {
        if (exitPrompted) {
            finish();
            return;
        }
        exitPrompted = true;
        ThemedDialogBuilder builder = new ThemedDialogBuilder(this);
        builder.title(R.string.gps_location_off_title);
        builder.positiveText(R.string.open_location);
        builder.negativeText(R.string.open_location_neg);
        builder.onPositive(this::openLocationSettings);
        builder.onNegative(this::closeActivity);
        builder.build().show();
    }

    /**
     * A (0, 0) point marks a pause in the saved track; restoreTrack skips such points when
     * redrawing.
     */
    public void addPlaceholderPoint() {
        TrainingLocationPoint point = new TrainingLocationPoint(0, 0);
        trainingPoints.add(point);
    }

    /**
     * pace is in seconds per km or mile. For a PACE goal of 6 minutes, total is 720; a pace of 400
     * s gives (720 - 400) / 720 * 100 = 44, and a pace slower than 720 s gives a negative value
     * that leaves progress at 0. 400 s displays as 6 minutes 40 seconds; under one minute, or 200
     * minutes and above, shows the placeholder.
     */
    public void renderPace(int pace) {
        if (goalType == CRPGoalsType.PACE) {
            int progress = 0;
            if (pace > 0) {
                int total = (int) (goalValue * 60) * 2;
                Logger.debug("seconds: " + pace);
                int value = (int) ((total - pace) * 1f / total * 100);
                if (value >= 0) {
                    progress = value;
                }
            }
            Logger.debug("renderPace: " + progress);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
        int minute = pace / 60;
        int second = pace % 60;

        if (minute >= 200 || minute == 0) {
            paceView.setText("--'--\"");
        } else {
            paceView.setText(TrainingFileUtils.getDurationText(minute, second));
        }
    }

    /**
     * Does nothing until a reading has been accepted.
     */
    public void locateLastPoint() {
        if (lastLatitude != -1 && lastLongitude != -1) {
            addMapPoint(lastLatitude, lastLongitude);
        }
    }

    /**
     * pauseTraining saves before the marker is added, so the marker reaches the file on the next
     * save, such as the one in resumeTraining.
     */
    public void pauseWorkout() {
        stopLocationUpdates();
        pauseTraining();
        addPlaceholderPoint();
    }

    /**
     * Every reading goes into allPoints; only readings that pass each filter also go into
     * trainingPoints and count toward distance. The filters run in order: not started, paused,
     * accuracy above 20, same coordinates as the last accepted point, and too far from it. Pace is
     * updated before the accuracy filter, so rejected readings still change the pace display.
     */
    public void onLocationChanged(LocationInfo locationInfo) {
        float accuracy = locationInfo.getAccuracy();
        Logger.debug("定位精度：" + accuracy);
        updateLocationAccuracy(accuracy);
        double latitude = locationInfo.getLatitude();
        double longitude = locationInfo.getLongitude();
        double altitude = locationInfo.getAltitude();
        float speed = locationInfo.getSpeed();
        long time = locationInfo.getTime();

        TrainingLocationPoint point = new TrainingLocationPoint(latitude, longitude, speed, accuracy, altitude, time);

        if (trainingState == 0) {
            Logger.debug("未开始锻炼...");
            point.setStart(false);
            allPoints.add(point);
            return;
        }

        // Counted for every reading once training has begun, paused or not, and reset only when a
        // reading is accepted.
        locationCount++;

        if (trainingState == 2) {
            Logger.debug("暂停中...");
            point.setPause(true);
            allPoints.add(point);
            return;
        }

        Logger.debug("速度：" + speed);
        updatePace(speed);

        if (accuracy > 20) {
            point.setAccuracyBigger(true);
            allPoints.add(point);
            return;
        }

        Logger.debug("latitude: " + latitude + ", longitude: " + longitude);
        if (latitude == lastLatitude && longitude == lastLongitude) {
            Logger.info("与上次经纬度一样！");
            point.setSamePoint(true);
            allPoints.add(point);
            return;
        }

        // The first accepted reading has no predecessor, so it only sets the start of the line.
        if (lastLongitude != -1 && lastLatitude != -1) {
            double diatance = SphericalDistanceUtils.computeDistance(locationInfo.isConverted(), lastLatitude, lastLongitude, latitude, longitude);
            Logger.debug("diatance: " + diatance);
            Logger.debug("locationCount: " + locationCount);
            // A jump is allowed up to 50 m per reading received since the last accepted one: a 120
            // m jump is rejected after one reading (limit 50) but kept after three (limit 150).
            if (locationCount * 50 < diatance) {
                Logger.info("定位出现偏差，与上次定位距离过大！");
                point.setFarPoint(true);
                allPoints.add(point);
                return;
            }

            Logger.verbose("开始绘制运动轨迹");
            drawRouteSegment(lastLatitude, lastLongitude, latitude, longitude);
            // distance stays a double here; the display and the saved record use its whole metres.
            distance += diatance;
            minuteDistance += diatance;
            updateDistanceText((int) distance);
            altitudeList.add(altitude);
        }
        // Reset after any accepted reading, including the first.
        locationCount = 0;
        lastLatitude = latitude;
        lastLongitude = longitude;
        trainingPoints.add(point);
        allPoints.add(point);
    }

    /**
     * Treating speed as metres per second, 1000 / speed gives seconds per km and the factor 1.6
     * scales it to about a mile. For example 2.5 m/s gives 400 s, shown as 6'40"; zero or negative
     * speed gives 0, shown as the placeholder.
     */
    private void updatePace(float speed) {
        float pace = 0;
        if (0 < speed) {
            pace = 1000 / speed;
            if (useImperial) {
                pace *= 1.6f;
            }
        }
        renderPace((int) pace);
    }

    /**
     * Sets state 1 and saves before location updates restart.
     */
    public void resumeWorkout() {
        resumeTraining();
        startLocationUpdates();
    }

    private boolean isGpsEnabled(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    /**
     * endTraining sets state 0 first, so the save marks the record ended and any later saveRecord
     * leaves it unchanged. The save must come before openStatistics, which looks the record up by
     * startDate.
     */
    public void stopTraining() {
        endTraining();
        stopLocationUpdates();
        saveRecord();
        openStatistics();
        GPSTrainingService.stop(this);
    }

    /**
     * Looks the record up by start time; nothing is deleted if none was saved yet.
     */
    private void deleteUnfinishedRecord() {
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity workOutRecord = dao.findNearTime(startDate.getTime());
        if (workOutRecord != null) {
            dao.delete(workOutRecord);
        }
    }

    /**
     * Ends the session on the band, stops location, deletes this session's record and returns to
     * MainActivity without showing statistics.
     */
    private void finishToMain() {
        endTraining();
        stopLocationUpdates();
        deleteUnfinishedRecord();
        startActivity(MainActivity.getCallingIntent(this));
        ActivityNavigator.stopTracking(this);
        GPSTrainingService.stop(this);
        finish();
    }

    /**
     * For a TIME goal of 30 minutes the target is 1800 s, and 900 s gives progress 50.
     */
    public void renderTime(int seconds) {
        if (goalType == CRPGoalsType.TIME) {
            float target = goalValue * 60;
            int progress = (int) (seconds / target * 100);
            binding.progressbarTrainingGoal.setProgress(progress);
        }

        timeView.setText(WorkoutUtils.formatDuration(this, seconds));
    }

    public void setGoalValueText(String value) {
        binding.tvTrainingGoalValue.setText(value);
    }

    /**
     * Acts only when GPS turns off during a running session; a paused or idle session is left
     * alone. Without any dialog, a run of 60 s or less, or one missing calories, points or
     * distance, deletes the record, and otherwise the workout is saved and statistics open.
     */
    public void onLocationProvidersChanged(Context context) {
        if (!LocationUtils.isGpsEnabled(context)) {
            if (trainingState == 1) {
                if (trainingSeconds <= 60 || calories <= 0 || trainingPoints.isEmpty() || distance <= 0) {
                    finishToMain();
                    return;
                }

                // Types whose data type is ALL, NO_PACE_AND_DISTANCE or NO_PACE also need steps
                // before the workout is kept.
                WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
                if (workOutDataType == WorkOutDataType.ALL
                        || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE
                        || workOutDataType == WorkOutDataType.NO_PACE) {
                    if (steps <= 0) {
                        finishToMain();
                        return;
                    }
                }
                stopTraining();
            }
        }
    }

    /**
     * On Android 10 and later without background location permission, opens
     * RequestLocationActivity; earlier versions do nothing.
     */
    void requestLocation() {
        Logger.debug("requestLocation");
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT &&
                !PermissionChecker.hasSelfPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            Intent intent = RequestLocationActivity.getCallingIntent(this);
            startActivity(intent);
        }
    }

    public void resumeTraining() {
        trainingState = 1;

        saveRecord();
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }

    /**
     * The text gets a leading slash whenever a goal is set. TIME casts goalValue to int before
     * multiplying, so 30.5 becomes 30 minutes, 1800 s. PACE shows goalValue minutes and 0 seconds.
     * With no goal the text is just the distance unit.
     */
    public void updateGoalText(Context context, CRPGoalsType goalsType, float goalValue) {
        String goalUnit = useImperial ?
                context.getString(R.string.mile) :
                context.getString(R.string.km);
        String text;

        switch (goalsType) {
            case DISTANCE:
                text = NumberFormatter.format(goalValue, "0.00") + goalUnit;
                break;
            case TIME:
                int seconds = (int) goalValue * 60;
                text = WorkoutUtils.formatDuration(this, seconds);
                break;
            case PACE:
                text = TrainingFileUtils.getDurationText((int) goalValue, 0);
                break;
            case CALORIES:
                text = (int) goalValue + context.getString(R.string.kcal);
                break;
            default:
                text = goalUnit;
        }

        if (goalsType != CRPGoalsType.NOT_GOALS) {
            text = "/" + text;
        }

        setGoalValueText(text);
    }

    /**
     * Setting timer to null makes a repeat call do nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            Logger.debug("PopularWorkoutActivity stopTimer trainingTimeSeconds: " + trainingSeconds);
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Posts workoutSaved, then opens statistics for the record found by startDate, so a record for
     * that start time must already be saved.
     */
    public void openStatistics() {
        RingApplication.eventViewModel.workoutSaved.postValue(true);

        Intent intent = GpsBaseWorkOutStatisticsActivity.createIntent(this,
                new WorkOutRecordsDao().findNearTime(startDate.getTime()).getId().intValue(),
                getRecordType(), false);

        startActivity(intent);
        finish();
        ActivityNavigator.stopTracking(this);
    }


    /**
     * The chosen goal comes back through onGoalResult.
     */
    public void openGoalSetting() {
        Intent intent = WorkOutGoalSettingActivity.createStartIntent(this,
                getTrainingType(), 1);
        goalLauncher.launch(intent);
    }


    public void onLocateClick() {
        locateLastPoint();
    }


    /**
     * startDate set here becomes the key for every later save. The band receives the training type
     * as a byte plus the goal info, and today's totals become the step and calorie bases so
     * earlier activity is not counted.
     */
    public void beginTraining(int trainingType) {
        startDate = new Date();
        this.trainingState = 1;

        BandCommander.getInstance().startTraining((byte) trainingType, buildGoalsInfo());

        loadTodayActivity();
        registerObservers();
    }

    /**
     * Leaves the bases unchanged when there is no entry for today.
     */
    private void loadTodayActivity() {
        ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(new Date());
        if (activityEntity != null) {
            baseSteps = activityEntity.getSteps();
            baseCalories = activityEntity.getCalories();
        }
    }

    /**
     * The direction is read from the button label, so while running the label must equal the
     * workout_pause string exactly.
     */
    public void onPauseToggle() {
        boolean isPause = TextUtils.equals(binding.btnTrainingPause.getText().toString(), getString(R.string.workout_pause));
        if (isPause) {
            binding.btnScreenLock.setVisibility(View.GONE);
            binding.btnTrainingEnd.setVisibility(View.VISIBLE);
            binding.btnTrainingPause.setText(R.string.workout_resume);
            pauseWorkout();
        } else {
            binding.btnScreenLock.setVisibility(View.VISIBLE);
            binding.btnTrainingEnd.setVisibility(View.GONE);
            binding.btnTrainingPause.setText(R.string.workout_pause);
            resumeWorkout();
        }
    }

    /**
     * Hides the controls and keeps the screen on until the unlock progress view completes and
     * calls unlockScreen.
     */
    public void onScreenLockClick() {
        binding.llTrainingState.setVisibility(View.GONE);
        binding.rlScreenUnlock.setVisibility(View.VISIBLE);
        binding.progressViewUnlock.setOnCompleteListener(this::unlockScreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Two location checks come first: LocationUtils.isGpsEnabled failing shows the settings
     * prompt, and isLocationModeOn failing shows the GPS dialog. It then lays out the views for
     * the current goal and starts a countdown that emits 0 to 4, one per second starting now.
     */
    public void onStartClick() {
        if (!LocationUtils.isGpsEnabled(this)) {
            showPermissionDialog();
            return;
        }

        if (!isGpsEnabled(this)) {
            showGpsSettingDialog();
            return;
        }

        //开始倒计时
        binding.rlCountDownTimer.setVisibility(View.VISIBLE);
        binding.rlTitleBar.setVisibility(View.GONE);
        binding.llTrainingSetting.setVisibility(View.GONE);
        updateGoalText(this, goalType, goalValue);
        bindDetailViews();
        // 延迟时间，循环间隔时间,时间单位
        countdownSubscription = Observable.intervalRange(
                0,
                5,
                0,
                1,
                TimeUnit.SECONDS
        )
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(value -> onCountdownTick(value));
    }

    /**
     * Ticks 0, 1 and 2 show 3, 2 and 1; tick 3 shows the go text; tick 4 gives -1 and starts
     * training.
     */
    private void updateCountdown(TextView tvCountDown, int count) {
        count = 3 - count;
        if (count < 0) {
            startTrainingAfterCountdown();
            return;
        }
        String text = String.valueOf(count);
        if (count == 0) {
            text = getString(R.string.training_go);
        }
        tvCountDown.setText(text);
        animateTextPulse(tvCountDown);
    }

    /**
     * A one-second fade-in while growing from half to one and a half size around the centre,
     * matching the one-second tick.
     */
    private void animateTextPulse(TextView view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        Animation scaleAnimation = new ScaleAnimation(0.5f, 1.5f,
                0.5f, 1.5f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * Registers this activity on the event bus and moves the signal and connection indicators 54
     * dp down, with the connection view at the end edge and 20 dp right margin. Then the session
     * begins, the one-second timer starts and GPSTrainingService is started.
     */
    private void startTraining() {
        StatusBarHelper.resetStatusBar(this);
        binding.rlCountDownTimer.setVisibility(View.GONE);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);

        EventBusHelper.getInstance().register(this);


        RelativeLayout.LayoutParams layoutParamsSignal = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        layoutParamsSignal.topMargin = DensityUtils.dp2px(this, 54);
        binding.llSignal.setLayoutParams(layoutParamsSignal);

        RelativeLayout.LayoutParams layoutParamsState = (RelativeLayout.LayoutParams) binding.llConnect.getLayoutParams();
        layoutParamsState.topMargin = DensityUtils.dp2px(this, 54);
        layoutParamsState.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParamsState.rightMargin = DensityUtils.dp2px(this, 20);
        binding.llConnect.setLayoutParams(layoutParamsState);

        beginTraining(getTrainingType());
        ActivityNavigator.startTracking(this, getTrainingType());
        trainingState = 1;
        startTimer();

        GPSTrainingService.start(this);
    }

    /**
     * Reached from the last countdown tick or the start-now tap; disposing stops any further
     * ticks.
     */
    private void startTrainingAfterCountdown() {
        binding.rlCountDownTimer.setVisibility(View.GONE);
        countdownSubscription.dispose();

        startTraining();
    }

    private void onCountdownTick(Long value) {
        updateCountdown(binding.tvCountDown, value.intValue());
    }

    /**
     * Titles are matched by position: the array entry at the index of the matching
     * WorkOutTrainingType value is used, so the array must follow the enum order.
     */
    private void setTitle() {
        String[] trainingTypes = getResources().getStringArray(R.array.gps_training_titles);
        WorkOutTrainingType[] values = WorkOutTrainingType.values();
        for (int i = 0; i < values.length; i++) {
            if (getTrainingType() == values[i].getValue()) {
                binding.tvTitle.setText(trainingTypes[i]);
            }
        }
    }

    /**
     * -1 when the extra is missing, which matches no title.
     */
    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    /**
     * Needs positive calories, at least one saved point and positive distance; step-based types
     * also need steps. A failure shows a dialog whose confirm deletes the record through
     * finishToMain.
     */
    private boolean isDataValid() {
        //数据判断
        if (calories <= 0
                || trainingPoints.isEmpty()
                || distance <= 0) {
            showErrorDialog(R.string.training_invalid_data);
            return false;
        } else {
            WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
            if (workOutDataType == WorkOutDataType.ALL
                    || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE
                    || workOutDataType == WorkOutDataType.NO_PACE) {
                if (steps <= 0) {
                    showErrorDialog(R.string.training_invalid_data);
                    // 运动的类型需要判断步数，没有步数，不做保存
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks run in order: more than 60 s of training, an AccountManager connection, then the
     * data; only when all pass is the end confirmation shown.
     */
    private void onEndClick() {
        if (trainingSeconds <= 60) {
            // 锻炼时间小于1分钟，不做保存
            showErrorDialog(R.string.training_less_one_minute);
            return;
        }
        if (!AccountManager.getInstance().isConnected()) {
            showMessageDialog(R.string.workout_login_required);
            return;
        }

        if (isDataValid()) {
            showStopDialog();
        }
    }

    /**
     * The only button leads to onDiscardConfirmed, which saves the record as ended and opens
     * statistics.
     */
    private void showMessageDialog(int warning) {
        ThemedDialogBuilder dialogBuilder = new ThemedDialogBuilder(this);
        dialogBuilder.content(warning)
                .positiveText(R.string.ok)
                .onPositive(this::onDiscardConfirmed)
                .cancelable(false).show();
    }

    /**
     * Confirm deletes the session through finishToMain; cancel only closes the dialog and training
     * continues.
     */
    private void showErrorDialog(int warning) {
        ThemedDialogBuilder dialogBuilder = new ThemedDialogBuilder(this);
        dialogBuilder.content(warning);
        dialogBuilder
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(this::onFinishConfirmed)
                .onNegative(GpsBaseMapWorkoutActivity::dismissDialog).cancelable(false).show();
    }

    private void showStopDialog() {
        new ThemedDialogBuilder(this)
                .title(R.string.training_complete)
                .content(R.string.dialog_message_end_training_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(this::onStopConfirmed)
                .onNegative(GpsBaseMapWorkoutActivity::dismissStopDialog)
                .cancelable(false)
                .show();
    }

    private void onFinishConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finishToMain();
    }

    /**
     * State 0 is set before saving, so the record is stored as ended and rejects any later
     * updates.
     */
    private void onDiscardConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        trainingState = 0;
        saveRecord();
        MeasureState.setTraining(false);
        GPSTrainingService.stop(this);
        openStatistics();
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private static void dismissStopDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    public void closeScreen() {
        finish();
    }

    private void openLocationSettings(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, 17);
    }

    private void closeActivity(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Restores the controls and lets the screen turn off again.
     */
    private void unlockScreen() {
        binding.llTrainingState.setVisibility(View.VISIBLE);
        binding.rlScreenUnlock.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The Timer thread only posts to a Handler bound to the calling thread's looper, so the tick
     * work runs on that thread, the main thread when called from UI code. Each second while
     * running it records the minute sample, adds a second and saves; ticks while paused do nothing
     * but keep firing.
     */
    public void startTimer() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                if (trainingState == 1) {
                    recordMinuteSample();
                    onTimerTick();
                    saveRecord();
                    // 每10秒采集一次心率数据
                    if (trainingSeconds % 10 == 0 && heartRate != 0) {
                        hrList.add(heartRate);
                    }
                }
            }
        };

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 0, 1000);

    }

    /**
     * At 10800 seconds the workout is saved and closed automatically.
     */
    private void onTimerTick() {
        trainingSeconds += 1;
        renderTime(trainingSeconds);
        if (trainingSeconds >= maxTrainingSeconds) {
            stopTraining();
        }
    }

    /**
     * State becomes 0 before the band gets END, and MeasureState is cleared.
     */
    public void endTraining() {
        trainingState = 0;
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.END, buildGoalsInfo());
        MeasureState.setTraining(false);
    }

    /**
     * Saves with state 2 so the record shows the pause; ticks stop accumulating until
     * resumeTraining.
     */
    public void pauseTraining() {
        trainingState = 2;
        saveRecord();
        BandCommander.getInstance().sendTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }

    public void unregisterLocationReceiver(Context context) {
        context.unregisterReceiver(locationProvidersReceiver);
    }

    /**
     * PROVIDERS_CHANGED_ACTION arrives when location providers are switched, which drives
     * onLocationProvidersChanged.
     */
    public void registerLocationReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(locationProvidersReceiver, intentFilter);
    }

    public void unregisterAlarm(Context context) {
        unregisterAlarmReceiver(context);
    }

    /**
     * A null goalType, which a goal result without its extra can produce, falls back to NOT_GOALS
     * with the raw value; otherwise goalFromDisplay converts the whole-number display value for
     * the band.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        return goalType != null ? new CRPTrainingGoalsInfo(goalType, WorkoutUtils.goalFromDisplay(goalType, (int) goalValue)) : new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, ((int) goalValue));
    }

    /**
     * Snapshots the whole session with the end date set to now. Heart-rate summary index 0 is min,
     * 1 max and 2 average; the zone array gives five minute counts in order. The track file is
     * named after startDate in milliseconds and rewritten on each call, which happens every
     * running second through saveRecord.
     */
    private WorkOutRecordsEntity buildRecordEntity() {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setStartDate(startDate);
        record.setEndDate(new Date());
        record.setDistance((int) distance);
        record.setCalories(calories);
        record.setStep(steps);
        record.setTrainingType(getTrainingType());

        int[] minMaxAverage = HeartRateConverter.getMinMaxAverage(hrList);
        record.setMaxHr(minMaxAverage[1]);
        record.setMinHr(minMaxAverage[0]);
        record.setHeartRate(minMaxAverage[2]);

        int[] heartRateZoneList = HeartRateConverter.countHeartRateZones(hrList, 10);
        record.setLightMinutes(heartRateZoneList[0]);
        record.setWeightMinutes(heartRateZoneList[1]);
        record.setAerobicMinutes(heartRateZoneList[2]);
        record.setAnaerobicMinutes(heartRateZoneList[3]);
        record.setMaxMinutes(heartRateZoneList[4]);
        record.setHrList(JsonUtils.toJson(hrList));
        record.setTrainingSeconds(trainingSeconds);
        int goalDataValue = WorkoutUtils.goalFromDisplay(goalType, (int) goalValue);
        record.setGoalValue(goalDataValue);
        record.setClimb(WorkoutUtils.calculateElevationGain(altitudeList));

        record.setStepFrequencyList(JsonUtils.toJson(stepFrequencyList));
        record.setStepStrideList(JsonUtils.toJson(stepStrideList));
        int averageStepFrequency = 0;
        // For example 1800 steps in 600 s gives 180 per minute, and 1500 m over 1800 steps a
        // stride of about 0.83; zero time or zero steps leave the averages at 0.
        if (trainingSeconds != 0) {
            averageStepFrequency = (int) (steps / (trainingSeconds * 1f / 60));  // 步频
        }
        float averageStepStride = 0;
        if (steps != 0) {
            averageStepStride = (float) distance / steps;  //步幅
        }
        record.setAverageStepFrequency(averageStepFrequency);
        record.setAverageStepStride(averageStepStride);
        if (goalType != null) {
            record.setGoalType((int) goalType.getValue());
        }
        record.setType(getRecordType());
        // The current state is saved, which is how saveRecord later recognises an ended record.
        record.setTrainingState(trainingState);


        String json = JsonUtils.toJson(trainingPoints);
        JsonUtils.toJson(allPoints);
        File file = TrainingFileUtils.writeTextFile(String.valueOf(startDate.getTime()), json);
        if (file != null) {
            record.setFilePath(file.getPath());
        }
        long millis = WorkoutUtils.toLocalMillis(startDate);
        record.setRawTime(millis);
        return record;
    }

    /**
     * Replaces counters and sample lists with the record's values and re-reads today's totals as
     * bases, so steps between the save and now are not added. It rebuilds the training layout for
     * the current state and registers observers if not yet done; the track itself is left to
     * restoreTrack.
     */
    private void restoreFromRecord(WorkOutRecordsEntity record) {
        trainingSeconds = record.getTrainingSeconds();

        steps = record.getStep();
        distance = record.getDistance();
        calories = record.getCalories();

        loadTodayActivity();

        List hrList = JsonUtils.fromJsonList(record.getHrList(), Integer[].class);
        this.hrList.clear();
        this.hrList.addAll(hrList);

        List stepFrequencyList = JsonUtils.fromJsonList(record.getStepFrequencyList(), Integer[].class);
        this.stepFrequencyList.clear();
        this.stepFrequencyList.addAll(stepFrequencyList);

        List stepStrideList = JsonUtils.fromJsonList(record.getStepStrideList(), Float[].class);
        this.stepStrideList.clear();
        this.stepStrideList.addAll(stepStrideList);

        updateGoalText(this, goalType, goalValue);
        bindDetailViews();
        renderCalories(calories);
        renderTime(trainingSeconds);
        updateDistanceText((int) distance);

        // startDate must come from the record so later saves find and update the same record
        // instead of inserting a new one.
        startDate = record.getStartDate();

        StatusBarHelper.resetStatusBar(this);
        binding.rlCountDownTimer.setVisibility(View.GONE);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);
        binding.llTrainingSetting.setVisibility(View.GONE);
        binding.rlTitleBar.setVisibility(View.GONE);

        // Running shows the pause label and the lock; any other state shows resume and end, the
        // same pairs onPauseToggle sets.
        if (trainingState == 1) {
            binding.btnScreenLock.setVisibility(View.VISIBLE);
            binding.btnTrainingEnd.setVisibility(View.GONE);
            binding.btnTrainingPause.setText(R.string.workout_pause);
        } else {
            binding.btnScreenLock.setVisibility(View.GONE);
            binding.btnTrainingEnd.setVisibility(View.VISIBLE);
            binding.btnTrainingPause.setText(R.string.workout_resume);
        }

        RelativeLayout.LayoutParams layoutParamsSignal = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        layoutParamsSignal.topMargin = DensityUtils.dp2px(this, 54);
        binding.llSignal.setLayoutParams(layoutParamsSignal);

        RelativeLayout.LayoutParams layoutParamsState = (RelativeLayout.LayoutParams) binding.llConnect.getLayoutParams();
        layoutParamsState.topMargin = DensityUtils.dp2px(this, 54);
        layoutParamsState.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParamsState.rightMargin = DensityUtils.dp2px(this, 20);
        binding.llConnect.setLayoutParams(layoutParamsState);

        ActivityNavigator.startTracking(this, getTrainingType());

        registerObservers();
    }

    /**
     * Saves by start time: inserts when no record exists near startDate, otherwise copies the new
     * values into it. A stored record with state 0 is final and stays untouched. Save time is 0
     * while status is 2, else the time of the last disconnection if one was seen.
     */
    private void saveRecord() {
        WorkOutRecordsEntity record = buildRecordEntity();
        if (status == 2) {
            record.setSaveTime(0L);
        } else {
            if (stateDate != null) {
                record.setSaveTime(stateDate.getTime());
            }
        }
        record.setAddress(DeviceInfo.getMacAddress());
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        WorkOutRecordsEntity workOutRecord = dao.findNearTime(startDate.getTime());
        if (workOutRecord == null) {
            dao.insert(record);
        } else {
            int trainingState = workOutRecord.getTrainingState();
            if (trainingState == 0) {
                return;
            }
            workOutRecord.copy(record);
            dao.update(workOutRecord);
        }
    }

    /**
     * Opens GpsGoogleMapWorkoutActivity when LocationUtils.isGoogleMapAvailable, otherwise
     * GpsAMapWorkoutActivity; only the training type is passed, so the goal falls back to
     * NOT_GOALS.
     */
    public static Intent getTrainingIntent(Context context, int workOutType) {
        Intent intent;
        if (LocationUtils.isGoogleMapAvailable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_type", workOutType);
        return intent;
    }

    /**
     * Same subclass choice, plus goal and state extras; a nonzero trainingState is what
     * restoreTraining checks.
     */
    public static Intent getGoalTrainingIntent(Context context, CRPGoalsType goalType, float goalValue, int trainingType, int trainingState) {
        Intent intent;
        if (LocationUtils.isGoogleMapAvailable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_goal_type", goalType);
        intent.putExtra("training_goal_value", goalValue);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("training_state", trainingState);
        return intent;
    }

    /**
     * Can be cancelled; only confirm acts, opening location settings.
     */
    private void showPermissionDialog() {
        ThemedDialogBuilder builder = new ThemedDialogBuilder(this);
        builder.content(R.string.gps_location_permission_tip)
                .cancelable(true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .onPositive(this::onLocationSettingsConfirmed)
                .build().show();
    }

    private void onLocationSettingsConfirmed(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, 17);
        dialog.dismiss();
    }

    /**
     * onBackPressed is called directly, so the back blocking in onKeyDown does not apply.
     */
    void showDeniedForBackgroundLocation() {
        Logger.debug("showDeniedForBackgroundLocation");
        Toasty.showLong(this, getString(R.string.background_location_denied));
        onBackPressed();
    }

    private void onOpenAppSettings(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        PermissionUtils.openAppSettings(this);
    }

    /**
     * Cannot be cancelled, so the choice is between app settings and leaving the workout.
     */
    void showNeverAskForBackgroundLocation() {
        Logger.debug("showNeverAskForBackgroundLocation");

        new ThemedDialogBuilder(this)
                .content(R.string.background_location_denied)
                .positiveText(R.string.go_to_settings)
                .negativeText(R.string.exit_workout)
                .onPositive(this::onOpenAppSettings)
                .onNegative(this::onCancelExit)
                .cancelable(false)
                .show();
    }

    private void onCancelExit(
            MaterialDialog dialog,
            DialogAction which
    ) {
        onBackPressed();
    }

    /**
     * Proceeds at once without showing any rationale.
     */
    void showRationaleForBackgroundLocation(PermissionCallback callback) {
        Logger.debug("showRationaleForBackgroundLocation");
        callback.proceed();
    }

    /**
     * Reacts to every provider change; onLocationProvidersChanged does nothing unless GPS is off
     * during a running session.
     */
    class LocationProvidersReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onLocationProvidersChanged(context);
        }
    }

    /**
     * Restarts location updates on each alarm fire, after checking that the action is the alarm's.
     */
    class LocationAlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("重新获取定位");
            if (TextUtils.equals(intent.getAction(), "com.caltenex.band.location.alarm")) {
                stopLocationUpdates();
                startLocationUpdates();
            }
        }
    }

}
