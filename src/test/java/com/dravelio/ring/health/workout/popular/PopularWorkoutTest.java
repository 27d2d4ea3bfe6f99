package com.dravelio.ring.health.workout.popular;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.TodayPage;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutListSelectAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dao.BandDataItem;
import app.dao.WorkOutRecordsDao;
import app.temperature.PreferenceStore;
import app.ui.dialog.HrReminderDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.ring.RingFrame;
import standin.ring.StandInRing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A workout from Today's start button: picked from the ring's workout types, run on the ring
 * (start, pause, resume, end) with the ring's heart rate and steps, ended through the end
 * dialog, saved and shown on the details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularWorkoutTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /** The screen an activity started, built as Android would. */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started screen's class is resolved by name, hence the unchecked cast.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps a workout button, as far from the last tap as its debounce (600 ms) needs. */
    private void tap(Activity workout, int id) throws InterruptedException {
        // Real time has to pass for the debounce, so every tap costs the test 600 ms.
        Thread.sleep(600);
        workout.findViewById(id).performClick();
        phone.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ActivityController<PopularWorkoutActivity> run;

    /** A run left going is closed, which stops its clock's timer. */
    @After
    public void closeRun() {
        if (run != null) {
            // The controller must go through pause and stop before destroy.
            run.pause().stop().destroy();
        }
    }

    /** A run opened straight on the workout screen, past its countdown, on the bound ring. */
    private ActivityController<PopularWorkoutActivity> startRun() {
        TestScheduler countdown = new TestScheduler();
        // The countdown runs on the computation scheduler, which this replaces, so it moves only
        // when advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> countdown);
        phone.bind();
        TodayPage.open();
        phone.idle();
        run = Robolectric.buildActivity(PopularWorkoutActivity.class,
                PopularWorkoutActivity.createIntent(RuntimeEnvironment.getApplication(), CRPGoalsType.NOT_GOALS, 0,
                        WorkOutTrainingType.RUNNING.getValue(), 0)).setup();
        // Advancing 5 s carries the run past its countdown, after which the ring must report
        // running.
        countdown.advanceTimeBy(5, TimeUnit.SECONDS);
        phone.idle();
        assertEquals(StandInRing.TRAINING_RUNNING, phone.ring.trainingState());
        return run;
    }

    @Test
    public void aWorkoutFromTodayRunsOnTheRingAndIsSaved() throws Exception {
        // The countdown before the workout runs on this clock.
        TestScheduler countdown = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> countdown);
        phone.bind();
        TodayPage today = TodayPage.open();
        phone.idle();
        // The ring reports its battery, which the start button checks.
        phone.ring.setBattery(80);
        phone.idle();
        today.list().findViewById(R.id.ll_start_workout).performClick();

        Activity list = next(today.activity).get();
        phone.idle();
        RecyclerView types = list.findViewById(R.id.rcv_workout);
        types.measure(0, 0);
        // A tall layout gives all six types a view, and position 1 is RUNNING.
        types.layout(0, 0, 1080, 5000);
        List<WorkOutTrainingType> offered = new ArrayList<>();
        ((WorkoutListSelectAdapter) types.getAdapter()).getData().forEach(item -> offered.add(item.getTrainingType()));
        assertEquals(Arrays.asList(WorkOutTrainingType.WALKING, WorkOutTrainingType.RUNNING, WorkOutTrainingType.CYCLING,
                WorkOutTrainingType.YOGA, WorkOutTrainingType.FITNESS, WorkOutTrainingType.FREE_TRAINING), offered);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The pick leads through the wear reminder and the prepare screen to the workout.
        Activity wearReminder = next(list).get();
        wearReminder.findViewById(R.id.btn_ok).performClick();
        Activity prepare = next(wearReminder).get();
        prepare.findViewById(R.id.tv_start).performClick();
        ActivityController<? extends Activity> screen = next(prepare);

        countdown.advanceTimeBy(5, TimeUnit.SECONDS);
        phone.idle();
        assertEquals(StandInRing.TRAINING_RUNNING, phone.ring.trainingState());
        assertEquals(WorkOutTrainingType.RUNNING.getValue(), phone.ring.trainingType());

        // These are the 500 steps, 400 distance and 30 calories the saved record is checked for
        // below.
        phone.ring.walk(500, 400, 30);
        phone.ring.sendTrainingHeartRate(128);
        phone.idle();
        Activity workout = screen.get();
        assertEquals("500", text(workout, R.id.tvWorkoutDataThreeValue));
        assertEquals("128", text(workout, R.id.tvWorkoutDataFourValue));
        // With the heart-rate alert switched on, a rate past it warns.
        BandDataItem settings = new BandDataItem();
        HeartRateAlertEntity alert = settings.getHeartRateAlert();
        alert.setEnable(true);
        settings.saveHeartRateAlert(alert);
        // A rate equal to the alert's value already warns.
        phone.ring.sendTrainingHeartRate(alert.getHr());
        phone.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HrReminderDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tap(workout, R.id.tvPause);
        assertEquals(StandInRing.TRAINING_PAUSED, phone.ring.trainingState());
        tap(workout, R.id.tvContinue);
        assertEquals(StandInRing.TRAINING_RUNNING, phone.ring.trainingState());
        // The run ends paused, which the record shows as state 2.
        tap(workout, R.id.tvPause);

        // The workout counts the phone's wall clock, which the test does not move: its stored
        // record is made 70 s long and the screen rebuilt, which resumes it from the record as
        // after Android ended the app.
        WorkOutRecordsDao records = new WorkOutRecordsDao();
        WorkOutRecordsEntity paused = records.findLatest();
        assertEquals(2, (int) paused.getTrainingState());
        // Start and trained time both move by 70 s, so no paused time is counted.
        paused.setStartDate(new Date(paused.getStartDate().getTime() - 70_000L));
        paused.setTrainingSeconds(70);
        records.update(paused);
        workout = screen.recreate().get();
        tap(workout, R.id.tvFinish);
        MaterialDialog end = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the end.
        end.getActionButton(DialogAction.POSITIVE).performClick();
        phone.idle();

        assertEquals(StandInRing.TRAINING_IDLE, phone.ring.trainingState());
        List<Integer> commands = new ArrayList<>();
        // The first byte of each frame the ring received must come in exactly this order.
        for (RingFrame frame : phone.ring.frames(1, 12)) {
            commands.add(frame.at(0));
        }
        assertEquals(List.of(1, 0xfe, 0xfd, 0xfe, 0xff), commands);
        WorkOutRecordsEntity record = records.findLatest();
        assertEquals(WorkOutTrainingType.RUNNING.getValue(), (int) record.getTrainingType());
        assertEquals(0, (int) record.getTrainingState());
        assertEquals(70, (int) record.getTrainingSeconds());
        // The end keeps the start date the resumed record had.
        assertEquals(paused.getStartDate(), record.getStartDate());
        assertEquals(500, (int) record.getStep());
        assertEquals(400, record.getDistance().intValue());
        assertEquals(30f, record.getCalories(), 0f);
        Activity details = next(workout).get();
        assertEquals("Running", text(details, R.id.tv_toolbar_title));

        // Shared from its details, the workout's card is saved to the phone's pictures; the media
        // store's first picture is written to `picture` (Robolectric can't close its file on Java 17).
        PreferenceStore.getInstance().putBoolean("is_image_remind", true);
        details.findViewById(R.id.iv_share).performClick();
        phone.idle();
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The stream must be registered before save is tapped, or the picture is not captured.
        shadowOf(details.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_save).performClick();
        assertTrue(picture.size() > 0);
        assertEquals(details.getString(R.string.share_to_photos_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
    }

    @Test
    public void theHeartRateAlertWarnsAgainOnceTheRateFellBelowItAndRoseAgain() {
        startRun();
        BandDataItem settings = new BandDataItem();
        HeartRateAlertEntity alert = settings.getHeartRateAlert();
        alert.setEnable(true);
        settings.saveHeartRateAlert(alert);
        phone.ring.sendTrainingHeartRate(alert.getHr());
        phone.idle();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof HrReminderDialog);
        reminder.dismiss();

        // Dropping 20 below the alert value re-arms the warning without showing a dialog.
        phone.ring.sendTrainingHeartRate(alert.getHr() - 20);
        phone.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Rising past the value again warns a second time.
        phone.ring.sendTrainingHeartRate(alert.getHr() + 5);
        phone.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pausedTimeIsNotCountedAsTrainingTime() throws Exception {
        ActivityController<PopularWorkoutActivity> screen = startRun();
        tap(screen.get(), R.id.tvPause);
        // The test does not move the phone's wall clock: the stored record is made to start 100 s
        // ago with 70 s trained, so 30 s were paused, and the screen is rebuilt from it.
        WorkOutRecordsDao records = new WorkOutRecordsDao();
        WorkOutRecordsEntity paused = records.findLatest();
        // The start moves back 100 s with 70 s trained, so 30 s count as paused.
        paused.setStartDate(new Date(paused.getStartDate().getTime() - 100_000L));
        paused.setTrainingSeconds(70);
        records.update(paused);
        Activity workout = screen.recreate().get();
        // The workout's clock is a timer of its own: it ticks during the wait, and the ticks run
        // once the runner has continued.
        Thread.sleep(1000);
        // The second spent waiting fell during the pause, so it must not be added.
        tap(workout, R.id.tvContinue);

        assertEquals(1, (int) records.findLatest().getTrainingState());
        // The time stays at 70 s after continuing.
        assertEquals(70, (int) records.findLatest().getTrainingSeconds());
    }
}
