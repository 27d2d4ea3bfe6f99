/*
 * Builds a recovery request from the user profile, yesterday's activity and up to seven days of
 * sleep, sends it to a remote insight endpoint, and saves the parsed RecoveryEntity for today.
 * requestIfReady starts requestRecovery on a new thread once every sync timestamp falls on today.
 * requestManually checks the data first and publishes GENERATING before it calls requestRecovery.
 * Replies arrive on the main thread: on success the entity is saved, posted to recoveryResult and
 * today's state is published. On failure, auto mode ends quietly, while other modes retry once and
 * then publish READY. The singleton's requesting and retried flags tie these paths together.
 */
package com.dravelio.ring.health.recovery;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.Insights.model.InsightDifyResp;
import com.dravelio.ring.health.recovery.model.Activity;
import com.dravelio.ring.health.recovery.model.FullDaySleep;
import com.dravelio.ring.health.recovery.model.Inputs;
import com.dravelio.ring.health.recovery.model.RecoveryRequestEntity;
import com.dravelio.ring.health.recovery.model.Sleep;
import com.dravelio.ring.health.recovery.model.UserInfo;

import app.convert.HeartRateConverter;
import app.convert.HrvConverter;

import app.dao.ActivityDao;
import app.dao.RecoveryRepository;
import app.dao.SleepRepository;
import app.dao.TimingStepsDao;

import app.prefs.GenderSettings;
import app.prefs.HeightSettings;
import app.prefs.UserBirthdaySettings;
import app.prefs.UserWeight;

import app.chart2.JsonUtils;
import app.chart2.LanguageUtils;

import app.temperature.PreferenceStore;
import app.temperature.TimingHeartRateHelper;
import app.temperature.TimingStepsHelper;

import app.ring.heartrate.HeartRateArrayEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util.DateUtils;

import api.InsightDifyApi;

import mainthread.MainThreadScheduler;

import background.IoScheduler;

import logging.AppLog;

import device.DeviceManager;

public class RecoveryRequestDifyUtil {

    private static RecoveryRequestDifyUtil instance;

    /**
     * Creates the shared instance on first use; synchronized so two first calls cannot each build
     * one.
     */
    public synchronized static RecoveryRequestDifyUtil getInstance() {
        if (instance == null) {
            instance = new RecoveryRequestDifyUtil();
        }
        return instance;
    }

    private final float lowerRatio = 0.3F;
    private final float upperRatio = 0.6F;
    /**
     * Set before a request is sent. Cleared when a reply or error arrives and on requestRecovery's
     * early exits. volatile because requestRecovery can run on a worker thread while callers read
     * the flag.
     */
    private volatile boolean requesting;
    /**
     * Records that the one retry after a failed generation has been used. A manual request and a
     * timeout reset it.
     */
    private boolean retried;
    private boolean reportPending;

    private RecoveryRequestDifyUtil() {
    }

    private UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();

        int age = UserBirthdaySettings.getAge();
        userInfo.setAge(age);

        // A stored gender value of 1 gives "male"; any other value gives "female".
        String gender = GenderSettings.getGender2() == 1 ? "male" : "female";
        userInfo.setSex(gender);

        int height = HeightSettings.getHeightCm();
        userInfo.setHeight(height);

        // Weight is sent in the user's current unit, with no conversion.
        float weight = UserWeight.getWeightCurrentUnit();
        userInfo.setWeight(weight);

