/*
 * Serves values from fixed int tables by index: cycle lengths stop at their last entry, and the
 * other lookups wrap around.
 */
package app.calendar;

public abstract class CycleTables {

    private static final int[] CYCLE_LENGTHS = new int[]{12, 14, 17, 23, 20};

    private static final int[] TEMPERATURE_VALUES = new int[]{35, 48, 66, 74, 88, 90, 87, 72, 51, 43};

    private static final int[] INTERVAL_VALUES = new int[]{35, 26, 22, 18, 14, 12, 8, 4, 2};

    private static final int[] WEEK_PATTERN = new int[]{4, 2, 3, 4, 3, 2};

    public static int getCycleLength(int counter) {
        int[] array = CYCLE_LENGTHS;
        // Counters past the end repeat the last value, so 7 gives 20; a negative counter throws.
        return array.length <= counter ? array[array.length - 1] : array[counter];
    }


    public static int getIntervalAt(int index) {
        int[] array = INTERVAL_VALUES;
        // Wraps by remainder, so 10 gives INTERVAL_VALUES[1] = 26; a negative index gives a
        // negative remainder and throws.
        return array[index % array.length];
    }

    public static int getWeekPatternAt(int index) {
        int[] array = WEEK_PATTERN;
        return array[index % array.length];
    }

    public static int getTemperatureAt(int index) {
        int[] array = TEMPERATURE_VALUES;
        return array[index % array.length];
    }
}
