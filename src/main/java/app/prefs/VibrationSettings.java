/*
 * Stores the vibration strength as an index into a fixed table of CRPVibrationLevel values ordered
 * STRONG, MEDIUM, WEAK, OFF, and converts between index and level.
 */
package app.prefs;

import com.caltenex.ble.conn.type.CRPVibrationLevel;
import app.temperature.PreferenceStore;

public abstract class VibrationSettings {
    private static final CRPVibrationLevel[] vibrationLevels = new CRPVibrationLevel[]{
            CRPVibrationLevel.STRONG, CRPVibrationLevel.MEDIUM, CRPVibrationLevel.WEAK, CRPVibrationLevel.OFF};

    public static CRPVibrationLevel getVibrationLevel() {
        // The index is read straight from the store; when absent it is 1, which gives MEDIUM.
        int index = getVibrationIntensity();
        return vibrationLevels[index];
    }

    public static boolean hasVibrationIntensity() {
        return PreferenceStore.getInstance().contains("vibration_intensity");
    }

    public static void setVibrationIntensity(int index) {
        PreferenceStore.getInstance().putInt("vibration_intensity", index);
    }

    public static int getVibrationIntensity() {
        return PreferenceStore.getInstance().getInt("vibration_intensity", 1);
    }

    public static void clearVibration() {
        PreferenceStore.getInstance().remove("vibration_intensity");
    }

    /**
     * Searches the table by identity; null, or a level that is not in the table, gives 0, which is
     * STRONG.
     */
    public static int getIntensityIndex(CRPVibrationLevel level) {
        if (level == null) {
            return 0;
        }
        for (int i = 0; i < vibrationLevels.length; i++) {
            if (level == vibrationLevels[i]) {
                return i;
            }
        }
        return 0;
    }

    public static CRPVibrationLevel levelForIndex(int index) {
        CRPVibrationLevel default_level = CRPVibrationLevel.OFF;
        // Out-of-range indexes give OFF, whereas getIntensityIndex falls back to 0, which means
        // STRONG.
        if (index < 0 || index >= vibrationLevels.length) {
            return default_level;
        }

        return vibrationLevels[index];
    }
}