        AppLog.info( "RecoveryRequestDifyUtil getPersonalInfo: " + JsonUtils.toJson(userInfo));
        return userInfo;
    }

    @Nullable
    private Activity buildYesterdayActivity() {
        // Returns null, which makes the whole request body null, when yesterday has no activity
        // row, has null or zero steps, or has no timing-steps row. Calories are truncated to int,
        // and goal steps are set only when non-zero.
        Activity activity = new Activity();
        Date date = new Date();
        date = DateUtils.addDays(date, -1);
        ActivityDao dao = ActivityDao.getInstance();
        ActivityEntity activityEntity = dao.findByDay(date);
        if (activityEntity == null || activityEntity.getSteps() == null || activityEntity.getSteps() == 0) {
            AppLog.info( "RecoveryRequestDifyUtil ActivityEntity is empty");
            return null;
        }
        if (new TimingStepsDao().findByDay(date) == null) {
            AppLog.info( "RecoveryRequestDifyUtil TimingStepsEntity is empty");
            return null;
        }
        activity.setSteps(activityEntity.getSteps());
        if (activityEntity.getCalories() != null) {
            activity.setKcal(activityEntity.getCalories().intValue());
        }
        if (activityEntity.getGoalSteps() != 0) {
            activity.setGoalSteps(activityEntity.getGoalSteps());
        }
        int lowHeartRateCount = countLowHeartRatePairs(date);
        // Static time is 60 per qualifying pair; for example, 12 pairs give 720.
        activity.setStaticTime(lowHeartRateCount * 60);
        return activity;
    }

    /**
     * Loads yesterday's per-slot step and heart-rate arrays and lets
     * TimingStepsHelper.filterPositiveSteps merge them into one flat list, whose adjacent values
     * are then counted. Returns 0 when either array or the activity row is missing.
     */
    private int countLowHeartRatePairs(Date date) {
        ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(date);
        HeartRateArrayEntry stepArrayEntry = TimingStepsHelper.getSleepSplitStepEntry(date);
        AppLog.info( "RecoveryRequestDifyUtil request stepArrayEntry: " + JsonUtils.toJson(stepArrayEntry));
        HeartRateArrayEntry heartRateArrayEntry = TimingHeartRateHelper.getSleepSplitEntry(date);
        AppLog.info( "RecoveryRequestDifyUtil request heartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntry));

        if (stepArrayEntry == null || heartRateArrayEntry == null) {
            return 0;
        }

        List<Float> stepArrayEntryList = new ArrayList<>();
        float[] floatArray = stepArrayEntry.getDay();
        for (float value : floatArray) {
            stepArrayEntryList.add(value);
        }
        List<Float> heartRateArrayEntryList = new ArrayList<>();
        float[] floatArray1 = heartRateArrayEntry.getDay();
        for (float value : floatArray1) {
            heartRateArrayEntryList.add(value);
        }

        List<Float> pairs = TimingStepsHelper.filterPositiveSteps(stepArrayEntryList, heartRateArrayEntryList);
        AppLog.info( "RecoveryRequestDifyUtil request HeartRateArrayEntry: " + JsonUtils.toJson(pairs));

        if (activityEntity == null || activityEntity.getSteps() == null) {
            return 0;
        }

        // counts odd positions whose value plus the following one stays below 50
        int lowHeartRateCount = 0;
        for (int index = 0; index < pairs.size(); ++index) {
            if (index % 2 == 0) {
                continue;
            }
            // Skips the last index so that index + 1 stays in range. Example: for [10, 20, 15, 30,
            // 5], indexes 1 and 3 are checked; 20+15=35 and 30+5=35 both count, giving 2.
            if (index >= pairs.size() - 1) {
                continue;
            }
            float before = pairs.get(index);
            float after = pairs.get(index + 1);
            if (before + after < 50) {
                lowHeartRateCount++;
            }
        }

        return lowHeartRateCount;
    }

    /**
     * Returns yesterday's activity time, or 0 when the row or its time is missing.
     */
    private int getYesterdayTrainingTime() {
        Date date = new Date();
        date = DateUtils.addDays(date, -1);
        ActivityEntity activityEntity = ActivityDao.getInstance().findByDay(date);
        if (activityEntity == null || activityEntity.getTime() == null) {
            return 0;
        }
        return activityEntity.getTime();
    }

    /**
     * The 60-second Rx timeout raises TimeoutException. It is recognised when thrown directly or
     * wrapped one level deep; deeper nesting is not unwrapped.
     */
    private boolean isTimeout(Throwable error) {
        if (error instanceof TimeoutException) {
            return true;
        }
        Throwable cause = error.getCause();
        return cause instanceof TimeoutException;
    }

    private void handleResponse(@NonNull InsightDifyResp resp) {
        // Cleared first, so a retry started from handleGenerationFailure can set it again.
        requesting = false;
        AppLog.info( "RecoveryRequestDifyUtil response: " + JsonUtils.toJson(resp));
        InsightDifyResp.DataEntity data = resp.getData();
        // A missing data or outputs block, or output text that parses to null or lacks a title or
        // suggestion, is treated as a generation failure.
        if (data == null || data.getOutputs() == null) {
            handleGenerationFailure();
            return;
        }
        String text = data.getOutputs().getText();
        Gson gson = new Gson();
        RecoveryEntity entity = gson.fromJson(text, RecoveryEntity.class);
        AppLog.info( "RecoveryRequestDifyUtil response RecoveryEntity: " + JsonUtils.toJson(entity));
        if (entity == null || entity.getTitle() == null || entity.getSuggest() == null) {
            handleGenerationFailure();
            return;
        }
        reportPending = false;
        // The entity gets the current time as its date before saving, which ties it to today for
        // later findByDate(new Date()) lookups.
        entity.setDate(new Date());
        new RecoveryRepository().save(entity);
        // Observers of recoveryResult, including the card, redraw from this value; publishToday
        // then republishes the state snapshot.
        RingApplication.eventViewModel.recoveryResult.postValue(entity);
        RecoveryManager.getInstance().publishToday();
    }

    private void handleError(@NonNull Throwable error) {
        requesting = false;
        if (isTimeout(error)) {
            AppLog.error("RecoveryRequestDifyUtil timeout");
            handleTimeout();
            return;
        }
        AppLog.error("RecoveryRequestDifyUtil error: " + error.getMessage());
        handleGenerationFailure();
    }

    /**
     * Truncates each value to int, ignores values at or below zero, and returns the smallest of
     * the rest, or 0 when none is positive. The count seeds min with the first positive value.
     * Example: [0, 62.7, 58.2, -1] gives 58.
     */
    public int getMinPositiveHeartRate(@NonNull List<Float> sinas) {
        int min = 0;
        int count = 0;
        for (int index = 0; index < sinas.size(); index++) {
            int currentValue = sinas.get(index).intValue();
            if (currentValue <= 0) {
                continue;
            }
            if (count == 0 || currentValue < min) {
                min = currentValue;
            }
            count++;
        }
        return min;
    }

    /**
     * Returns null when the repository returns null or no session has a positive total time. Each
     * valid session is added as a Sleep item, and its fall-asleep to wake-up window is used to
     * load heart-rate and HRV samples.
     */
    private FullDaySleep buildFullDaySleep(Date date) {
        AppLog.info( "RecoveryRequestDifyUtil getSleepInfo date: " + date.toString());
        FullDaySleep fullDaySleep = new FullDaySleep();
        List<Sleep> sleeps = new ArrayList<>();
        int averageHeartRate = 100;
        int averageHrv = 0;
        int sumHrv = 0;
        int hrvCount = 0;
        List<SleepEntity> sleep = SleepRepository.getInstance().getDaySessions(date);
        if (sleep == null) {
            return null;
        }
        AppLog.info( "RecoveryRequestDifyUtil getSleepInfo sleep: " + JsonUtils.toJson(sleep));
        for (int i = 0; i < sleep.size(); i++) {
            SleepEntity entity = sleep.get(i);
            if (!isValidSleep(entity)) {
                continue;
            }
            Sleep item = new Sleep();
            item.setTotal(entity.getTotalTime());
            item.setStartTime(String.valueOf(entity.getFallAsleepTime()));
            item.setEndTime(String.valueOf(entity.getWakeUpTime()));
            // Type is 1 when nap time is 0, and 2 otherwise.
            item.setType(entity.getNapTime() == 0 ? 1 : 2);
            item.setAwake(entity.getAwake());
            item.setDeep(entity.getDeep());
            item.setLight(entity.getLight());
            item.setRem(entity.getRem());
            sleeps.add(item);

            int allStartMinutes = entity.getFallAsleepTime();
            int allEndMinutes = entity.getWakeUpTime();
            AppLog.info( "RecoveryRequestDifyUtil getSleepInfo allStartMinutes: " + allStartMinutes + " allEndMinutes: " + allEndMinutes);

            List<Float> sleepHeartRateList = HeartRateConverter.loadHeartRateRange(date, allStartMinutes, allEndMinutes);
            AppLog.info( "RecoveryRequestDifyUtil getSleepInfo sleepHeartRateList: " + JsonUtils.toJson(sleepHeartRateList));
            int value = getMinPositiveHeartRate(sleepHeartRateList);
            // Heart rate starts at 100 and keeps the lowest per-session minimum. A session with no
            // positive samples yields 0, which is below 100 and so becomes the value.
            if (value < averageHeartRate) {
                averageHeartRate = value;
            }

            List<Float> sleepHrvList = HrvConverter.loadHrvRange(date, allStartMinutes, allEndMinutes);
            AppLog.info( "RecoveryRequestDifyUtil getSleepInfo sleepHrvList: " + JsonUtils.toJson(sleepHrvList));
            for (int index = 0; index < sleepHrvList.size(); index++) {
                int hrvValue = sleepHrvList.get(index).intValue();
                if (hrvValue > 0) {
                    sumHrv += hrvValue;
                    hrvCount++;
                }
            }
        }

        if (sleeps.isEmpty()) {
            return null;
        }
        fullDaySleep.setSleep(sleeps);
        // A value still at 100 is left unset, so minima of 100 or more are never reported.
        // Example: session minima 58 and 61 give 58.
        if (averageHeartRate != 100) {
            fullDaySleep.setAverageHeartRate(averageHeartRate);
        }
        // Integer mean of all positive HRV samples across sessions. Example: 40, 50 and 0 give 90
        // / 2 = 45; with no positive samples the field stays unset.
        averageHrv = hrvCount == 0 ? 0 : sumHrv / hrvCount;
        if (averageHrv != 0) {
            fullDaySleep.setAverageHRV(averageHrv);
        }
        AppLog.info( "RecoveryRequestDifyUtil getSleepInfo: " + JsonUtils.toJson(fullDaySleep));
        return fullDaySleep;
    }

    @Nullable
    public String buildRecoveryRequestJson() {
        // Returns null when yesterday's activity is missing or today has no usable sleep. Earlier
        // days without sleep are skipped, so the list holds one to seven entries, newest first.
        // Each part is serialised to a JSON string inside Inputs, and then the whole request is
        // serialised again.
        UserInfo userInfo = buildUserInfo();
        Activity activity = buildYesterdayActivity();
        if (activity == null) {
            AppLog.info( "RecoveryRequestDifyUtil Activity is empty");
            return null;
        }
        List<FullDaySleep> fullDaySleeps = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Date date = new Date();
            // Offsets 0 to 6 count back from now; i == 0 is today, the only day whose sleep is
            // required.
            date = DateUtils.addDays(date, -i);
            FullDaySleep fullDaySleep = buildFullDaySleep(date);
            if (i == 0 && fullDaySleep == null) {
                AppLog.info( "RecoveryRequestDifyUtil today FullDaySleep is empty");
                return null;
            }
            if (fullDaySleep != null) {
                fullDaySleeps.add(fullDaySleep);
            }
        }
        int trainingTime = getYesterdayTrainingTime();

        Inputs inputs = new Inputs();
        inputs.setUserInfo(JsonUtils.toJson(userInfo));
        inputs.setYesterdayActivity(JsonUtils.toJson(activity));
        inputs.setSevenDaySleeps(JsonUtils.toJson(fullDaySleeps));
        inputs.setTrainingTime(trainingTime);
        AppLog.info( "RecoveryRequestDifyUtil getRecoveryRequestDify recoveryLanguageName "
                + " getLanguage: " + LanguageUtils.getCurrentLanguageName(RingApplication.getAppContext()));
        inputs.setLang(LanguageUtils.getCurrentLanguageName(RingApplication.getAppContext()));
        AppLog.info( "RecoveryRequestDifyUtil getRecoveryRequestDify RecoveryInputEntity: " + JsonUtils.toJson(inputs));

        RecoveryRequestEntity recoveryRequestEntity = new RecoveryRequestEntity();
        recoveryRequestEntity.setInputs(inputs);
        recoveryRequestEntity.setResponseMode("blocking");
        recoveryRequestEntity.setUser("xxx@qq.com");
        AppLog.info( "RecoveryRequestDifyUtil getRecoveryRequestDify RecoveryRequestEntity: " + JsonUtils.toJson(recoveryRequestEntity));
        return JsonUtils.toJson(recoveryRequestEntity);
    }

    private boolean isValidSleep(@Nullable SleepEntity entity) {
        return entity != null && entity.getTotalTime() > 0;
    }

    /**
     * True when at least one of today's sessions has a positive total time.
     */
    private boolean hasValidSleepToday() {
        List<SleepEntity> daySessions = SleepRepository.getInstance().getDaySessions(new Date());
        if (daySessions == null || daySessions.isEmpty()) {
            return false;
        }
        for (SleepEntity entity : daySessions) {
            if (isValidSleep(entity)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasTodayRecovery() {
        RecoveryRepository repository = new RecoveryRepository();
        return repository.findByDate(new Date()) != null;
    }

    /**
     * Runs the cheap checks first: an existing result or an incomplete sync returns false before
     * the full request body is built.
     */
    public boolean shouldRequestRecovery() {
        if (hasTodayRecovery()) {
            return false;
        }
        if (!isDataSynced()) {
            return false;
        }
        return !TextUtils.isEmpty(buildRecoveryRequestJson());
    }

    public boolean isRequesting() {
        return requesting;
    }

    public boolean isDataSynced() {
        Date today = new Date();

        // A missing timestamp defaults to 0, the epoch, which is never today, so any metric that
        // has not synced makes the result false.
        boolean result = DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong(
                "sleep_last_sync_time", 0)));
        result &= DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong(
                "hrv_last_sync_time", 0)));
        result &= DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong(
                "hr_last_sync_time", 0)));
        result &= DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong(
                "step_last_sync_time", 0)));
        result &= DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong(
                "step_last_sync_time", 0)));

        return result;
    }

    /**
     * Validation and body building run on the caller's thread. The request is then sent on the IO
     * scheduler with a 60-second timeout, and the reply is handled on the main thread. Both early
     * exits clear requesting and publish DATA_INSUFFICIENT.
     */
    public void requestRecovery() {
        if (!hasValidSleepToday()) {
            AppLog.info("RecoveryRequestDifyUtil today sleep is invalid");
            requesting = false;
            RecoveryManager.getInstance().publishState(RecoveryReportState.DATA_INSUFFICIENT);
            return;
        }
        String recoveryRequestInfo = buildRecoveryRequestJson();
        if (TextUtils.isEmpty(recoveryRequestInfo)) {
            AppLog.info("RecoveryRequestDifyUtil recoveryRequestInfo is empty");
            requesting = false;
            RecoveryManager.getInstance().publishState(RecoveryReportState.DATA_INSUFFICIENT);
            return;
        }
        requesting = true;
        new InsightDifyApi().requestInsight(recoveryRequestInfo, InsightDifyApi.RECOVERY_TYPE)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::handleResponse, this::handleError);
    }

    /**
     * Returns true when a request is already running or has just been started. Returns false when
     * today's result already exists, in which case it is posted to observers again, or when the
     * sync is incomplete.
     */
    public synchronized boolean requestIfReady() {
        if (requesting) {
            AppLog.info("RecoveryLog:::already requested.");
            return true;
        }
        Date date = new Date();
        RecoveryRepository repository = new RecoveryRepository();
        RecoveryEntity recoveryEntity = repository.findByDate(date);
        if (recoveryEntity != null) {
            RingApplication.eventViewModel.recoveryResult.postValue(recoveryEntity);
            return false;
        }

        boolean recoveryDataSynced = isDataSynced();
        if (recoveryDataSynced) {
            AppLog.info("RecoveryLog:::ready to request.");
            // Set before the thread starts, so a second call while the body is still being built
            // returns early.
            requesting = true;
            // requestRecovery reads the database and builds the body synchronously, so it is run
            // on a new thread rather than the caller's.
            Thread thread = new Thread(getInstance()::requestRecovery);
            thread.start();
            return true;
        }

        AppLog.info("RecoveryLog:::data not ready.");
        return false;
    }

    /**
     * Unlike requestIfReady, this returns false while a request is running. It checks sleep and
     * the request body up front so it can publish DATA_INSUFFICIENT, and it calls requestRecovery
     * on the current thread, which builds the body a second time.
     */
    public synchronized boolean requestManually() {
        if (requesting) {
            AppLog.info("RecoveryLog:::already requesting.");
            return false;
        }
        if (hasTodayRecovery()) {
            RecoveryManager.getInstance().publishToday();
            return false;
        }
        if (!hasValidSleepToday()) {
            AppLog.info("RecoveryLog:::today sleep is invalid for manual request.");
            reportPending = false;
            RecoveryManager.getInstance().publishState(RecoveryReportState.DATA_INSUFFICIENT);
            return false;
        }
        if (TextUtils.isEmpty(buildRecoveryRequestJson())) {
            AppLog.info("RecoveryLog:::data not ready for manual request.");
            reportPending = false;
            RecoveryManager.getInstance().publishState(RecoveryReportState.DATA_INSUFFICIENT);
            return false;
        }

        reportPending = false;
        retried = false;
        requesting = true;
        // GENERATING is published before the request is sent, so listeners see the change before
        // any reply arrives.
        RecoveryManager.getInstance().publishState(RecoveryReportState.GENERATING);
        requestRecovery();
        return true;
    }

    private void handleGenerationFailure() {
        RecoveryGenerationMode mode = RecoveryModeUtils.resolveGenerationMode(DeviceManager.getInstance().getSettings());
        // In auto modes a failure ends quietly: the flags are cleared and only the today progress
        // bar is refreshed, with no state published.
        if (RecoveryModeUtils.isAutoMode(mode)) {
            reportPending = false;
            requesting = false;
            retried = false;
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.RECOVERY);
            return;
        }
        // outside auto mode the request is retried once before falling back to READY
        if (!retried) {
            retried = true;
            requestRecovery();
            return;
        }
        reportPending = false;
        requesting = false;
        RecoveryManager.getInstance().publishState(RecoveryReportState.READY);
    }

    /**
     * A timeout is not retried. requesting was already cleared in handleError, and today's state
     * is republished.
     */
    private void handleTimeout() {
        reportPending = false;
        retried = false;
        RecoveryManager.getInstance().publishToday();
    }
}
