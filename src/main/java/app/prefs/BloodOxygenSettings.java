/*
 * Keeps two blood oxygen integers in PreferenceStore: the supported type and the interval for
 * timed measurements. Both read as 0 when unset, and clearBloodOxygenSettings removes both keys
 * together, so later reads fall back to 0 for each.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class BloodOxygenSettings {

    public static void clearBloodOxygenSettings() {
        PreferenceStore.getInstance().remove("support_blood_oxygen_type");
        PreferenceStore.getInstance().remove("timing_blood_oxygen_interval");
    }

    public static int getTimingBloodOxygenInterval() {
        return PreferenceStore.getInstance().getInt("timing_blood_oxygen_interval", 0);
    }

    public static void setSupportBloodOxygenType(int supportBloodOxygenType) {
        PreferenceStore.getInstance().putInt("support_blood_oxygen_type", supportBloodOxygenType);
    }

    public static void setTimingBloodOxygenInterval(int timingBloodOxygenInterval) {
        PreferenceStore.getInstance().putInt("timing_blood_oxygen_interval", timingBloodOxygenInterval);
    }

    public static int getSupportBloodOxygenType() {
        return PreferenceStore.getInstance().getInt("support_blood_oxygen_type", 0);
    }
}
