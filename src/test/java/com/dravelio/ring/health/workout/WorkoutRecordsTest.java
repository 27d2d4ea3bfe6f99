/*
 * Seeds workout rows through WorkOutRecordsDao, drives the record, detected-workout and Today
 * screens with Robolectric, then checks both the views and the rows read back. Every test runs
 * under the TrampolineSchedulers rule. Started screens are not launched by Robolectric: the test
 * takes the recorded intent and builds that activity itself, so the intent's extras reach the new
 * screen. detectedRun is public and static, so code outside this class can seed the same detected
 * run. openDetected hands that run's start to the detected screen as its "timeStamp" extra.
 */
package com.dravelio.ring.health.workout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.dao.WorkOutRecordsDao;
import app.listener.TrainingListener;
import app.prefs.BandElectricitySettings;
import android.view.View.MeasureSpec;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import static com.dravelio.ring.health.StatisticsScreens.earlierToday;
import static com.dravelio.ring.health.StatisticsScreens.reopen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Workout records: a saved record is listed and opens its details screen; a workout the ring
 * detected is confirmed or dismissed on its screen; a low ring battery keeps a workout from
 * starting.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRecordsTest {

    /**
     * Applied around every test in this class; its effect is whatever TrampolineSchedulers
     * defines.
     */
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers();

    @Test
    public void savedRecordIsListedAndOpensItsDetails() {
        // A start earlier today is why the list's group header is expected to read "Today".
        long start = earlierToday().getTime();
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setRawTime(start);
        record.setStartDate(new Date(start));
        // 1,830,000 ms is 1830 s, matching the training seconds; that is 30.5 minutes, and the
        // duration check below expects the list to show 31 min.
        record.setEndDate(new Date(start + 1_830_000L));
        record.setTrainingSeconds(1830);
        record.setCalories(215f);
        record.setHeartRate(128);
        record.setStep(3100);
        record.setDistance(0);
        // YOGA is what makes both the list row and the details toolbar read "Yoga".
        record.setTrainingType(WorkOutTrainingType.YOGA.getValue());
        // 0 is the state the other workout tests expect once a workout has ended.
        record.setTrainingState(0);
        new WorkOutRecordsDao().insert(record);

        Activity records = Robolectric.buildActivity(WorkOutRecordsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // The RecyclerView only creates and binds its rows once it is measured and laid out.
        // Without these calls, the findViewById lookups below would find no row views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        // findViewById returns the first match inside the list, so these checks read the header
        // and the first record.
        assertEquals("Today", ((TextView) list.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("Yoga", ((TextView) list.findViewById(R.id.workout_name)).getText().toString());
        assertEquals("31" + records.getString(R.string.min),
                ((TextView) list.findViewById(R.id.workout_duration)).getText().toString());

        list.findViewById(R.id.ll_root).performClick();
        // The click only records the intent, and the details screen is then built from that same
        // intent.
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(PopularWorkOutDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(PopularWorkOutDetailsActivity.class, next).setup().get();
        TextView title = details.findViewById(R.id.tv_toolbar_title);
        assertEquals("Yoga", title.getText().toString());
    }

    @Test
    public void aWorkoutTheRingEndsWithinAMinuteIsDropped() {
        // A run started from the phone and still in progress in its record.
        long start = earlierToday().getTime();
        WorkOutRecordsEntity running = new WorkOutRecordsEntity();
        running.setRawTime(start);
        running.setStartDate(new Date(start));
        running.setTrainingType(WorkOutTrainingType.RUNNING.getValue());
        // State 1 marks the record as still in progress, which the paused state 2 checked
        // elsewhere distinguishes from.
        running.setTrainingState(1);
        running.setTrainingSeconds(0);
        running.setStep(0);
        running.setDistance(0);
        running.setCalories(0f);
        new WorkOutRecordsDao().insert(running);

        // With the records list open, the ring reports the run ended after 40 seconds.
        Robolectric.buildActivity(WorkOutRecordsActivity.class).setup();
        CRPTrainingInfo ended = new CRPTrainingInfo();
        ended.setType(WorkOutTrainingType.RUNNING.getValue());
        // Both start times equal the record's start, the key findByStartTime looks up below.
        ended.setRawStartTime(start);
        ended.setStartTime(start);
        ended.setEndTime(start + 40_000L);
        // 40 s of valid time, under the minute the test name sets. The assertion expects the row
        // to be gone altogether, not just marked.
        ended.setValidTime(40);
        // The listener is called directly with the ended workout; no ring connection takes part.
        new TrainingListener().onTrainingChange(ended);
        assertNull(new WorkOutRecordsDao().findByStartTime(start));
    }

    /** A running workout of 30 minutes and 3600 steps the ring detected 20 minutes ago. */
    public static long detectedRun() {
        // 3,000,000 ms is 50 minutes ago. With a 30-minute run, it ended 20 minutes ago, as the
        // comment above says.
        return detectedRun(3_000_000L);
    }

    public static long detectedRun(long agoMillis) {
        // Dropping the milliseconds gives a whole-second start, e.g. 1,234,567 becomes 1,234,000.
        // The confirm test compares the saved start date against this exact value.
        long start = (System.currentTimeMillis() - agoMillis) / 1000 * 1000;
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setRawTime(start);
        record.setTimeStamp(start);
        record.setStartDate(new Date(start));
        record.setEndDate(new Date(start + 1_800_000L));
        record.setCalories(180f);
        record.setStep(3600);
        record.setTrainingType(WorkOutTrainingType.RUNNING.getValue());
        // Detected with saveType 0. Confirming is expected to turn saveType into 2 and dismissing
        // into 1.
        record.setIsDetected(true);
        record.setSaveType(0);
        record.setTrainingState(0);
        new WorkOutRecordsDao().insert(record);
        return start;
    }

    private static Activity openDetected(long start) {
        // The extra carries the start time, which is also stored as the record's timeStamp.
        Intent intent = new Intent().putExtra("timeStamp", start);
        return Robolectric.buildActivity(DetectedActivity.class, intent).setup().get();
    }

    @Test
    public void confirmingADetectedWorkoutSavesItWithItsIntensity() {
        long start = detectedRun();
        // The main screen is built first so that reopen has a main activity to bring back after
        // the detected screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity detected = openDetected(start);
        // 1,800,000 ms divided by 60,000 gives the 30 minutes shown.
        assertEquals("30", ((TextView) detected.findViewById(R.id.tv_total_times)).getText().toString());
        assertEquals("High", ((TextView) detected.findViewById(R.id.tv_medium)).getText().toString());

        detected.findViewById(R.id.tv_confirm).performClick();
        WorkOutRecordsEntity saved = new WorkOutRecordsDao().findByStartTime(start);
        // Confirming keeps the same row, found by the same start, and records the intensity the
        // screen showed.
        assertEquals(Integer.valueOf(2), saved.getSaveType());
        assertEquals("High", saved.getIntensity());
        assertEquals(start, saved.getStartDate().getTime());
        // The one main screen comes back with Today, and the edit screen above it goes.
        reopen(detected, main);
        assertEquals(R.id.navigation_today, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void dismissingADetectedWorkoutAsksThenDropsIt() {
        long start = detectedRun();
        Activity detected = openDetected(start);
        detected.findViewById(R.id.tv_delete).performClick();
        // Deleting first shows a confirmation dialog; the click goes to that dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Dismissing marks the row with saveType 1 rather than removing it, since it is still
        // found.
        assertEquals(Integer.valueOf(1), new WorkOutRecordsDao().findByStartTime(start).getSaveType());
        assertTrue(detected.isFinishing());
    }

    /** Taps Today's start-workout button and returns the screen it opened, or null. */
    private static Intent tapStartWorkout() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // An exact 1080 by 20000 size lays out the whole Today page, so the start button exists
        // even when it sits far down.
        decor.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 20000);
        ShadowLooper.idleMainLooper();
        // Earlier starts from building the main screen are cleared, so the intent returned comes
        // only from this tap.
        shadowOf(main).clearNextStartedActivities();
        decor.findViewById(R.id.ll_start_workout).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aLowRingBatteryRefusesToStartAWorkout() {
        // At 20 the tap starts nothing and shows a dialog; at 80 it opens the workout list. The
        // limit lies somewhere between those two values.
        BandElectricitySettings.setBandElectricity(20);
        assertEquals(null, tapStartWorkout());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        BandElectricitySettings.setBandElectricity(80);
        assertEquals(WorkoutListSelectActivity.class.getName(), tapStartWorkout().getComponent().getClassName());
    }
}
