/*
 * Drives MainActivity against the phone rule's ring and checks which alert dialog appears: low
 * battery, the reminder to move, or the step goal reached. A last test checks that, once no
 * activity is open, the same reminder starts ReminderDialogActivity instead.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.ReminderDialogActivity;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.GoalsSettings;
import app.ui.dialog.BatteryReminderDialog;
import app.ui.dialog.DailyGoalsDialog;
import app.ui.dialog.SedentaryReminderDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app alerts raised by the ring: shown over the screen in front, or in a screen of their own
 * when none is open.
 */
@RunWith(RobolectricTestRunner.class)
public class RingAlertsTest {

    /**
     * Order 0 makes the scheduler rule the outer one, so its schedulers are in place before the
     * phone rule binds.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Binds the ring, then creates, starts and resumes MainActivity. It then idles the phone rule
     * so the work started on connecting has run before the test acts.
     */
    private ActivityController<MainActivity> connected() {
        phone.bind();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        phone.idle();
        return main;
    }

    private static void assertShown(Class<? extends Dialog> alert) {
        // Only the newest dialog is checked, so an alert that was shown and then covered by
        // another would not pass.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(alert.isInstance(shown));
        assertTrue(shown.isShowing());
    }

    @Test
    public void aLowRingBatteryIsShown() {
        connected();
        phone.ring.setBattery(3);
        phone.idle();

        assertShown(BatteryReminderDialog.class);
    }

    @Test
    public void theRingsReminderToMoveIsShown() {
        connected();
        phone.ring.sendFrame(3, 10);
        phone.idle();

        assertShown(SedentaryReminderDialog.class);
    }

    @Test
    public void aStepGoalReachedTodayIsShown() {
        // The day's steps are set 500 over the goal before connecting, so the sync that runs on
        // connecting finds the goal already reached.
        phone.ring.day(0).steps(GoalsSettings.getCurrentStepsGoal() + 500, 6000, 100);
        connected();

        assertShown(DailyGoalsDialog.class);
    }

    @Test
    public void withNoScreenOpenTheAlertOpensItsOwn() {
        connected().pause().stop().destroy();
        // Clears any activity starts already recorded, so the next one read must come from the
        // reminder.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        phone.ring.sendFrame(3, 10);
        phone.idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReminderDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ReminderDialogActivity.REMINDER_SEDENTARY, next.getIntExtra("extra_reminder", -1));
    }
}
