package com.dravelio.ring.common.ble.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import logging.Logger;

/**
 * Follows the phone's language while the main screen has it registered: a change asks the
 * screens to write their dates and greetings again.
 */
public class LocaleChangeReceiver extends BroadcastReceiver {

    private static final LocaleChangeReceiver INSTANCE = new LocaleChangeReceiver();

    public static void register(Context context) {
        context.registerReceiver(INSTANCE, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("locale changed");
        RingApplication.eventViewModel.dateChanged.postValue(true);
    }
}
