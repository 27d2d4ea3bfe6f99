package scale;

/**
 * Top of a chart's value axis for the highest value shown: the next multiple of 50 above it, and
 * at least 100, so the bars never touch the top.
 */
public class ChartScaleUtils {

    private static final int STEP = 50;
    private static final int MIN_MAX = 100;

    private ChartScaleUtils() {
    }

    public static int getChartMax(int maxValue) {
        // For example, 120 gives 150 and 150 gives 200, always strictly above. 30 gives 50, which
        // is then raised to 100.
        int max = (maxValue / STEP + 1) * STEP;
        return Math.max(max, MIN_MAX);
    }
}
