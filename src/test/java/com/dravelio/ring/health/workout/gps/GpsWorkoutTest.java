package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import app.dao.WorkOutRecordsDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A GPS run without the ring: without Google Play services it opens on the AMap screen, which
 * records the phone's fixes into a route, and the saved run opens on its statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsWorkoutTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers();

    @Test
    public void aRunIsRecordedFromTheFixesAndShownOnItsStatistics() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand, so the run screen asks for nothing and starts listening for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        // Simulated fixes reach listeners only while location and the GPS provider are enabled.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // As the first-run profile records it.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);

        GpsWorkOutReminderActivity reminder = Robolectric.buildActivity(GpsWorkOutReminderActivity.class,
                GpsWorkOutReminderActivity.createIntent(app, WorkOutTrainingType.GPS_RUNNING.getValue())).setup().get();
        reminder.findViewById(R.id.btn_ok).performClick();
        Intent training = shadowOf(reminder).getNextStartedActivity();
        assertEquals(GpsAMapWorkoutActivity.class.getName(), training.getComponent().getClassName());
        GpsAMapWorkoutActivity run = Robolectric.buildActivity(GpsAMapWorkoutActivity.class, training).setup().get();
        // The countdown waits; the runner starts at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        run.findViewById(R.id.btn_training_start).performClick();
        run.findViewById(R.id.tvStartNow).performClick();

        // A fix every 2 s, as the screen asks, for 62 s: each 6 m north of the last at 3 m/s.
        for (int fixes = 0; fixes <= 31; fixes++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // One degree of latitude is about 111,195 m (6,371 km × π / 180), so 6 / 111195
            // degrees is 6 m north.
            fix.setLatitude(31.2 + fixes * 6 / 111195.0);
            fix.setLongitude(121.4);
            fix.setAccuracy(5);
            fix.setSpeed(3);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            gps.simulateLocation(fix);
            // The workout's clock is a timer of its own.
            Thread.sleep(2000);
            // Moves the looper clock by the same 2 s the thread slept.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        // Pace at 3 m/s: 1000 m / 3 m/s = 333 s per kilometre, shown as 05:33.
        assertEquals("05:33", ((TextView) run.findViewById(R.id.tv_training_detail_2)).getText().toString());
        // The runner pauses: the button then offers to resume, the end button shows in place of
        // the screen lock, the stored run is marked paused and its clock stands still.
        TextView pause = run.findViewById(R.id.btn_training_pause);
        assertEquals(run.getString(R.string.workout_pause), pause.getText().toString());
        pause.performClick();
        assertEquals(run.getString(R.string.workout_resume), pause.getText().toString());
        assertEquals(View.VISIBLE, run.findViewById(R.id.btn_training_end).getVisibility());
        assertEquals(View.GONE, run.findViewById(R.id.btn_screen_lock).getVisibility());
        // State 2 is a paused workout. It is stored in the record the run keeps updating.
        assertEquals(2, (int) new WorkOutRecordsDao().findLatest().getTrainingState());
        TextView clock = run.findViewById(R.id.tv_training_detail_1);
        String pausedAt = clock.getText().toString();
        // A real 2 s passes, so a running clock would have moved.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(pausedAt, clock.getText().toString());
        run.findViewById(R.id.btn_training_end).performClick();
        // Without the ring the run is kept once that is acknowledged.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        List<WorkOutRecordsEntity> records = new WorkOutRecordsDao().findAll();
        // One run gives one record: pausing and ending update the same row.
        assertEquals(1, records.size());
        WorkOutRecordsEntity record = records.get(0);
        assertEquals(186, record.getDistance(), 1.0);
        // Only a lower bound, because the real-time sleeps make the exact count vary.
        assertTrue(record.getTrainingSeconds() >= 61);
        Intent statistics = shadowOf(run).getNextStartedActivity();
        assertEquals(GpsAMapWorkoutStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        GpsAMapWorkoutStatisticsActivity shown = Robolectric.buildActivity(GpsAMapWorkoutStatisticsActivity.class, statistics).setup().get();
        // 186 m is shown in kilometres to two places.
        assertEquals("0.19", ((TextView) shown.findViewById(R.id.tvDistanceValue)).getText().toString());
    }
}
