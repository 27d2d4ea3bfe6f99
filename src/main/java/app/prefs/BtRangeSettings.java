/*
 * Maps a stored integer to a radio power level and back, using POWER_LEVELS as the table: index 0
 * is LOW and index 1 is HIGH.
 */
package app.prefs;

import com.caltenex.ble.conn.type.CRPRFPower;

import app.temperature.PreferenceStore;

public abstract class BtRangeSettings {

    private static final CRPRFPower[] POWER_LEVELS = {CRPRFPower.LOW, CRPRFPower.HIGH};

    public static void clearBtRange() {
        PreferenceStore.getInstance().remove("bt_range");
    }

    /**
     * A null power, or one not in the table, yields 0.
     */
    public static int indexOfBtRange(CRPRFPower btRangePower) {
        if (btRangePower != null) {
            for (int i = 0; i < POWER_LEVELS.length; i++) {
                if (btRangePower == POWER_LEVELS[i]) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Any index outside 1 to length-1 falls back to LOW, so both -1 and 5 give LOW.
     */
    public static CRPRFPower powerForIndex(int index) {
        CRPRFPower power = CRPRFPower.LOW;

        if (index > 0 && index < POWER_LEVELS.length) {
            power = POWER_LEVELS[index];
        }

        return power;
    }

    public static int getBtRange() {
        return PreferenceStore.getInstance().getInt("bt_range", 0);
    }

    /**
     * The stored int indexes the table directly, so it must be 0 or 1; an unset key reads as 0 and
     * gives LOW.
     */
    public static CRPRFPower getBtRangePower() {
        int range = getBtRange();
        return POWER_LEVELS[range];
    }

    /**
     * Tells an explicitly stored 0 apart from an unset key, which getBtRange cannot do.
     */
    public static boolean hasBtRange() {
        return PreferenceStore.getInstance().contains("bt_range");
    }

    public static boolean isBtRange(int range) {
        return getBtRange() == range;
    }

    public static void setBtRange(int range) {
        PreferenceStore.getInstance().putInt("bt_range", range);
    }
}
