/*
 * Draws five rows, one per heart-rate zone, from minutes stored by either setRangeData overload
 * and from zone bounds fetched from HealthCalculator on each draw. Each row has a coloured dot, a
 * low-high bpm label, a track filled in the dot's colour by the zone's share of all minutes, and
 * the minute count aligned to the right. The minutes array is the only state set from outside, and
 * onDraw sums it on every pass. The height is five fixed 32 dp rows plus padding.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import app.chart2.HealthCalculator;

/**
 * The five heart-rate zones as rows: each with the zone's colour, its bpm range from the user's
 * maximum heart rate, a bar of the zone's share of the time and the zone's minutes.
 */
public class HeartRateRangeView extends View {
    private static final int ZONE_COUNT = 5;
    /** Zone colours, lightest effort first, as in the heart-rate zone bar. */
    private static final int[] ZONE_COLORS = {
            R.color.color_FBBF05, R.color.color_F77C16, R.color.color_EE4040,
            R.color.color_B530E3, R.color.color_641FD3
    };

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * Minutes per zone, in the same order as ZONE_COLORS.
     */
    private final int[] minutes = new int[ZONE_COUNT];
    private final float rowHeight;

    public HeartRateRangeView(Context context) {
        this(context, null);
    }

    public HeartRateRangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartRateRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onMeasure and onDraw both use this row height, so the five rows exactly fill the
        // measured height.
        rowHeight = dp(32f);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(ContextCompat.getColor(context, R.color.color_000000));
        valuePaint.setTextAlign(Paint.Align.RIGHT);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_E0E0E0));
    }

    /** Shows the minutes a day's timed heart-rate readings spent in each zone. */
    public void setRangeData(TimingHeartRateEntity entity) {
        setMinutes(entity.getLightCount(), entity.getWeightCount(), entity.getAerobicCount(),
                entity.getAnaerobicCount(), entity.getMaxCount());
    }

    /** Shows the minutes a workout spent in each zone. */
    public void setRangeData(WorkOutRecordsEntity entity) {
        setMinutes(entity.getLightMinutes(), entity.getWeightMinutes(), entity.getAerobicMinutes(),
                entity.getAnaerobicMinutes(), entity.getMaxMinutes());
    }

    /**
     * Reads five values in zone order, and both overloads pass exactly five; a null entry counts
     * as 0 minutes.
     */
    private void setMinutes(Integer... zoneMinutes) {
        for (int i = 0; i < ZONE_COUNT; i++) {
            minutes[i] = zoneMinutes[i] == null ? 0 : zoneMinutes[i];
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(rowHeight * ZONE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.round(dp(300f)), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each entry is used as the upper bound of a zone, and the fifth, rounded, as the maximum
        // heart rate. Because it is read on every draw, changed bounds appear on the next redraw.
        float[] upper = HealthCalculator.getHeartRateZones();
        int maxHeartRate = Math.round(upper[ZONE_COUNT - 1]);
        int total = 0;
        // Each fill is that zone's minutes over this total; minutes of 10, 20, 30, 40 and 0 fill
        // 10%, 20%, 30%, 40% and nothing.
        for (int value : minutes) {
            total += value;
        }
        String bpm = getResources().getString(R.string.bpm);
        String min = getResources().getString(R.string.min);

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float dotRadius = dp(4f);
        // Column widths are measured on template strings, so every row's bar starts and ends at
        // the same x whatever numbers are shown.
        float rangeWidth = textPaint.measureText("000-000 " + bpm);
        float valueWidth = valuePaint.measureText("0000 " + min);
        // The bar starts after the dot's diameter, an 8 dp gap, the range column and another 8 dp
        // gap.
        float barLeft = left + dotRadius * 2 + dp(8f) + rangeWidth + dp(8f);
        // The bar ends 8 dp before the minutes column.
        float barRight = right - valueWidth - dp(8f);
        float barHalf = dp(3f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        for (int i = 0; i < ZONE_COUNT; i++) {
            // Row i spans rowHeight * i to rowHeight * (i + 1) below the top padding, and cy is
            // its middle.
            float cy = getPaddingTop() + rowHeight * (i + 0.5f);
            int color = ContextCompat.getColor(getContext(), ZONE_COLORS[i]);
            dotPaint.setColor(color);
            canvas.drawCircle(left + dotRadius, cy, dotRadius, dotPaint);

            // A zone runs from the bound below it to its own bound; the first starts at half the
            // maximum heart rate.
            int low = i == 0 ? maxHeartRate / 2 : Math.round(upper[i - 1]);
            // If the bounds round to 114, 133, 152, 171 and 190, row 0 shows 95-114 and row 1
            // shows 114-133, so neighbouring labels share a boundary value.
            int high = Math.round(upper[i]);
            // Ascent is negative and descent positive, so this baseline centres the glyphs on cy.
            float baseline = cy - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(low + "-" + high + " " + bpm, left + dotRadius * 2 + dp(8f), baseline, textPaint);

            // If the view is too narrow for both text columns, the bar is skipped and only the
            // labels are drawn.
            if (barRight > barLeft) {
                bar.set(barLeft, cy - barHalf, barRight, cy + barHalf);
                canvas.drawRoundRect(bar, barHalf, barHalf, trackPaint);
                if (total > 0 && minutes[i] > 0) {
                    // Only the right edge of the track's rect is moved; dotPaint still holds this
                    // zone's colour for the fill.
                    bar.right = barLeft + (barRight - barLeft) * minutes[i] / total;
                    canvas.drawRoundRect(bar, barHalf, barHalf, dotPaint);
                }
            }
            // valuePaint aligns right, so the text ends at the right padding edge.
            canvas.drawText(minutes[i] + " " + min, right, baseline, valuePaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
