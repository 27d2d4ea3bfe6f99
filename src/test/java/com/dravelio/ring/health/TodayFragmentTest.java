/*
 * Robolectric tests of the home tab's card list. Each test stores rows or binds a ring, opens the
 * main screen through TodayPage, then reads card types and texts and taps cards to check the
 * started activity. Rows are written before the page opens, except where a date-change broadcast
 * or a posted workoutSaved event must make the open page read them again. forgetTheRing runs after
 * each test so a ring bound in one test does not shape the next test's card list. The workout
 * tests let the looper run while a confirmed card animates, then count what is left.
 */
package com.dravelio.ring.health;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.stress.StressStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutRecordsTest;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.dao.BloodOxygenDao;
import app.dao.BloodPressureDao;
import app.dao.HeartRateRepository;
import app.dao.HrvRepository;
import app.dao.SleepRepository;
import app.dao.StressRepository;
import app.dao.TemperatureRepository;
import app.dao.WorkOutRecordsDao;
import app.prefs.BloodOxygenSettings;
import app.prefs.StressSettings;
import app.util.DateUtils;
import device.DeviceManager;
import device.DeviceSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's cards: each shows today's row of the database and opens the screen of its
 * measure; which cards there are follows the bound ring and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * Set a minute before the test instance is made; the rows stamped with it are the latest
     * readings that the measure cards read back.
     */
    private final long minuteAgo = System.currentTimeMillis() - 60_000L;

    @After
    public void forgetTheRing() {
        // Clears the saved ring settings so a ring bound by one test does not carry its card set
        // into the next.
        DeviceManager.getInstance().saveSettings(null);
    }

    /**
     * Last night's sleep as the ring's sync stores it: 23:10 to 06:40 with its stages.
     */
    private static void lastNightsSleep() {
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(new Date());
        sleep.setUpdateDate(new Date());
        // Times are minutes from midnight: 23 * 60 + 10 = 1390 is 23:10 and 6 * 60 + 40 = 400 is
        // 06:40, so the night crosses midnight.
        sleep.setFallAsleepTime(23 * 60 + 10);
        sleep.setWakeUpTime(6 * 60 + 40);
        // Stage totals in minutes: 150 deep + 240 light + 60 REM = 450, which is the 7 h 30 min
        // the sleep card shows.
        sleep.setDeep(150);
        sleep.setLight(240);
        sleep.setRem(60);
        sleep.setAwake(0);
        sleep.setSleepType(0);
        sleep.setIsGoMore(false);
        // The detail segments add up to the same totals: the type 1 pieces give 80 + 160 = 240
        // (the light value), type 2 gives 150 (deep) and type 3 gives 60 (REM).
        sleep.setDetail("{\"detail\":[{\"start\":\"23:10\",\"end\":\"00:30\",\"total\":80,\"type\":1},"
                + "{\"start\":\"00:30\",\"end\":\"03:00\",\"total\":150,\"type\":2},"
                + "{\"start\":\"03:00\",\"end\":\"04:00\",\"total\":60,\"type\":3},"
                + "{\"start\":\"04:00\",\"end\":\"06:40\",\"total\":160,\"type\":1}]}");
        SleepRepository.getInstance().save(sleep);
    }

    private void measured() {
        // Each measure is saved through its own repository or DAO. The values 77, 97, 118/76, 41,
        // 28 and 36.4 are the ones the card assertions read back.
        HeartRateEntity heartRate = new HeartRateEntity();
        heartRate.setDate(new Date(minuteAgo));
        heartRate.setRawTime(minuteAgo);
        heartRate.setHeartRate(77);
        new HeartRateRepository().save(heartRate);
        BloodOxygenEntity bloodOxygen = new BloodOxygenEntity();
        bloodOxygen.setDate(new Date(minuteAgo));
        bloodOxygen.setRawTime(minuteAgo);
        bloodOxygen.setBloodOxygen(97);
        new BloodOxygenDao().save(bloodOxygen);
        // The blood pressure and temperature rows get only a date, no raw time.
        BloodPressureEntity bloodPressure = new BloodPressureEntity();
        bloodPressure.setDate(new Date(minuteAgo));
        bloodPressure.setSbp(118);
        bloodPressure.setDbp(76);
        new BloodPressureDao().save(bloodPressure);
        HrvEntity hrv = new HrvEntity();
        hrv.setDate(new Date(minuteAgo));
        hrv.setRawTime(minuteAgo);
        hrv.setHrv(41);
        new HrvRepository().insert(hrv);
        StressEntity stress = new StressEntity();
        stress.setDate(new Date(minuteAgo));
        stress.setRawTime(minuteAgo);
        stress.setStress(28);
        new StressRepository().insert(stress);
        TemperatureEntity temperature = new TemperatureEntity();
        temperature.setDate(new Date(minuteAgo));
        temperature.setSkinTemp(36.4f);
        new TemperatureRepository().insert(temperature);
    }

    /**
     * Checks a tap's intent: the target class, and the card type in extra_band_data_type. The type
     * defaults to -1, so a missing extra fails. An extra_date must be today, and an intent without
     * a date passes that check.
     */
    private static void assertOpens(Intent intent, Class<?> screen, int type) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("extra_band_data_type", -1));
        Date date = (Date) intent.getSerializableExtra("extra_date");
        assertTrue("card " + type + " opens today", date == null || DateUtils.isSameDay(date, new Date()));
    }

    @Test
    public void eachCardShowsTodaysRowAndOpensTheScreenOfItsMeasure() {
        // Binds a ring with these three features before anything is stored or opened, so the
        // page's first read already sees the bound ring.
        SyncedRows.bindRing(DeviceSettings.FEATURE_DAILY_TAGS, DeviceSettings.FEATURE_BLOOD_PRESSURE,
                DeviceSettings.FEATURE_SKIN_TEMPERATURE);
        // With support type 2 the list holds card 23, not the plain blood oxygen card 6 that the
        // no-ring test shows.
        BloodOxygenSettings.setSupportBloodOxygenType(2);
        // With a stress interval set, the list holds card 24 where the no-ring list has card 11.
        StressSettings.setStressInterval(30);
        // Today's activity row: card 2 reads back the 4321 steps, 210 calories and 35 duration
        // passed here.
        SyncedRows.activity(0, 4321, 8000, 210f, 35, SyncedRows.slots(0, 0, 4321));
        lastNightsSleep();
        measured();

        // Opened only after every row is saved, so no refresh is needed for the cards to show
        // them.
        TodayPage today = TodayPage.open();
        // Compared with the no-ring order, card 1 and cards 6 and 11 are gone, and cards 17, 22,
        // 23, 24 and 25 appear.
        assertEquals(Arrays.asList(2, 17, 3, 12, 8, 23, 22, 9, 24, 25), today.types());
        assertEquals("4321", today.text(2, R.id.tv_today_steps));
        assertEquals("210", today.text(2, R.id.tv_today_calories));
        assertEquals("35", today.text(2, R.id.tv_today_duration));
        // 7 h 30 min asleep.
        assertEquals("7", today.text(3, R.id.tv_deep_time));
        // tv_deep_time holds the hours and tv_light_time the leftover minutes of 450: 450 / 60 = 7
        // rem 30.
        assertEquals("30", today.text(3, R.id.tv_light_time));
        // The heart rate card shows its value in secondaryValue; the other measure cards use
        // tv_time_left.
        assertEquals("77", today.text(8, R.id.secondaryValue));
        assertEquals("97", today.text(23, R.id.tv_time_left));
        assertEquals("118/76", today.text(22, R.id.tv_time_left));
        assertEquals("41", today.text(9, R.id.tv_time_left));
        assertEquals("28", today.text(24, R.id.tv_time_left));
        assertEquals("36.4", today.text(25, R.id.tv_time_left));

        // Each tap takes the next started activity off the queue, so every check reads only the
        // intent of its own tap.
        assertOpens(today.tap(2), BandDataStatisticsActivity.class, 2);
        assertOpens(today.tap(17), ZenneVikDetailActivity.class, 17);
        assertOpens(today.tap(3), BandDataStatisticsActivity.class, 3);
        // The workout card's intent is checked for its target only, with no type or date extra.
        assertEquals(WorkOutRecordsActivity.class.getName(), today.tap(12).getComponent().getClassName());
        assertOpens(today.tap(8), HeatRateStatisticsActivity.class, 8);
        assertOpens(today.tap(23), BloodOxygenStatisticsActivity.class, 23);
        assertOpens(today.tap(22), BandDataStatisticsActivity.class, 22);
        assertOpens(today.tap(9), HrvStatisticsActivity.class, 9);
        assertOpens(today.tap(24), StressStatisticsActivity.class, 24);
        assertOpens(today.tap(25), SkinTempStatisticsActivity.class, 25);
    }

    @Test
    public void withNoRingBoundTheBindCardComesFirstAndOpensTheScan() {
        // No ring is bound and no row is stored, so the page shows its defaults.
        TodayPage today = TodayPage.open();
        // No ring: the plain blood oxygen (6) and stress (11) cards, none of a ring's extras.
        assertEquals(Arrays.asList(1, 2, 3, 12, 8, 6, 9, 11), today.types());
        // With no reading stored, the plain blood oxygen card shows the unknown status string.
        assertEquals(today.activity.getString(R.string.status_unknown), today.text(6, R.id.tv_time_left));
        assertOpens(today.tap(6), BandDataStatisticsActivity.class, 6);
        assertOpens(today.tap(11), BandDataStatisticsActivity.class, 11);

        // Card 1 is the bind card: its add button, not the card itself, starts the device scan.
        today.card(1).findViewById(R.id.btn_add_band).performClick();
        assertEquals(DeviceScanActivity.class.getName(),
                shadowOf(today.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDateChangeWithTheRingAwayReadsTheCardsAgain() {
        TodayPage today = TodayPage.open();
        // Before any row exists, the steps card shows the unknown status.
        assertEquals(today.activity.getString(R.string.status_unknown), today.text(2, R.id.tv_today_steps));
        // Saved after the page is open, so only a fresh read can show it.
        SyncedRows.activity(0, 1500, 8000, 60f, 12, SyncedRows.slots(0, 0, 1500));

        // With no ring connected, the date-change broadcast makes the open page read the database
        // again, and 1500 shows without reopening.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        assertEquals("1500", today.text(2, R.id.tv_today_steps));
    }

    /** Waits as the user does while a confirmed card plays its completed animation. */
    private static void waitForCards(TodayPage today, int detected) throws InterruptedException {
        // Polls up to 100 times. Each round sleeps 10 ms of real time and moves the main looper's
        // clock on by 100 ms, and the loop stops as soon as the count of card 21 matches. If the
        // count never matches, the assertion below fails.
        for (int i = 0; i < 100 && Collections.frequency(today.types(), 21) != detected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(detected, Collections.frequency(today.types(), 21));
    }

    @Test
    public void aConfirmedDetectedWorkoutShowsItsCompletionThenLeavesTheCards() throws InterruptedException {
        TodayPage today = TodayPage.open();
        // As the ring's detected workouts arrive (TrainingListener).
        long[] runs = {WorkoutRecordsTest.detectedRun(), WorkoutRecordsTest.detectedRun(6_600_000L)};
        // Posting workoutSaved makes the open page reload, so both detected workouts appear as the
        // first two cards, type 21.
        RingApplication.eventViewModel.workoutSaved.postValue(true);
        assertEquals(Arrays.asList(21, 21), today.types().subList(0, 2));

        View card = today.card(21);
        // Confirm switches the card to its completion view: the animation and first title show,
        // and the description hides.
        card.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.la_view).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_title_1).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_workout_describe).getVisibility());
        // A double tap: the second reaches Confirm before the card has gone.
        card.findViewById(R.id.tv_confirm).performClick();
        // Exactly one card 21 must remain, so the second click did not remove the other card as
        // well.
        waitForCards(today, 1);

        today.card(21).findViewById(R.id.tv_confirm).performClick();
        waitForCards(today, 0);
        // Both confirmed records end with save type 2.
        for (long run : runs) {
            assertEquals(2, (int) new WorkOutRecordsDao().findByStartTime(run).getSaveType());
        }
    }

    @Test
    public void confirmingADetectedWorkoutWhoseRecordIsGoneLeavesLaterConfirmsSaving() {
        TodayPage today = TodayPage.open();
        long gone = WorkoutRecordsTest.detectedRun();
        long kept = WorkoutRecordsTest.detectedRun(6_600_000L);
        RingApplication.eventViewModel.workoutSaved.postValue(true);
        assertEquals(Arrays.asList(21, 21), today.types().subList(0, 2));
        // The newer run's card is on top; its record is deleted before the user confirms it.
        new WorkOutRecordsDao().delete(new WorkOutRecordsDao().findByStartTime(gone));

        // Confirming the card whose record was deleted still takes it off the list, leaving one
        // card 21.
        today.card(21).findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, Collections.frequency(today.types(), 21));
        // The remaining card, for the kept run, can still be confirmed, and its record is saved
        // with type 2.
        today.card(21).findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, (int) new WorkOutRecordsDao().findByStartTime(kept).getSaveType());
    }
}
