package com.dravelio.ring.health;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dao.ActivityDao;
import app.dao.BloodOxygenRepository;
import app.dao.HeartRateRepository;
import app.dao.SleepRepository;
import app.db.DaoSessionHolder;
import app.prefs.BloodOxygenSettings;
import app.prefs.GoMoreSettings;
import app.util.DateUtils;
import standin.ring.RingDay;
import standin.ring.StandInRing;
import standin.servers.StandInRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ring's data reaching the home tab: the sync after the bound ring connects, pull to refresh,
 * a ring that has measured nothing, the licence key a GoMore ring's sync asks for, and a
 * measurement started from a card.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaySyncTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    private final long minuteAgo = System.currentTimeMillis() - 60_000L;

    /**
     * Opens the main screen with the ring bound, as after the scan, and lets it connect and sync.
     */
    private TodayPage connect() {
        // Bound before the page opens, so the page starts with a ring. Idling then lets the
        // connection and the sync run. The connected check stops a failed connection from showing
        // up as a wrong card.
        phone.bind();
        TodayPage today = TodayPage.open();
        phone.idle();
        assertTrue(phone.ring.isConnected());
        return today;
    }

    @Test
    public void theSyncAfterConnectingFillsTheDatabaseAndTheCards() {
        // Light from 23:10 to 00:30 and from 04:00 to 06:40 makes 80 + 160 = 240. Deep to 03:00
        // makes 150 and REM to 04:00 makes 60, the values asserted below.
        phone.ring.day(0).steps(5432, 3900, 250)
                .sleepStage(RingDay.LIGHT, 23, 10).sleepStage(RingDay.DEEP, 0, 30).sleepStage(RingDay.REM, 3, 0)
                .sleepStage(RingDay.LIGHT, 4, 0).sleepStage(RingDay.AWAKE, 6, 40);
        // Yesterday's timed readings: today's count only up to the time the test runs.
        phone.ring.day(1).heartRateAt(0, 0, 58).heartRateAt(0, 10, 62)
                .bloodOxygenAt(2, 0, 96).bloodOxygenAt(3, 0, 94);
        // Taken a minute back so these, not yesterday's timed readings, are the latest.
        phone.ring.record(StandInRing.HEART_RATE, 74, minuteAgo).record(StandInRing.HRV, 49, minuteAgo)
                .record(StandInRing.BLOOD_OXYGEN, 95, minuteAgo).record(StandInRing.STRESS, 28, minuteAgo);

        List<Boolean> syncBar = new ArrayList<>();
        // Never removed, so syncBar records every value posted for the rest of the test.
        RingApplication.eventViewModel.progressLoadingEvent.observeForever(syncBar::add);
        TodayPage today = connect();
        // The sync bar showed when the ring connected and went once all its data had come in.
        assertEquals(Arrays.asList(true, false), syncBar);
        assertEquals(View.GONE, today.activity.binding.llTodayPb.getVisibility());

        Date now = new Date();
        assertEquals(5432, (int) ActivityDao.getInstance().findByDay(now).getSteps());
        assertEquals(250, ActivityDao.getInstance().findByDay(now).getCalories(), 0.01);
        // A night synced in the evening is stored as the coming day's; four hours on is the day
        // it is stored under whenever the test runs.
        List<SleepEntity> sleep = SleepRepository.getInstance().getDayMainSleep(DateUtils.addHours(now, 4));
        assertEquals(1, sleep.size());
        assertEquals(150, (int) sleep.get(0).getDeep());
        assertEquals(240, (int) sleep.get(0).getLight());
        assertEquals(60, (int) sleep.get(0).getRem());
        Date yesterday = DateUtils.addDays(now, -1);
        TimingHeartRateEntity timing = DaoSessionHolder.getInstance().getDaoSession().getTimingHeartRateEntityDao()
                .queryBuilder().where(TimingHeartRateEntityDao.Properties.Date.between(
                        DateUtils.getStartOfDay(yesterday), DateUtils.getEndOfDay(yesterday))).unique();
        // The first half-hour slot holds 60, the mean of 58 at 00:00 and 62 at 00:10.
        assertTrue(timing.getHeartRate().startsWith("[60,0,"));
        assertEquals(58, (int) timing.getMinHeartRate());
        assertEquals(62, (int) timing.getMaxHeartRate());
        assertEquals(74, (int) new HeartRateRepository().queryLatest().getHeartRate());
        // The ring measures blood oxygen through the day, so its timed readings are synced too,
        // in half-hour buckets.
        assertEquals(2, BloodOxygenSettings.getSupportBloodOxygenType());
        TimingBloodOxygenEntity oxygen = new BloodOxygenRepository().getByDate(yesterday);
        // Half-hour buckets put 02:00 in slot 4 and 03:00 in slot 6.
        assertTrue(oxygen.getBloodOxygenStr().startsWith("[0,0,0,0,96,0,94,0,"));
        assertEquals(94, oxygen.getMin());
        assertEquals(96, oxygen.getMax());

        assertEquals("5432", today.text(2, R.id.tv_today_steps));
        assertEquals("74", today.text(8, R.id.secondaryValue));
        // The timed blood oxygen card (23) took the place of the plain one (6).
        assertFalse(today.types().contains(6));
        assertEquals("95", today.text(23, R.id.tv_time_left));
        assertEquals("49", today.text(9, R.id.tv_time_left));
        // The ring keeps timed stress, so the card with the day's chart (24) shows.
        assertEquals("28", today.text(24, R.id.tv_time_left));
    }

    @Test
    public void aNightStillGoingAtTheSyncCountsItsRunningStage() {
        // Light sleep from an hour ago, deep sleep from half an hour ago and still running.
        Calendar stage = Calendar.getInstance();
        stage.add(Calendar.MINUTE, -60);
        phone.ring.day(0).sleepStage(RingDay.LIGHT, stage.get(Calendar.HOUR_OF_DAY), stage.get(Calendar.MINUTE));
        // Thirty minutes after the light stage starts, so light lasts exactly 30.
        stage.add(Calendar.MINUTE, 30);
        phone.ring.day(0).sleepStage(RingDay.DEEP, stage.get(Calendar.HOUR_OF_DAY), stage.get(Calendar.MINUTE));
        connect();

        List<SleepEntity> sleep = SleepRepository.getInstance().getDayMainSleep(DateUtils.addHours(new Date(), 4));
        assertEquals(1, sleep.size());
        assertEquals(30, (int) sleep.get(0).getLight());
        // Closed at the time of the sync: half an hour, or a minute more if the clock moved on.
        assertTrue(sleep.get(0).getDeep() >= 30);
    }

    @Test
    public void pullingDownAsksTheRingAgainAndShowsWhatChanged() {
        phone.ring.day(0).steps(5432, 3900, 250);
        TodayPage today = connect();
        assertEquals("5432", today.text(2, R.id.tv_today_steps));

        phone.ring.day(0).steps(6000, 4300, 262);
        SmartRefreshLayout swipe = today.fragment().requireView().findViewById(R.id.swipe_band_data);
        // autoRefresh starts the refresh a pull would, and the second of ring time lets the ring
        // answer.
        swipe.autoRefresh();
        phone.idleFor(1000);
        assertEquals("6000", today.text(2, R.id.tv_today_steps));
        assertEquals("262", today.text(2, R.id.tv_today_calories));
        assertFalse(swipe.isRefreshing());

        // The first refresh has ended, so a second pull, once the header has closed, asks the
        // ring again.
        for (int i = 0; i < 50 && swipe.getState() != RefreshState.None; i++) {
            phone.idleFor(100);
        }
        phone.ring.day(0).steps(6500, 4700, 280);
        swipe.autoRefresh();
        phone.idleFor(1000);
        // The card's change animation from the first refresh ends before it is read.
        today.list();
        phone.idleFor(1000);
        assertEquals("6500", today.text(2, R.id.tv_today_steps));
    }

    @Test
    public void aDateChangeWhileConnectedAsksTheRingAgain() {
        phone.ring.day(0).steps(5432, 3900, 250);
        TodayPage today = connect();
        assertEquals("5432", today.text(2, R.id.tv_today_steps));

        // The ring's count changes without a pull, so only a fresh query of the ring after the
        // date broadcast can show 120.
        phone.ring.day(0).steps(120, 90, 5);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        phone.idle();
        assertEquals("120", today.text(2, R.id.tv_today_steps));
    }

    @Test
    public void aRingThatMeasuredNothingLeavesTheCardsEmpty() {
        TodayPage today = connect();
        assertNull(new HeartRateRepository().queryLatest());
        // A connected ring that measured nothing gives 0 steps, where no ring at all shows
        // status_unknown.
        assertEquals("0", today.text(2, R.id.tv_today_steps));
        assertEquals(View.VISIBLE, today.card(3).findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(today.activity.getString(R.string.common_no_data_len_3), today.text(8, R.id.secondaryValue));
        assertEquals(today.activity.getString(R.string.status_unknown), today.text(23, R.id.tv_time_left));
        assertEquals(today.activity.getString(R.string.status_unknown), today.text(9, R.id.tv_time_left));
        assertEquals(today.activity.getString(R.string.status_unknown), today.text(24, R.id.tv_time_left));
    }

    @Test
    public void aGoMoreRingAsksTheLicenceServerForItsKeyAndIsRefused() {
        phone.ring.goMore(true);
        connect();
        assertTrue(GoMoreSettings.isGoMoreSupported());

        List<StandInRequest> asked = new ArrayList<>();
        // SERVER is static and shared, so requests are matched by this ring's euid and other
        // tests' requests do not count.
        for (StandInRequest request : TestRingApplication.SERVER.received("/api/tool/create-pkey")) {
            if (phone.ring.euid().equals(request.form.get("euid"))) {
                asked.add(request);
            }
        }
        assertEquals(1, asked.size());
        assertEquals("rigel.example", asked.get(0).host);
        // Refused: the app holds no key and writes none to the ring.
        assertFalse(GoMoreSettings.hasGoMoreKey());
        assertTrue(phone.ring.frames(7, 3).isEmpty());
    }

    @Test
    public void theMeasureButtonOfACardShowsTheRingsReading() {
        phone.ring.measureResult(StandInRing.HEART_RATE, 81);
        TodayPage today = connect();
        // The ring reports its battery, which the measure button checks.
        phone.ring.setBattery(79);
        phone.idle();

        today.card(8).findViewById(R.id.fl_measure).performClick();
        // The first measurement asks the user to wear the ring first.
        ShadowActivity.IntentForResult reminder = shadowOf(today.activity).getNextStartedActivityForResult();
        assertEquals(WearReminderActivity.class.getName(), reminder.intent.getComponent().getClassName());
        // The reminder comes first: no heart rate frame reaches the ring until it returns
        // RESULT_OK.
        assertTrue(phone.ring.frames(1, StandInRing.HEART_RATE).isEmpty());
        shadowOf(today.activity).receiveResult(reminder.intent, Activity.RESULT_OK, new Intent());
        phone.idle();

        assertEquals(1, phone.ring.frames(1, StandInRing.HEART_RATE).get(0).at(0));
        // The ring's 81 reaches both the card and the database.
        assertEquals("81", today.text(8, R.id.secondaryValue));
        assertEquals(81, (int) new HeartRateRepository().queryLatest().getHeartRate());
    }
}
