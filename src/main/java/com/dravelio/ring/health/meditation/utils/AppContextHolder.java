/*
 * Holds one process-wide Context set through setAppContext and returns its application context;
 * calling getAppContext before any set throws a NullPointerException.
 */
package com.dravelio.ring.health.meditation.utils;

import android.content.Context;

public abstract class AppContextHolder {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    public static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }
}
