/*
 * Starts the application and SplashActivity under Robolectric, with RxJava's computation scheduler
 * swapped for a TestScheduler so timed work on it runs only when the test moves that clock.
 * startSplash checks that nothing opens before 800 ms of virtual time, then returns the intent the
 * splash started and checks that the splash is finishing. The two tests differ only in the
 * "first_open_app" preference, which picks the screen that opens.
 */
package com.dravelio.ring;

import android.app.Activity;
import android.content.Intent;

import com.dravelio.ring.user.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

import app.temperature.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does: the application, then the launcher's SplashActivity; prints
 * which screen it then opens. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation scheduler the app asks for becomes this one clock, so virtual time
        // decides when delayed work runs.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Restores the default handlers so later tests in the same process do not get this test's
        // clock.
        RxJavaPlugins.reset();
    }

    private Intent startSplash() {
        assertTrue(RingApplication.getAppContext() instanceof RingApplication);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started yet, which shows that the move on waits for the virtual clock and
        // not for setup.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        // The TestScheduler runs every task due within these 800 ms, including the one that starts
        // the next screen.
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        System.out.println("Opened: " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void firstStartOpensTheProfile() {
        Intent next = startSplash();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("form_splash", false));
    }

    @Test
    public void laterStartsOpenTheMainScreen() {
        // With this set to false the splash takes the branch for a later start.
        PreferenceStore.getInstance().putBoolean("first_open_app", false);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
