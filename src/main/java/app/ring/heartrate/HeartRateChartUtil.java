/*
 * Builds paired color and position arrays for bars split into five heart-rate zones, from a timing
 * entity's zone counts or a workout record's zone minutes. Zones keep a fixed order, each with a
 * fixed color, and any zone whose value is not positive is dropped, so n kept zones give n colors
 * and n+1 cumulative positions starting at 0. A maxSize of 0 or less skips the entity and yields a
 * grey placeholder of five colors and six evenly spaced positions. getPositionsWithOrigin prefixes
 * the same kind of origin onto the values HealthCalculator returns.
 */
package app.ring.heartrate;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.chart2.HealthCalculator;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

public abstract class HeartRateChartUtil {

    /**
     * Start and end colors, which pair by index with the 0 and 1 from getGradientPositions.
     */
    public static int[] getGradientColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.heart_rate_gradient_start),
                ContextCompat.getColor(context, R.color.heart_rate_gradient_end),
        };
    }

    public static float[] getGradientPositions() {
        return new float[]{0f, 1f};
    }

    /**
     * Returns one color per zone with a positive count, in zone order. Example: counts 0, 5, 3, 0,
     * 2 keep the second, third and fifth colors; all-zero counts give an empty array. entity is
     * read only when maxSize is positive, and maxSize is tested only for its sign.
     */
    public static int[] getTimingBarColors(Context context, TimingHeartRateEntity entity, int maxSize) {
        if (maxSize <= 0) {
            final int color = ContextCompat.getColor(context, R.color.color_E2E2E2);
            return  new int[]{color, color, color, color, color};
        }
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.color_FBBF05),
                ContextCompat.getColor(context, R.color.color_F77C16),
                ContextCompat.getColor(context, R.color.color_EE4040),
                ContextCompat.getColor(context, R.color.color_B530E3),
                ContextCompat.getColor(context, R.color.color_641FD3),
        };
        int[] datas = new int[5];
        boolean[] valid = new boolean[5];
        datas[0] = entity.getLightCount();
        datas[1] = entity.getWeightCount();
        datas[2] = entity.getAerobicCount();
        datas[3] = entity.getAnaerobicCount();
        datas[4] = entity.getMaxCount();
        int count = 0;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] > 0) {
                count++;
                valid[i] = true;
            }
        }
        int[] results = new int[count];
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            if (valid[i]) {
                results[index] = colors[i];
                index++;
            }
        }
        return results;
    }

    /**
     * Same filtering as getTimingBarColors, but on the record's zone minutes; the minutes are
     * copied only when at least one of them is non-null, otherwise every zone stays 0 and the
     * result is empty.
     */
    public static int[] getWorkOutBarColors(Context context, WorkOutRecordsEntity entity, int maxSize) {
        if (maxSize <= 0) {
            final int color = ContextCompat.getColor(context, R.color.color_E2E2E2);
            return new int[]{color, color, color, color, color};
        }
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.color_FBBF05),
                ContextCompat.getColor(context, R.color.color_F77C16),
                ContextCompat.getColor(context, R.color.color_EE4040),
                ContextCompat.getColor(context, R.color.color_B530E3),
                ContextCompat.getColor(context, R.color.color_641FD3),
        };
        int[] datas = new int[5];
        boolean[] valid = new boolean[5];
        if (entity.getLightMinutes() != null
                || entity.getWeightMinutes() != null
                || entity.getAerobicMinutes() != null
                || entity.getAnaerobicMinutes() != null
                || entity.getMaxMinutes() != null) {
            datas[0] = entity.getLightMinutes();
            datas[1] = entity.getWeightMinutes();
            datas[2] = entity.getAerobicMinutes();
            datas[3] = entity.getAnaerobicMinutes();
            datas[4] = entity.getMaxMinutes();
        }
        int count = 0;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] > 0) {
                count++;
                valid[i] = true;
            }
        }
        int[] results = new int[count];
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            if (valid[i]) {
                results[index] = colors[i];
                index++;
            }
        }
        return results;
    }

    /**
     * Returns cumulative zone boundaries with a leading 0, one more entry than the kept zones.
     * Example: counts 0, 5, 3, 0, 2 give 0, 5, 8, 10, matching the three colors from
     * getTimingBarColors.
     */
    public static float[] getTimingBarPositions(TimingHeartRateEntity entity, int maxSize) {
        if (maxSize <= 0) {
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }
        boolean[] valid = new boolean[5];
        int[] datas = new int[5];
        datas[0] = entity.getLightCount();
        datas[1] = entity.getWeightCount();
        datas[2] = entity.getAerobicCount();
        datas[3] = entity.getAnaerobicCount();
        datas[4] = entity.getMaxCount();
        int count = 0;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] > 0) {
                count ++;
                valid[i] = true;
            }
        }
        // Slot 0 is never written, so it keeps the default 0 as the origin and filling starts at
        // index 1.
        float[] result = new float[count + 1];
        int preSum = 0;
        int index = 1;
        for (int i = 0; i < valid.length; i++) {
            if (valid[i]) {
                preSum += datas[i];
                result[index] = preSum;
                index++;
            }
        }
        return result;
    }

    /**
     * Minute-based twin of getTimingBarPositions, with the same copy-only-if-any-non-null rule as
     * getWorkOutBarColors.
     */
    public static float[] getWorkOutBarPositions(WorkOutRecordsEntity entity, int maxSize) {
        if (maxSize <= 0) {
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }
        int[] datas = new int[5];
        boolean[] valid = new boolean[5];
        if (entity.getLightMinutes() != null
                || entity.getWeightMinutes() != null
                || entity.getAerobicMinutes() != null
                || entity.getAnaerobicMinutes() != null
                || entity.getMaxMinutes() != null) {
            datas[0] = entity.getLightMinutes();
            datas[1] = entity.getWeightMinutes();
            datas[2] = entity.getAerobicMinutes();
            datas[3] = entity.getAnaerobicMinutes();
            datas[4] = entity.getMaxMinutes();
        }
        int count = 0;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] > 0) {
                count ++;
                valid[i] = true;
            }
        }
        float[] result = new float[count + 1];
        int preSum = 0;
        int index = 1;
        for (int i = 0; i < valid.length; i++) {
            if (valid[i]) {
                preSum += datas[i];
                result[index] = preSum;
                index++;
            }
        }
        return result;
    }

    /**
     * Copies the zone values after a leading 0, so values a, b, c become 0, a, b, c, one entry
     * longer than the source.
     */
    public static float[] getPositionsWithOrigin() {
        float[] tmp = HealthCalculator.getHeartRateZones();
        float[] result = new float[tmp.length + 1];
        result[0] = 0;
        System.arraycopy(tmp, 0, result, 1, tmp.length);
        return result;
    }
}
