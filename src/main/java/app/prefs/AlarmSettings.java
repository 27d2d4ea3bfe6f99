package app.prefs;

import app.temperature.PreferenceStore;

/**
 * Reads, writes and clears the alarm_enable flag in PreferenceStore; the flag reads false when
 * nothing is stored or after clearAlarmEnable.
 */
public abstract class AlarmSettings {

    public static void clearAlarmEnable() {
        PreferenceStore.getInstance().remove("alarm_enable");
    }

    public static boolean isAlarmEnabled() {
        return PreferenceStore.getInstance().getBoolean("alarm_enable", false);
    }

    public static void setAlarmEnabled(boolean enable) {
        PreferenceStore.getInstance().putBoolean("alarm_enable", enable);
    }
}
