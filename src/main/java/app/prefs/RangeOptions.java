/*
 * Builds two picker lists of consecutive ints, 1–15 and 15–90, and maps a value to its index in
 * each.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

public abstract class RangeOptions {

    private static List buildRange(int left, int right) {
        List list = new ArrayList();
        for (int i = left; i <= right; i++) {
            list.add(i);
        }
        return list;
    }

    public static List getShortRange() {
        return buildRange(1, 15);
    }

    public static int getShortRangeIndex(int rang) {
        return clampIndex(rang, 1, 15);
    }

    public static List getLongRange() {
        return buildRange(15, 90);
    }

    public static int getLongRangeIndex(int rang) {
        return clampIndex(rang, 15, 90);
    }

    /**
     * Subtracts the first value and clamps the result into 0..right−left; e.g. in the long range
     * 20 gives 5, 10 gives 0 and 100 gives 75.
     */
    private static int clampIndex(int rang, int left, int right) {
        int i = rang - left;
        if (i < 0) {
            i = 0;
        }

        int range = right - left;
        return range < i ? range : i;
    }
}
