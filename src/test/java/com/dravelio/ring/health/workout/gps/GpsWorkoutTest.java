package com.dravelio.ring.health.workout.gps;

import android.app.Activity;
import android.content.Intent;

import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * GPS workouts: without Google Play services the workout opens on the AMap screen, which must
 * start (its map and Play services' availability check need the app's manifest entries).
 */
@RunWith(RobolectricTestRunner.class)
public class GpsWorkoutTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers();

    @Test
    public void withoutPlayServicesTheWorkoutOpensOnTheAMapScreen() {
        Intent intent = GpsBaseMapWorkoutActivity.getTrainingIntent(RuntimeEnvironment.getApplication(),
                WorkOutTrainingType.GPS_RUNNING.getValue());
        assertEquals(GpsAMapWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        Activity gps = Robolectric.buildActivity(GpsAMapWorkoutActivity.class, intent).setup().get();
        assertEquals(false, gps.isFinishing());
    }
}
