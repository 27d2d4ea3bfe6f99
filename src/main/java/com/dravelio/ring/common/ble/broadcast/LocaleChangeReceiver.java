package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import account.AccountManager;
import logging.Logger;

/**
 * Follows the phone's language and date while the main screen has it registered: a change asks
 * the screens to write their dates and greetings again. A date change while no ring is connected
 * is left to TodayFragment's own receiver.
 */
public class LocaleChangeReceiver extends BroadcastReceiver {

    /**
     * One instance, so unregister removes the same object register added, and calls must pair.
     */
    private static final LocaleChangeReceiver INSTANCE = new LocaleChangeReceiver();

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        context.registerReceiver(INSTANCE, filter);
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(intent.getAction());
        // Locale changes always pass. Only a date change without a connected ring stops here.
        if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction()) && !AccountManager.getInstance().isConnected()) {
            return;
        }
        // Always true, so observers must treat each post as an event rather than compare values.
        RingApplication.eventViewModel.dateChanged.postValue(true);
    }
}
