/*
 * Callers build the intent with createIntent, or with one of the two helpers that add the extra
 * their dialog needs. onCreate reads the reminder kind back, builds the matching dialog and ties
 * finish to its dismissal.
 */
package com.dravelio.ring;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.caltenex.ble.conn.type.CRPGoalsType;

import app.ui.dialog.BatteryReminderDialog;
import app.ui.dialog.DailyGoalsDialog;
import app.ui.dialog.HrReminderDialog;
import app.ui.dialog.SedentaryReminderDialog;

/**
 * Empty see-through screen that hosts one reminder dialog (goal reached, low battery, sedentary,
 * workout heart rate) when the app has no started activity to show it over, also over the lock
 * screen. It closes with its dialog.
 */
public class ReminderDialogActivity extends Activity {

    /**
     * These are the values of EXTRA_REMINDER that createDialog switches on.
     */
    public static final int REMINDER_GOALS = 0;
    public static final int REMINDER_LOW_BATTERY = 1;
    public static final int REMINDER_SEDENTARY = 2;
    public static final int REMINDER_HEART_RATE = 3;

    private static final String EXTRA_REMINDER = "extra_reminder";
    private static final String EXTRA_GOALS_TYPE = "extra_goals_type";
    private static final String EXTRA_HEART_RATE = "extra_heart_rate";

    /**
     * Started from the application context, so the intent opens a new task.
     */
    public static Intent createIntent(Context context, int reminder) {
        Intent intent = new Intent(context, ReminderDialogActivity.class);
        intent.putExtra(EXTRA_REMINDER, reminder);
        // Low-battery and sedentary reminders need no extra and use this method directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createGoalsIntent(Context context, CRPGoalsType goalsType) {
        return createIntent(context, REMINDER_GOALS).putExtra(EXTRA_GOALS_TYPE, goalsType);
    }

    public static Intent createHeartRateIntent(Context context, int heartRate) {
        return createIntent(context, REMINDER_HEART_RATE).putExtra(EXTRA_HEART_RATE, heartRate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With FLAG_SHOW_WHEN_LOCKED the window can appear over the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        Dialog dialog = createDialog(getIntent());
        // Finishing on dismiss closes this host however the dialog is closed, whether by a button,
        // the back key or an outside touch.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    private Dialog createDialog(Intent intent) {
        // A missing extra defaults to REMINDER_GOALS, and any value not listed also reaches
        // default. For example, a reminder of 7 shows DailyGoalsDialog.
        switch (intent.getIntExtra(EXTRA_REMINDER, REMINDER_GOALS)) {
            case REMINDER_LOW_BATTERY:
                return new BatteryReminderDialog(this);
            case REMINDER_SEDENTARY:
                return new SedentaryReminderDialog(this);
            case REMINDER_HEART_RATE:
                // Without the heart-rate extra, 0 is passed.
                return new HrReminderDialog(this, intent.getIntExtra(EXTRA_HEART_RATE, 0));
            default:
                // Without the goals extra, getSerializableExtra returns null and the dialog
                // receives null.
                return new DailyGoalsDialog(this, (CRPGoalsType) intent.getSerializableExtra(EXTRA_GOALS_TYPE));
        }
    }
}
