/*
 * Holds the GoMore flags and type in PreferenceStore, and checks whether a stored
 * closed_clock_time still falls on today.
 */
package app.prefs;

import app.temperature.PreferenceStore;

import app.util.DateUtils;

import java.util.Date;

public abstract class GoMoreSettings {

    /**
     * Removes only the support and key flags; gomore_type keeps its stored value.
     */
    public static void clearGoMore() {
        PreferenceStore.getInstance().remove("support_gomore");
        PreferenceStore.getInstance().remove("has_gomore_key");
    }

    public static boolean hasGoMoreKey() {
        return PreferenceStore.getInstance().getBoolean("has_gomore_key", false);
    }

    public static boolean isGoMoreSupported() {
        return PreferenceStore.getInstance().getBoolean("support_gomore", false);
    }

    public static int getGoMoreType() {
        // Reads as 1 when nothing is stored.
        return PreferenceStore.getInstance().getInt("gomore_type", 1);
    }

    public static void setGoMoreType(int goMoreType) {
        PreferenceStore.getInstance().putInt("gomore_type", goMoreType);
    }

    public static void setHasGoMoreKey(boolean hasKey) {
        PreferenceStore.getInstance().putBoolean("has_gomore_key", hasKey);
    }

    public static void setGoMoreSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("support_gomore", supported);
    }

    /**
     * With no stored time the value 0 is a date far in the past, so the result is true. It is
     * false only when the stored time falls on the current day according to DateUtils.isSameDay.
     */
    public static boolean isClosedClockStale() {
        long closedClockTime = PreferenceStore.getInstance().getLong("closed_clock_time", 0L);
        return !DateUtils.isSameDay(new Date(closedClockTime), new Date(System.currentTimeMillis()));
    }

}
