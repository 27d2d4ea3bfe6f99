/*
 * Holds one fill fraction from 0 to 1 that a single ValueAnimator moves. Touching down animates it
 * towards 1, lifting before it is full animates it back towards 0, and reaching 1 resets it to 0
 * and calls the listener. Each new animation first removes the previous one's listeners and
 * cancels it, so a stopped fill never reports completion. onDraw paints the rounded track and then
 * the same rounded shape clipped to the filled width, so the fill keeps the bar's rounded ends.
 */
package com.dravelio.ring.common.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * Press-and-hold bar, e.g. to unlock a locked workout screen: while the finger stays down a fill
 * grows across the rounded bar, and when it reaches the end the complete listener is told; letting
 * go earlier runs the fill back to empty.
 */
public class RectangleProgressView extends View {
    private static final long FILL_DURATION_MS = 1500;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Share of the bar that is filled, 0 to 1; it is also the start value of the next animation,
     * so a reversed fill continues from where it stands.
     */
    private float fraction;
    private ValueAnimator animator;
    private OnCompleteListener onCompleteListener;

    public RectangleProgressView(Context context) {
        this(context, null);
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_E0E0E0));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animateTo(1f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While the fill stands at 1, no return animation is started.
                if (fraction < 1f) {
                    animateTo(0f);
                }
                return true;
            default:
                // Every action is consumed; returning true on down is what brings the later move
                // and up events of the gesture to this view.
                return true;
        }
    }

    /** Runs the fill from where it is to target, at the speed of a full fill in 1.5 s. */
    private void animateTo(float target) {
        if (animator != null) {
            // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
            // would otherwise report completion for a fill that was interrupted.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        // Duration scales with the distance left: going from 0.4 to 1 takes 1500 × 0.6 = 900 ms,
        // and releasing at 0.4 runs back in 600 ms. The 1 ms floor covers a distance of zero.
        animator.setDuration(Math.max(1L, (long) (FILL_DURATION_MS * Math.abs(target - fraction))));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Only a fill towards 1 reports; a run back to 0 ends without calling the listener.
        if (target == 1f) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Emptied again at once, ready for the next lock.
                    fraction = 0f;
                    invalidate();
                    // The listener is called after the reset, so it sees an empty bar.
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(dp(240f)), widthMeasureSpec);
        int height = resolveSize(Math.round(dp(56f)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (fraction > 0f) {
            int save = canvas.save();
            // Clipping, rather than shrinking the rect, keeps the full radius on the left end at
            // small fractions; a fraction of 0.5 on a 240 px bar clips at 120 px.
            canvas.clipRect(0, 0, getWidth() * fraction, getHeight());
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed as in animateTo, so detaching during a fill does not call the
        // complete listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Told once the bar has been held until full. */
    public interface OnCompleteListener {
        void onComplete();
    }
}
