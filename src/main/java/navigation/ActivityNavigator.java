package navigation;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.ReminderDialogActivity;
import com.dravelio.ring.RingApplication;

import app.prefs.MeasureState;

/**
 * Screen-level moves that several places share: reminders raised while no activity is started
 * (they open ReminderDialogActivity), the Bluetooth switch-on prompt, and marking a workout screen
 * as running or ended.
 */
public abstract class ActivityNavigator {

    /**
     * The goals dialog shown depends on goalsType; ReminderDialogActivity builds the intent for
     * it.
     */
    public static void startGoalsDialogActivity(Context context, CRPGoalsType goalsType) {
        context.startActivity(ReminderDialogActivity.createGoalsIntent(context, goalsType));
    }

    public static void navigateToLowBattery(Context context) {
        context.startActivity(ReminderDialogActivity.createIntent(context, ReminderDialogActivity.REMINDER_LOW_BATTERY));
    }

    public static void navigateToActivityReminder(Context context) {
        context.startActivity(ReminderDialogActivity.createIntent(context, ReminderDialogActivity.REMINDER_SEDENTARY));
    }

    /**
     * heartRate is the alert threshold that was reached; the dialog names it.
     */
    public static void showHeartRateAlert(Context context, int heartRate) {
        context.startActivity(ReminderDialogActivity.createHeartRateIntent(context, heartRate));
    }

    /**
     * Asks the system to switch Bluetooth on; the user answers in the system dialog.
     */
    public static void showBluetoothTip(Activity activity) {
        // The prompt is started without asking for a result, so the user's answer never comes back
        // to this screen.
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /**
     * A workout of trainingType is running: the cards read the training flag and the workout type
     * is posted to them.
     */
    public static void startTracking(Activity activity, int trainingType) {
        // The flag is set before the type is posted, so a card woken by the post already reads
        // training as on.
        MeasureState.setTraining(true);
        // postValue hands the value to the main thread later, so any thread may call this. A
        // second post before delivery replaces this one.
        RingApplication.eventViewModel.workoutTypeEvent.postValue(trainingType);
    }

    /**
     * The workout screen is left for good.
     */
    public static void stopTracking(Activity activity) {
        // Only the flag is cleared; no workout type is posted, so observers keep the last type
        // they got.
        MeasureState.setTraining(false);
    }

    /**
     * Leaving a screen that was opened on its own (the only screen of its task) opens the main
     * screen, so going back does not leave the app.
     */
    public static void navigateBack(Activity activity) {
        // The screen is never finished here. A screen with another one below it starts nothing,
        // because going back returns to that screen.
        if (activity.isTaskRoot()) {
            activity.startActivity(MainActivity.getCallingIntent(activity));
        }
    }
}
