package com.dravelio.lib.chartwidgets;

import android.content.Context;
import android.content.res.Resources;

/**
 * Turns dp values into whole pixels for the screen's density, rounded to the nearest pixel.
 */
public abstract class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources(), dp);
    }

    /**
     * For places without a context, such as field initialisers; uses the system's display metrics.
     */
    public static int dp2px(float dp) {
        // System metrics ignore app-level configuration, so the result can differ from the Context
        // overload.
        return toPx(Resources.getSystem(), dp);
    }

    private static int toPx(Resources resources, float dp) {
        // Adding 0.5 before truncating rounds to nearest for non-negative dp. For example, 3 dp at
        // density 2.625 gives 7.875 + 0.5, which becomes 8.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
