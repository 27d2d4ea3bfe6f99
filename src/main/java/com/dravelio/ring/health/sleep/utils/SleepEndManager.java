/*
 * Sends the band's end-of-sleep command at most once per process, through a lazily created
 * singleton. A call returns early, without setting the flag, while there is no connection or
 * GoMore is unsupported, so a later call can still send. Once the command has gone, later calls
 * only log.
 */
package com.dravelio.ring.health.sleep.utils;

import app.prefs.GoMoreSettings;

import account.AccountManager;

import device.command.BandCommander;

import logging.AppLog;

public class SleepEndManager {
    private SleepEndManager() {
    }

    /**
     * The holder class is loaded on the first getInstance() call, so the instance is created
     * lazily under the JVM's class-initialisation guarantees.
     */
    private static class Holder {
        private static final SleepEndManager INSTANCE = new SleepEndManager();

        static SleepEndManager getInstance2() {
            return INSTANCE;
        }
    }

    public static SleepEndManager getInstance() {
        return Holder.getInstance2();
    }

    private boolean sleepEnded = false;

    public void endSleep() {
        if (sleepEnded) {
            AppLog.info("endSleep 已经结束睡眠");
            return;
        }
        if (!AccountManager.getInstance().isConnected() || !GoMoreSettings.isGoMoreSupported()) {
            return;
        }

        BandCommander.getInstance().sendSleepEnd();
        // Set only after the send call returns, and never reset in this class.
        sleepEnded = true;
    }
}
