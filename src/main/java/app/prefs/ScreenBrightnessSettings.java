/*
 * Stores the brightness level as an index into BRIGHTNESS_MINUTES (60, 45, 30) and converts it to
 * a one-byte value for the device. An unset level reads as 2, the entry for 30.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class ScreenBrightnessSettings {

    private static final int[] BRIGHTNESS_MINUTES = {60, 45, 30};

    public static void clearScreenBrightness() {
        PreferenceStore.getInstance().remove("is_display_screen_brightness");
    }

    public static int getScreenBrightness() {
        return PreferenceStore.getInstance().getInt("is_display_screen_brightness", 2);
    }

    /**
     * 30 or less gives 2, 31 to 59 gives 1, and 60 or more gives 0. For example, 45 gives 1, the
     * position of 45 in the table.
     */
    public static int levelForMinutes(int minutes) {
        if (minutes <= 30) {
            return 2;
        } else if (minutes < 60) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * An index outside 0 to 2 sends 0.
     */
    public static byte getBrightnessByte(int screenBrightnessIndex) {
        int minute = 0;

        if (screenBrightnessIndex >= 0 && screenBrightnessIndex < BRIGHTNESS_MINUTES.length) {
            minute = BRIGHTNESS_MINUTES[screenBrightnessIndex];
        }

        return toByte(minute);
    }

    /**
     * Keeps the low eight bits, so table values up to 60 pass through unchanged.
     */
    public static byte toByte(int minutesValue) {
        return (byte) (minutesValue & 0xff);
    }

    public static void setScreenBrightness(int screenBrightness) {
        PreferenceStore.getInstance().putInt("is_display_screen_brightness", screenBrightness);
    }
}
