/*
 * Builds the 60–220 bpm picker list and maps a heart rate to its position in that list.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

public abstract class HeartRateRange {

    public static List getHeartRateOptions() {
        List list = new ArrayList();

        for (int i = 60; i <= 220; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * calculate the offset of heartRate
     */
    public static int getHeartRateOffset(int heart_rate) {
        // Clamps to the list: anything below 60 maps to index 0 and anything above 220 maps to
        // 160, the last index; e.g. 72 gives 12.
        if (heart_rate < 60) {
            return 0;
        } else if (220 < heart_rate) {
            return 160;
        }

        return heart_rate - 60;
    }

}
