/*
 * Keeps the screen-off setting as a stored time plus an enable flag. Converts between positions in
 * SCREEN_OFF_MINUTES (5 to 30 in steps of 5) and byte values for the device. clearScreenOff
 * removes both keys, after which the time reads 0 and the flag reads false.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class ScreenOffSettings {

    private static final int[] SCREEN_OFF_MINUTES = {5, 10, 15, 20, 25, 30};

    public static void clearScreenOff() {
        PreferenceStore.getInstance().remove("is_display_off_screen_time");
        PreferenceStore.getInstance().remove("is_display_screen_enable");
    }

    public static int getScreenOffTime() {
        return PreferenceStore.getInstance().getInt("is_display_off_screen_time", 0);
    }

    /**
     * For example, index 3 gives 20; an index outside 0 to 5 gives 0.
     */
    public static byte screenOffTimeByte(int screenOffTimeIndex) {
        int minute = 0;
        if (screenOffTimeIndex >= 0 && screenOffTimeIndex < SCREEN_OFF_MINUTES.length) {
            minute = SCREEN_OFF_MINUTES[screenOffTimeIndex];
        }

        return toByte(minute);
    }

    /**
     * A time not in the table maps to position 0, the 5-minute entry. The 0 read from an unset key
     * maps there too.
     */
    public static int screenOffIndex(int screenOffTime) {

        for (int i = 0; i < SCREEN_OFF_MINUTES.length; i++) {
            if (SCREEN_OFF_MINUTES[i] == screenOffTime) {
                return i;
            }
        }

        return 0;
    }

    public static byte toByte(int minutes) {
        return (byte) (minutes & 0xff);
    }

    public static boolean isScreenEnabled() {
        return PreferenceStore.getInstance().getBoolean("is_display_screen_enable", false);
    }

    public static void setScreenOffTime(int time) {
        PreferenceStore.getInstance().putInt("is_display_off_screen_time", time);
    }

    public static void setScreenEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("is_display_screen_enable", enabled);
    }
}
