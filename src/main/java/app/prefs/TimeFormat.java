package app.prefs;

import android.content.Context;
import android.text.format.DateFormat;
import app.temperature.PreferenceStore;

/**
 * Stored value -1, meaning unset, falls back to the phone setting mapped as 24-hour to 1.
 */
public abstract class TimeFormat {

    /**
     * band time system; falls back to the phone's setting when nothing is stored.
     */
    public static int getTimeSystem(Context context) {
        int timeSystem = PreferenceStore.getInstance().getInt("band_time_system", -1);

        if (-1 == timeSystem) {
            timeSystem = DateFormat.is24HourFormat(context) ? 1 : 0;
        }
        return timeSystem;
    }

    /**
     * Returns true when the system is 0, while the phone fallback maps 24-hour to 1, so the two
     * mappings disagree.
     */
    public static boolean is24HourFormat(Context context) {
        return getTimeSystem(context) == 0;
    }

}
