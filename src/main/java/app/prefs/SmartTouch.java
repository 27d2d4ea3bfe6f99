/*
 * Stores whether Smart Touch is supported and the model string that goes with it, as two
 * independent keys.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class SmartTouch {

    private static final String KEY_SMART_TOUCH = "is_smart_touch";     // Smart Touch
    private static final String KEY_SMART_TOUCH_MODEL = "smart_touch_model";     // smart touch model

    public static boolean isSmartTouch() {
        // Absent means false.
        return PreferenceStore.getInstance().getBoolean(KEY_SMART_TOUCH, false);
    }

    public static void setSmartTouch(boolean supported) {
        // Setting support to false does not clear the stored model.
        PreferenceStore.getInstance().putBoolean(KEY_SMART_TOUCH, supported);
    }

    public static String getSmartTouchModel() {
        // An absent model reads as an empty string, not null.
        return PreferenceStore.getInstance().getString(KEY_SMART_TOUCH_MODEL, "");
    }

    public static void setSmartTouchModel(String model) {
        PreferenceStore.getInstance().putString(KEY_SMART_TOUCH_MODEL, model);
    }

}
