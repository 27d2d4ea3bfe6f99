/*
 * setValue clamps the reading and then either sets shownValue directly or animates it,
 * invalidating on each change. onDraw maps shownValue linearly onto the bar's length.
 * setBottomText triggers a new measure because the text row adds height. The animator is the one
 * piece of state that setValue and onDetachedFromWindow share.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * Blood-oxygen gauge: a horizontal bar from 70% to 100% SpO2, filled up to the reading with a
 * round marker on it, and the scale texts spread evenly under the bar from its left end to its
 * right end.
 */
public class BoDisplayView extends View {
    /**
     * Readings outside this range are clamped to it in setValue.
     */
    private static final float MIN_VALUE = 70f;
    private static final float MAX_VALUE = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;
    private final float markerRadius;
    private String[] bottomTexts = new String[0];
    /**
     * shownValue starts at the left end, so the first animated reading grows out from 70.
     */
    private float shownValue = MIN_VALUE;
    /**
     * Until the first setValue, only the gray track is drawn, with no fill or marker.
     */
    private boolean hasValue;
    private ValueAnimator animator;

    public BoDisplayView(Context context) {
        this(context, null);
    }

    public BoDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(8f);
        markerRadius = dp(7f);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_E0E0E0));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.blood_oxygen_main));
        markerPaint.setColor(ContextCompat.getColor(context, R.color.white));
        markerPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
    }

    public void setBottomTextColor(@ColorRes int colorRes) {
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** The scale texts under the bar, first at the left end and last at the right end. */
    public void setBottomText(String[] texts) {
        // A null array is treated as no texts. Layout is requested because whether any texts exist
        // changes the measured height.
        bottomTexts = texts == null ? new String[0] : texts;
        requestLayout();
        invalidate();
    }

    /** Shows a reading in percent; with animate the fill runs to it from the last reading. */
    public void setValue(int value, boolean animate) {
        // For example, 65 is shown as 70 and 104 as 100.
        float target = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
        // A running animation is cancelled so that two animators do not both write shownValue; the
        // new one starts wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        hasValue = true;
        if (!animate) {
            shownValue = target;
            invalidate();
            return;
        }
        // The animation starts from the value currently shown, so a reading given mid-animation
        // continues without a jump.
        animator = ValueAnimator.ofFloat(shownValue, target);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            shownValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the marker's diameter plus, when texts exist, one line of text and a 6dp
        // gap. The width defaults to 200dp, and resolveSize lets an exact or at-most spec from the
        // parent override both.
        float textHeight = bottomTexts.length == 0 ? 0f : textPaint.getFontSpacing() + dp(6f);
        int height = Math.round(markerRadius * 2 + textHeight) + getPaddingTop() + getPaddingBottom();
        int width = Math.round(dp(200f));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is inset by the marker radius so the marker fits at both ends.
        float left = getPaddingLeft() + markerRadius;
        float right = getWidth() - getPaddingRight() - markerRadius;
        float cy = getPaddingTop() + markerRadius;
        float radius = barHeight / 2f;
        rect.set(left, cy - radius, right, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        if (hasValue) {
            // Example: with left 10 and right 210, a reading of 85 gives x = 10 + 200 × 15 / 30 =
            // 110, the middle of the bar.
            float x = left + (right - left) * (shownValue - MIN_VALUE) / (MAX_VALUE - MIN_VALUE);
            rect.set(left, cy - radius, x, cy + radius);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            // The filled circle with a white circle 2dp smaller drawn over it leaves a 2dp
            // coloured ring.
            canvas.drawCircle(x, cy, markerRadius, fillPaint);
            canvas.drawCircle(x, cy, markerRadius - dp(2f), markerPaint);
        }

        int count = bottomTexts.length;
        // ascent is negative, so subtracting it puts the tops of the glyphs 6dp below the bottom
        // of the marker.
        float baseline = cy + markerRadius + dp(6f) - textPaint.ascent();
        for (int i = 0; i < count; i++) {
            String text = bottomTexts[i];
            // Example: three texts over a bar from 10 to 210 are placed at 10, 110 and 210. A
            // single text sits at the left end, which also avoids dividing by zero.
            float x = count == 1 ? left : left + (right - left) * i / (count - 1);
            float width = textPaint.measureText(text);
            // End texts are kept inside the view; the others are centred on their point.
            float textX = Math.max(getPaddingLeft(), Math.min(getWidth() - getPaddingRight() - width, x - width / 2f));
            canvas.drawText(text, textX, baseline, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update listener from invalidating a view that is no longer
        // attached.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Converts dp to pixels without rounding, so fractional sizes are kept for drawing.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
