package com.dravelio.ring.health.sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the time the user fell asleep with the same age group. The group is split into seven
 * bars by bedtime: before 21:00, each hour from 21:00 to 02:00, and after 02:00; each bar holds
 * the percent of the group falling asleep then.
 */
public class SleepEarlySameAgeGroupCalculator {

    /**
     * Bars in bedtime order, earliest first; the values add up to 100.
     */
    private static final int[] groupPercents = {6, 12, 27, 30, 14, 7, 4};
    /**
     * Start of the second bar, in minutes since the noon before.
     */
    private static final int FIRST_HOUR_START = (21 - 12) * 60;

    private SleepEarlySameAgeGroupCalculator() {
    }

    public static List<Float> getBarList() {
        List<Float> bars = new ArrayList<>();
        for (int percent : groupPercents) {
            bars.add((float) percent);
        }
        return bars;
    }

    /**
     * The bar of a fall-asleep time given in minutes since midnight; times before noon count as
     * after midnight.
     */
    public static int getHighLightValue(int fallAsleepMinuteOfDay) {
        // Shifts to minutes since noon so one night is a single rising range: 23:30 (1410) becomes
        // 690 and 01:10 (70) becomes 790.
        int sinceNoon = fallAsleepMinuteOfDay < 12 * 60 ? fallAsleepMinuteOfDay + 12 * 60 : fallAsleepMinuteOfDay - 12 * 60;
        if (sinceNoon < FIRST_HOUR_START) {
            return 0;
        }
        // 690 gives (690 - 540) / 60 + 1 = 3, the 23:00 bar; 790 gives 5, the 01:00 bar.
        int index = (sinceNoon - FIRST_HOUR_START) / 60 + 1;
        // Every time from 02:00 until noon lands in the last bar.
        return Math.min(index, groupPercents.length - 1);
    }

    /**
     * Percent of the group that fell asleep later than the bar at index.
     */
    public static int getSameAgeGroupPercent(int index) {
        int percent = 0;
        // Index 3 gives 14 + 7 + 4 = 25; the last bar gives 0.
        for (int i = index + 1; i < groupPercents.length; i++) {
            percent += groupPercents[i];
        }
        return percent;
    }
}
