/*
 * Stores whether the sedentary reminder is on; the flag reads false until it is set to true.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class SedentaryReminderSettings {


    public static boolean isSedentaryReminderEnabled() {
        return PreferenceStore.getInstance().getBoolean("sedentary_reminder", false);
    }


    public static void setSedentaryReminderEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("sedentary_reminder", enabled);
    }
}
