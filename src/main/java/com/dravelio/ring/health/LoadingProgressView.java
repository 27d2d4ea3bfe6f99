package com.dravelio.ring.health;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

/**
 * The thin sync progress bar on the main screen. Loading starts with a short run up to a first
 * mark; each kind of data that answers moves it on to the share of the requested kinds that have
 * answered; fast finish runs it to the end at once. Reaching the end tells the listener, which
 * hides it.
 */
public class LoadingProgressView extends View {
    /**
     * Progress runs from 0 to MAX; the bar width is progress / MAX of the view width.
     */
    private static final int MAX = 100;
    private static final int READY_PROGRESS = 10;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private float target;
    private ValueAnimator animator;
    private ReadyProgressListener listener;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_E0E0E0));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public void setReadyProgressListener(ReadyProgressListener listener) {
        this.listener = listener;
    }

    /** A sync has started: runs up to the first mark. */
    public void startLoading() {
        // The max keeps a second start from pulling the bar back below a target it has already
        // reached.
        animateTo(Math.max(target, READY_PROGRESS), 800);
    }

    /**
     * One kind of data has answered: moves on to the share of the kinds the sync asked for that
     * have answered (TodayProgressBarHelper), reaching the end when all have.
     */
    public void stepProgress() {
        TodayProgressBarHelper helper = TodayProgressBarHelper.getInstance();
        int requested = helper.getRequestInfoCount();
        // Cast to float before dividing, so 2 of 3 answered gives 66.67 rather than 66. With no
        // requests the bar goes straight to the end instead of dividing 0 by 0 (NaN).
        float answered = requested == 0 ? MAX : (float) MAX * helper.getResponseInfoCount() / requested;
        // min caps the value when answers outnumber requests; max keeps the bar from moving
        // backwards.
        animateTo(Math.max(target, Math.min(MAX, answered)), 300);
    }

    /** The sync is over early: runs to the end at once. */
    public void fastFinish() {
        animateTo(MAX, 300);
    }

    /** Back to empty, with any run stopped. */
    public void resetProgress() {
        cancelAnimator();
        progress = 0;
        // The target is cleared too, so the next startLoading runs up to the first mark again.
        target = 0;
        invalidate();
    }

    private void animateTo(float newTarget, long duration) {
        // The new run starts from the current progress, so the bar moves on without jumping back.
        cancelAnimator();
        target = newTarget;
        animator = ValueAnimator.ofFloat(progress, newTarget);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onProgress(Math.round(progress));
            }
            invalidate();
        });
        // Only a run to the end reports completion.
        if (newTarget >= MAX) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onCompleted();
                    }
                }
            });
        }
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            // cancel() also calls onAnimationEnd, so the listeners are removed first; otherwise
            // cancelling a run to the end would still fire onCompleted.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates and callbacks once the view has left the window.
        cancelAnimator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the bar is 200dp by 4dp; exact sizes from the layout take precedence.
        int width = resolveSize(Math.round(dp(200f)), widthMeasureSpec);
        int height = resolveSize(Math.round(dp(4f)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both ends a full half-circle.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At 0 nothing is drawn, which avoids a degenerate zero-width round rect.
        if (progress > 0) {
            // For example, a 400px-wide bar at progress 25 fills 100px.
            rect.right = getWidth() * progress / MAX;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Progress of the bar, and its end. */
    public interface ReadyProgressListener {
        void onCompleted();

        void onProgress(int progress);
    }
}
