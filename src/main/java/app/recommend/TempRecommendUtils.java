package app.recommend;

import android.content.Context;

import com.dravelio.ring.R;

/**
 * Advice shown under a skin temperature reading, by where the reading (in Celsius) falls against
 * the usual skin temperature range.
 */
public class TempRecommendUtils {

    private static final float LOW_LIMIT = 32f;
    private static final float HIGH_LIMIT = 36f;

    private TempRecommendUtils() {
    }

    public static String getRecommendText(Context context, float celsius) {
        // Both limits count as normal: 32.0 and 36.0 give the normal text, 31.9 the low one. NaN
        // fails both tests and also gives normal.
        if (celsius < LOW_LIMIT) {
            return context.getString(R.string.skin_temp_recommend_low);
        }
        if (celsius > HIGH_LIMIT) {
            return context.getString(R.string.skin_temp_recommend_high);
        }
        return context.getString(R.string.skin_temp_recommend_normal);
    }
}
