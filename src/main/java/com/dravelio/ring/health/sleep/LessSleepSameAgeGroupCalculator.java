package com.dravelio.ring.health.sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the user's sleep length with the same age group. The group is split into seven bars by
 * sleep length: under 5 hours, each hour from 5 to 10 hours, and 10 hours or more; each bar holds
 * the percent of the group sleeping that long.
 */
public class LessSleepSameAgeGroupCalculator {

    /**
     * The seven percents add up to 100.
     */
    private static final int[] groupPercents = {8, 15, 28, 30, 12, 5, 2};
    private static final int FIRST_BAR_HOURS = 5;

    private LessSleepSameAgeGroupCalculator() {
    }

    public static List<Float> getBarList() {
        List<Float> bars = new ArrayList<>();
        for (int percent : groupPercents) {
            bars.add((float) percent);
        }
        return bars;
    }

    /**
     * The bar of a night's sleep length in minutes.
     */
    public static int getHighLightValue(int totalSleepMinutes) {
        // 450 minutes (7.5 h) gives 7 - 5 + 1 = 3, the 7-8 h bar; under 4 h the index is negative,
        // and the result is clamped to 0 to 6.
        int index = totalSleepMinutes / 60 - FIRST_BAR_HOURS + 1;
        if (index < 0) {
            return 0;
        }
        return Math.min(index, groupPercents.length - 1);
    }

    /**
     * Percent of the group that slept less than the bar at index.
     */
    public static int getSameAgeGroupPercent(int index) {
        int percent = 0;
        // Index 3 gives 8 + 15 + 28 = 51; index 0 gives 0, and any index past the end gives 100.
        for (int i = 0; i < index && i < groupPercents.length; i++) {
            percent += groupPercents[i];
        }
        return percent;
    }
}
