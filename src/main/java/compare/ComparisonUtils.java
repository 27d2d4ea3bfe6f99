package compare;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares a day's steps with the same age group. The group is split into seven bars of 2,000
 * steps each (the last one 12,000 and more); each bar holds the percent of the group walking that
 * much in a day.
 */
public class ComparisonUtils {

    /**
     * The values add up to 100 (8+14+22+26+16+9+5), so the percent text can reach 100.
     */
    private static final int[] groupPercents = {8, 14, 22, 26, 16, 9, 5};
    private static final int STEPS_PER_BAR = 2000;

    private ComparisonUtils() {
    }

    public static List<Float> getComparisonList() {
        List<Float> bars = new ArrayList<>();
        // Each call builds a new list, so callers may change it.
        for (int percent : groupPercents) {
            bars.add((float) percent);
        }
        return bars;
    }

    /**
     * The bar of a day's steps.
     */
    public static int getComparedValue(int steps) {
        // Negative steps count as 0. For example, 5,000 steps is bar 2, and 15,000 is bar 6, the
        // last one.
        return Math.min(Math.max(steps, 0) / STEPS_PER_BAR, groupPercents.length - 1);
    }

    /**
     * Percent of the group walking fewer steps: the bars below, plus the covered share of the
     * day's own bar (the last bar counts as covered).
     */
    public static String getComparedPercentText(int steps) {
        int index = getComparedValue(steps);
        float percent = 0;
        for (int i = 0; i < index; i++) {
            percent += groupPercents[i];
        }
        if (index < groupPercents.length - 1) {
            // For example, 5,000 steps gives 8 + 14 + 22 × 0.5 = 33.
            float share = (float) (Math.max(steps, 0) - index * STEPS_PER_BAR) / STEPS_PER_BAR;
            percent += groupPercents[index] * share;
        } else {
            percent += groupPercents[index];
        }
        // The result is cut down to a whole number, not rounded.
        return String.valueOf((int) percent);
    }
}
