/*
 * Keeps the supported temperature type and the interval for timed temperature measurements in
 * PreferenceStore. clearTempSettings removes both keys, after which getSupportTempType falls back
 * to 0.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class TempSettings {

    public static void clearTempSettings() {
        PreferenceStore.getInstance().remove("support_temp_type");
        PreferenceStore.getInstance().remove("temp_timing_interval");
    }

    public static void setSupportTempType(int supportTempType) {
        PreferenceStore.getInstance().putInt("support_temp_type", supportTempType);
    }

    public static void setTempTimingInterval(int tempInterval) {
        PreferenceStore.getInstance().putInt("temp_timing_interval", tempInterval);
    }

    public static int getSupportTempType() {
        return PreferenceStore.getInstance().getInt("support_temp_type", 0);
    }
}
