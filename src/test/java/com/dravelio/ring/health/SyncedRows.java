/*
 * Writes rows straight into the app's database through the DaoSession that DaoSessionHolder
 * currently holds, standing in for a finished sync. Each day row is dated daysAgo back from now
 * and stamped with the current time as its update date. The half-hour series are stored as JSON
 * arrays of 48 floats built by slots. bindRing records the bound ring, marks the band state true
 * and saves DeviceSettings with the given feature bytes. markSynced stamps every sync key with the
 * current time.
 */
package com.dravelio.ring.health;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.Arrays;
import java.util.Date;

import app.chart2.JsonUtils;
import app.database.DaoSession;
import app.db.DaoSessionHolder;
import app.prefs.DeviceInfo;
import app.temperature.PreferenceStore;
import app.util.DateUtils;
import device.DeviceManager;
import device.DeviceSettings;

/**
 * What a ring's sync leaves behind, for the tests of the screens that read it: the bound ring
 * with its features, the day rows (sleep, half-hourly heart rate, HRV and steps, activity) and
 * the sync times.
 */
public final class SyncedRows {

    private SyncedRows() {
    }

    public static void bindRing(byte... features) {
        // The same name and address go into DeviceInfo and DeviceSettings.
        DeviceInfo.setBoundDevice("R02", "C1:22:33:44:55:66");
        DeviceInfo.setBandState(true);
        DeviceSettings settings = new DeviceSettings("R02", "C1:22:33:44:55:66");
        settings.setFeatures(features);
        DeviceManager.getInstance().saveSettings(settings);
    }

    public static void markSynced() {
        for (String key : new String[]{"sleep", "hrv", "hr", "step"}) {
            // Each key gets "_last_sync_time" appended and the current time.
            PreferenceStore.getInstance().putLong(key + "_last_sync_time", System.currentTimeMillis());
        }
    }

    public static Date day(int daysAgo) {
        // 0 is today, 1 yesterday, and so on, counted back from now.
        return DateUtils.addDays(new Date(), -daysAgo);
    }

    /**
     * A session of that day from fallAsleep to wakeUp (minutes of the day).
     */
    public static void sleep(int daysAgo, int fallAsleep, int wakeUp, int deep, int light, int rem, int awake) {
        // The stage minutes are stored exactly as given and are not checked against the span from
        // fallAsleep to wakeUp.
        SleepEntity entity = new SleepEntity();
        entity.setDate(day(daysAgo));
        entity.setUpdateDate(new Date());
        entity.setFallAsleepTime(fallAsleep);
        entity.setWakeUpTime(wakeUp);
        entity.setDeep(deep);
        entity.setLight(light);
        entity.setRem(rem);
        entity.setAwake(awake);
        entity.setSleepType(0);
        entity.setIsGoMore(false);
        session().getSleepEntityDao().insert(entity);
    }

    /**
     * 48 half-hour slots, value in slots from..to (inclusive), 0 elsewhere.
     */
    public static float[] slots(int from, int to, float value) {
        float[] slots = new float[48];
        // The end index of Arrays.fill is exclusive, hence to + 1. For example, slots(16, 40, 200)
        // sets the 25 slots 16–40. If from is greater than to + 1, Arrays.fill throws
        // IllegalArgumentException. An index outside 0..47 throws ArrayIndexOutOfBoundsException.
        Arrays.fill(slots, from, to + 1, value);
        return slots;
    }

    public static void heartRate(int daysAgo, float[] slots) {
        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        entity.setDate(day(daysAgo));
        entity.setUpdateDate(new Date());
        // The slots are stored as one JSON text column.
        entity.setHeartRate(JsonUtils.toJson(slots));
        session().getTimingHeartRateEntityDao().insert(entity);
    }

    public static void hrv(int daysAgo, float[] slots) {
        TimingHrvEntity entity = new TimingHrvEntity();
        entity.setDate(day(daysAgo));
        entity.setUpdateDate(new Date());
        entity.setHrvStr(JsonUtils.toJson(slots));
        session().getTimingHrvEntityDao().insert(entity);
    }

    public static void activity(int daysAgo, int steps, int goalSteps, float calories, int minutes, float[] stepSlots) {
        ActivityEntity entity = new ActivityEntity();
        entity.setDate(day(daysAgo));
        entity.setUpdateDate(new Date());
        entity.setSteps(steps);
        entity.setGoalSteps(goalSteps);
        entity.setCalories(calories);
        entity.setTime(minutes);
        // Two rows for the same day: the day's totals, then the step slots from stepSlots.
        session().getActivityEntityDao().insert(entity);
        TimingStepsEntity timing = new TimingStepsEntity();
        timing.setDate(day(daysAgo));
        timing.setUpdateDate(new Date());
        timing.setSteps(JsonUtils.toJson(stepSlots));
        session().getTimingStepsEntityDao().insert(timing);
    }

    private static DaoSession session() {
        // Looked up on each call, so rows go to whichever session the holder holds at that moment.
        return DaoSessionHolder.getInstance().getDaoSession();
    }
}
