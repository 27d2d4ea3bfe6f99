package com.dravelio.ring.health.workout.gps;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;

import app.notification.NotifyManager;
import app.prefs.ScreenStateSettings;
import logging.Logger;

/**
 * Runs in the foreground for as long as a workout is recorded, started by the workout screens when
 * the session begins and stopped when it ends. Its notification keeps the app, and with it the
 * location updates of the GPS workout screen, running while the screen is off or the app is in
 * the background. It also follows the screen: every screen on, screen off and unlock is stored as
 * the screen state and posted to the workout screen, which restarts location updates on them.
 */
public class GPSTrainingService extends Service {
    private static final String CHANNEL_ID = "gps_training";
    /**
     * The same id is used for the builder and for startForeground.
     */
    private static final int NOTIFICATION_ID = 1001;

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onScreenAction(intent.getAction());
        }
    };

    public static void start(Context context) {
        // A service started this way must call startForeground within a few seconds;
        // onStartCommand does so at once.
        ContextCompat.startForegroundService(context, new Intent(context, GPSTrainingService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, GPSTrainingService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime, so the receiver
        // lives with the service instance.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("GPSTrainingService start");
        // Runs on every start command, including a sticky restart; posting with the same id
        // replaces the notification instead of adding a second.
        startForeground(NOTIFICATION_ID, buildNotification());
        // If the system kills the service it is recreated with a null intent; the intent is never
        // read here, so that is harmless.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.info("GPSTrainingService stop");
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        // true removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; it cannot be bound.
        return null;
    }

    private void onScreenAction(String action) {
        // Stored before posting, so an observer that reads the settings already sees the new
        // state.
        ScreenStateSettings.setScreenState(action);
        // postValue keeps only the latest pending value, so a quick off then on may reach
        // observers as the "on" alone.
        RingApplication.eventViewModel.screenActionLiveData.postValue(action);
    }

    private Notification buildNotification() {
        return NotifyManager.getInstance(this).builder(NOTIFICATION_ID)
                .channel(CHANNEL_ID, getString(R.string.gps_training_channel_name))
                .smallIcon(R.mipmap.ic_launcher)
                .title(getString(R.string.app_name))
                .content(getString(R.string.gps_training_notification_text))
                .ongoing(true)
                .show();
    }
}
