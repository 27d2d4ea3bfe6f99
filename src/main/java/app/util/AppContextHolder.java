/*
 * Process-wide static slots for a Context and an app tag; each getter returns null until its
 * setter runs, and AppPreferences reads the context.
 */
package app.util;

import android.content.Context;

public abstract class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    private static String appTag;
    public static void setAppTag(String tag) {
        appTag = tag;
    }
    public static String getAppTag() {
        return appTag;
    }

}
