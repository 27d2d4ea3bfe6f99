package app.chart2;

import java.util.ArrayList;
import java.util.List;

public abstract class SleepScoreUtils {
    private static final int[] scoreWeights = {5, 8, 24, 28, 15, 11, 8};

    public static List getScoreWeights() {
        List<Float> weights = new ArrayList<>();
        for (int weight : scoreWeights) {
            weights.add((float) weight);
        }
        return weights;
    }

    public static int getScoreIndex(int totalDuration, int sleepEfficiency) {
        // totalDuration counted into the array subscript (start from 0); the subscript is 0 when sleepEfficiency is below 4 * 60.
        int min = totalDuration % 60;
        // Whole hours minus 5, with any partial hour rounded up. For example, 400 min gives 6 − 5
        // + 1 = 2. The index is then clamped to the range 0–6.
        int index = totalDuration / 60 - 5 + ((min == 0) ? 0 : 1);
        if (sleepEfficiency < 4 * 60) {
            index = 0;
        }
        if (index <= 0) {
            index = 0;
        }
        if (index >= scoreWeights.length) {
            index = scoreWeights.length - 1;
        }
        return index;
    }

    /**
     * @param scoreIndex subscript of scoreWeights array.
     * @return Score determined by subscripts.
     */
    public static int getRemainingScore(int scoreIndex) {
        // This adds the weights up to scoreIndex, but never the last one. For example, index 2
        // gives 100 − (5 + 8 + 24) = 63.
        int score = 0;
        int length = scoreWeights.length - 1;
        for (int k = 0; k <= scoreIndex && k < length; k++) {
            score += scoreWeights[k];
        }
        return 100 - score;
    }
}
