/*
 * Decides, from the installed version of the com.coloros.calendar package, whether calendar URIs
 * should use that package's authority.
 */
package app.calendar;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import logging.Logger;

public abstract class ColorOsCalendar {

    private static final String[] PROJECTION = new String[]{
            "1",
    };

    public static boolean isNewColorOsCalendar(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays 0 when the package is not installed, so the check below returns false and the
        // default provider is used.
        int versionCode = 0;

        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.coloros.calendar", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Logger.debug("versionCode: " + versionCode);

        int compare = 7001000;
        return compare < versionCode;
    }

    public static final Uri CALENDAR_INSTANCES_URI = Uri.parse("content://com.coloros.calendar/instances/when");

}
