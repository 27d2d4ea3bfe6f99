/*
 * Stores the timed stress measurement interval in minutes; a value of 0 or less means timing is
 * off.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class StressSettings {

    public static void setStressInterval(int minutes) {
        PreferenceStore.getInstance().putInt("timing_stress_interval", minutes);
    }

    public static int getStressInterval() {
        return PreferenceStore.getInstance().getInt("timing_stress_interval", 0);
    }

    public static boolean hasStressInterval() {
        return PreferenceStore.getInstance().contains("timing_stress_interval");
    }

    public static boolean isStressTimingEnabled() {
        // An absent key reads as 0 and therefore as disabled.
        return getStressInterval() > 0;
    }

    public static void clearStress() {
        // Removes both stress keys, so hasStressInterval returns false afterwards.
        PreferenceStore.getInstance().remove("support_stress");
        PreferenceStore.getInstance().remove("timing_stress_interval");
    }

}
