/*
 * Draws drawNum dots across the view and animates them with one ValueAnimator that moves phase
 * from 0 to 1 every 900 ms, repeating without end. Each update stores phase and invalidates.
 * onDraw turns phase into the index of the single enlarged dot (SCALE) or into a horizontal offset
 * for every dot (LINE). stopAnimation resets phase and drops the animator, and detaching from the
 * window calls it, so no animation keeps running for a view that is no longer attached.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * "Measuring…" indicator: a row of points animated while a measurement runs. SCALE grows each
 * point in turn; LINE runs the points along a faint line from left to right.
 */
public class MeasuringPointView extends View {
    private static final long CYCLE_MS = 900;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int drawNum = 3;
    private AnimationType animationType = AnimationType.SCALE;
    private ValueAnimator animator;
    /**
     * Progress through the current cycle, 0 to 1; it is 0 whenever no animation runs.
     */
    private float phase;

    public MeasuringPointView(Context context) {
        this(context, null);
    }

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPointColor(Color.GRAY);
        linePaint.setStrokeWidth(dp(1f));
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        linePaint.setColor(color);
        // setColor also sets the paint's alpha from the colour, so the faint line alpha has to be
        // applied after it.
        linePaint.setAlpha(0x40);
        invalidate();
    }

    /** How many points are drawn. */
    public void setDrawNum(int drawNum) {
        // Kept at 1 or more because onDraw divides the width by drawNum and takes a modulo by it.
        this.drawNum = Math.max(1, drawNum);
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    /** Starts the endless point animation; a running one is restarted. */
    public void startAnimation() {
        // Cancelling first makes sure only one animator ever updates phase.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the animation and leaves the points at rest. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // A null animator is what onDraw reads as not animating in SCALE mode.
            animator = null;
        }
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each point gets 12 dp, plus 12 dp overall; three points ask for 48 dp.
        int width = Math.round(dp(12f) * drawNum + dp(12f));
        int height = Math.round(dp(8f));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Dot radius is 3 dp, or less if the view is shorter than 6 dp.
        float maxRadius = Math.min(getHeight() / 2f, dp(3f));
        if (animationType == AnimationType.LINE) {
            canvas.drawLine(0, cy, getWidth(), cy, linePaint);
            // For LINE, a 90 px width with three points gives spacing 30; at phase 0.5 the points
            // are at 15, 45 and 75. As phase nears 1 the last point nears 90, which the modulo
            // sends back to 0 at the left edge.
            float spacing = getWidth() / (float) drawNum;
            for (int i = 0; i < drawNum; i++) {
                // Each point moves one spacing per cycle and wraps round at the right end.
                float x = (i + phase) * spacing % getWidth();
                canvas.drawCircle(x, cy, maxRadius, pointPaint);
            }
        } else {
            float spacing = getWidth() / (float) drawNum;
            // For SCALE with three points, phase 0.4 gives (int) 1.2 = 1, so the middle point is
            // enlarged; the modulo keeps an index of 3 at phase 1.0 within range.
            int active = (int) (phase * drawNum) % drawNum;
            boolean animating = animator != null;
            for (int i = 0; i < drawNum; i++) {
                // When stopped, every point is drawn at 60% of the full radius.
                float radius = animating && i == active ? maxRadius : maxRadius * 0.6f;
                // Points sit in the middle of equal slots, at 15, 45 and 75 px for a 90 px width.
                canvas.drawCircle(spacing * (i + 0.5f), cy, radius, pointPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** How the points move. */
    public enum AnimationType {
        SCALE, LINE
    }
}
