package app.prefs;

import android.content.Context;
import android.text.format.DateFormat;
import app.temperature.PreferenceStore;

/**
 * Stored value -1, meaning unset, falls back to the phone setting: 0 for 24-hour, 1 for 12-hour.
 */
public abstract class TimeFormat {

    /**
     * band time system; falls back to the phone's setting when nothing is stored.
     */
    public static int getTimeSystem(Context context) {
        int timeSystem = PreferenceStore.getInstance().getInt("band_time_system", -1);

        if (-1 == timeSystem) {
            timeSystem = DateFormat.is24HourFormat(context) ? 0 : 1;
        }
        return timeSystem;
    }

    /**
     * Returns true when the system is 0, the 24-hour one.
     */
    public static boolean is24HourFormat(Context context) {
        return getTimeSystem(context) == 0;
    }

}
