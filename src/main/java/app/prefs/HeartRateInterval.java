/*
 * Maps a stored heart-rate interval setting, which is an index into a fixed table of minute
 * values, to minutes or to 5-minute units.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class HeartRateInterval {
    private static final int[] heartRateIntervals = new int[]{5, 10, 15, 20, 25, 30, 60};

    public static int getIntervalAt(int index) {
        // Out-of-range indexes return 0 rather than throwing.
        if (index < 0 || index >= heartRateIntervals.length) {
            return 0;
        }

        return heartRateIntervals[index];
    }

    /**
     * @return heart rate interval in units of 5 minutes
     */
    public static int getIntervalUnits() {
        int setting = getIntervalSetting();
        // Divides the minutes at the stored index by 5; the default index 5 gives 30 / 5 = 6, and
        // index 6 gives 60 / 5 = 12.
        return heartRateIntervals[setting] / 5;
    }

    /**
     * @return heart rate interval settings
     */
    public static int getIntervalSetting() {
        // The stored value is the table index, not minutes; when absent it is 5, which maps to 30
        // minutes.
        return PreferenceStore.getInstance().getInt("timing_hr_interval", 5);
    }

    public static void setIntervalSetting(int interval) {
        PreferenceStore.getInstance().putInt("timing_hr_interval", interval);
    }

}
