/*
 * Turns a location accuracy into a signal level from 0 to 3 in setLocationAccuracy, then paints
 * that many of three bars in the active colour and the rest in the inactive colour. Colours and
 * the text paint are fixed in the constructor. The level is the only state that changes, and a
 * redraw is requested only when it does. onMeasure and onDraw share one layout: the label width, a
 * 6 dp gap, then bars 4 dp wide placed every 6 dp.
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

/**
 * GPS signal strength on the workout screen: the label "GPS" followed by three rising bars, of
 * which as many are lit as the location accuracy earns (no fix none, under 15 m all three, under
 * 40 m two, else one).
 */
public class GpsSignalView extends View {
    private static final int BAR_COUNT = 3;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final int activeColor;
    private final int inactiveColor;
    /**
     * Number of lit bars, 0 to 3; it starts at 0, so nothing is lit before the first accuracy
     * arrives.
     */
    private int level;

    public GpsSignalView(Context context) {
        this(context, null);
    }

    public GpsSignalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpsSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activeColor = ContextCompat.getColor(context, R.color.status_good);
        inactiveColor = ContextCompat.getColor(context, R.color.color_E0E0E0);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
        textPaint.setFakeBoldText(true);
    }

    /** Accuracy in metres of the last location; 0 or less means there is no fix. */
    public void setLocationAccuracy(float accuracy) {
        int newLevel;
        // The bounds are exclusive: 10 m gives 3, 15 m gives 2 and 40 m gives 1. A NaN fails every
        // comparison and ends in the last branch.
        if (accuracy <= 0f) {
            newLevel = 0;
        } else if (accuracy < 15f) {
            newLevel = 3;
        } else if (accuracy < 40f) {
            newLevel = 2;
        } else {
            newLevel = 1;
        }
        // Skipping invalidate when the level is unchanged avoids a redraw on every location
        // update.
        if (newLevel != level) {
            level = newLevel;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("GPS");
        // Width is the label, a 6 dp gap and three 6 dp steps; the last step leaves 2 dp after the
        // final 4 dp bar.
        int width = Math.round(textWidth + dp(6f) + BAR_COUNT * dp(6f));
        // Height is at least 14 dp, or the font's line spacing if that is taller.
        int height = Math.round(Math.max(dp(14f), textPaint.getFontSpacing()));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Font top is negative and bottom positive, so this baseline puts the middle of the font
        // box at height / 2.
        float baseline = (height - metrics.bottom - metrics.top) / 2f;
        canvas.drawText("GPS", 0, baseline, textPaint);

        float x = textPaint.measureText("GPS") + dp(6f);
        float barWidth = dp(4f);
        float step = dp(6f);
        float radius = dp(1f);
        for (int i = 0; i < BAR_COUNT; i++) {
            // Bars grow from a third of the height to the full height.
            float barHeight = height * (i + 1) / BAR_COUNT;
            // Bars stand on the bottom edge; in a 30 px tall view they are 10, 20 and 30 px high.
            bar.set(x, height - barHeight, x + barWidth, height);
            // Bars with an index below level are lit, so level 2 lights the two shortest.
            barPaint.setColor(i < level ? activeColor : inactiveColor);
            canvas.drawRoundRect(bar, radius, radius, barPaint);
            x += step;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
