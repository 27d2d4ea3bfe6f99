/*
 * Holds the stress level labels, the bar colours and the band boundaries 0, 30, 60, 80 and 100
 * that both stress cards use. A level text is chosen by comparing a value against the inner
 * boundaries.
 */
package app.stress;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * 压力等级管理类，统一管理压力等级相关的文字描述、颜色等
 */
public abstract class StressLevels {

    // 压力等级阈值
    private static final float[] STRESS_THRESHOLDS = {0f, 30f, 60f, 80f, 100f};

    /**
     * 根据压力值获取对应的等级文字描述
     *
     * @param context     上下文
     * @param stressValue 压力值
     * @return 等级文字描述
     */
    public static String getStressLevelText(Context context, int stressValue) {
        String[] levelTexts = getStressLevelTexts(context);
        // Bands are half-open: below 30 is level 0, 30 to 59 is level 1, 60 to 79 is level 2, and
        // 80 or more, including values above 100, is level 3. Negative values fall into level 0.
        if (stressValue < STRESS_THRESHOLDS[1]) {
            return levelTexts[0];
        } else if (stressValue < STRESS_THRESHOLDS[2]) {
            return levelTexts[1];
        } else if (stressValue < STRESS_THRESHOLDS[3]) {
            return levelTexts[2];
        } else {
            return levelTexts[3];
        }
    }

    /**
     * 获取压力等级文字描述数组
     *
     * @param context 上下文
     * @return 等级文字描述数组
     */
    public static String[] getStressLevelTexts(Context context) {
        return new String[]{
                context.getString(R.string.stress_level_0_30),
                context.getString(R.string.stress_level_30_60),
                context.getString(R.string.stress_level_60_80),
                context.getString(R.string.stress_level_80_100)
        };
    }

    /**
     * 获取压力等级颜色数组
     *
     * @param context 上下文
     * @return 颜色数组
     */
    public static int[] getStressColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.status_bad),
                ContextCompat.getColor(context, R.color.status_warn),
                ContextCompat.getColor(context, R.color.status_good)
        };
    }

    /**
     * 获取压力等级阈值数组
     *
     * @return 阈值数组
     */
    public static float[] getStressThresholds() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // thresholds for every later call.
        return STRESS_THRESHOLDS;
    }
}
