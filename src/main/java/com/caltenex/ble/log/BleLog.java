/*
 * Sends debug, error and info messages to an installed Logger, or to Android's Log under a fixed
 * tag when none is set. Nothing is written unless isPrint is true, and null messages are dropped.
 */
package com.caltenex.ble.log;

import android.util.Log;

public final class BleLog {
    private static final String DEFAULT_TAG = "DraveLio";

    /**
     * Defaults to false, so nothing is logged until a caller sets this.
     */
    public static boolean isPrint = false;

    /**
     * When non-null, this takes every message in place of android.util.Log.
     */
    public static Logger logger = null;

    private BleLog() {

    }

    public static void d(Object info) {
        if (isPrint && null != info) {
            if (null != logger) {
                logger.d(info.toString());
            } else {
                Log.d(DEFAULT_TAG, info.toString());
            }
        }
    }

    public static void e(Object info) {
        if (isPrint && null != info) {
            if (null != logger) {
                logger.e(info.toString());
            } else {
                Log.e(DEFAULT_TAG, info.toString());
            }
        }
    }

    public static void i(Object info) {
        if (isPrint && null != info) {
            if (null != logger) {
                logger.i(info.toString());
            } else {
                Log.i(DEFAULT_TAG, info.toString());
            }
        }
    }
}
