/*
 * Stores the low-battery reminder switch in PreferenceStore.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class LowBatteryReminder {

    public static void setLowBatteryReminder(boolean state) {
        PreferenceStore.getInstance().putBoolean("low_battery_reminder", state);
    }

    public static boolean isLowBatteryReminderEnabled() {
        // Defaults to true, so the reminder is on until switched off, and clearLowBatteryReminder
        // turns it back on by removing the key.
        return PreferenceStore.getInstance().getBoolean("low_battery_reminder", true);
    }

    public static void clearLowBatteryReminder() {
        PreferenceStore.getInstance().remove("low_battery_reminder");
    }

}
