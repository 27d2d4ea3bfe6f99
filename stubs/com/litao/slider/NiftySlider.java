/*
 * Stand-in for NiftySlider (com.litao.slider), which no registry reachable here serves; written
 * from the app's calls, with only the members the app uses.
 */
package com.litao.slider;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A horizontal slider over the values 0 to 100: a rounded track, the part up to the value drawn
 * in the accent colour, and a thumb that the user drags or taps to a place.
 */
public class NiftySlider extends View {
    private static final float VALUE_FROM = 0f;
    private static final float VALUE_TO = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value = VALUE_FROM;
    private Drawable thumbDrawable;
    private Function3<? super NiftySlider, ? super Float, ? super Boolean, Unit> valueChangeListener;
    private ValueAnimator animator;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33000000);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dp(6));
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setStrokeWidth(dp(6));
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        activePaint.setColor(accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : 0xFF3D7BF7);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, dp(1), 0x40000000);
    }

    /** Draws the thumb with this drawable instead of the default white circle. */
    public void setThumbCustomDrawable(int drawableRes) {
        thumbDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /**
     * Called with the slider, the new value and whether the user moved it, each time the value
     * changes.
     */
    public void setOnValueChangeListener(Function3<? super NiftySlider, ? super Float, ? super Boolean, Unit> listener) {
        this.valueChangeListener = listener;
    }

    /** Moves the thumb to the value, sliding there when animated. */
    public void setValue(float newValue, boolean animated) {
        float target = Math.max(VALUE_FROM, Math.min(VALUE_TO, newValue));
        if (animator != null) {
            animator.cancel();
        }
        if (animated) {
            animator = ValueAnimator.ofFloat(value, target);
            animator.addUpdateListener(a -> updateValue((float) a.getAnimatedValue(), false));
            animator.start();
        } else {
            updateValue(target, false);
        }
    }

    /** Sets the value, redraws, and tells the listener only when the value really changed. */
    private void updateValue(float newValue, boolean fromUser) {
        if (newValue == value) {
            return;
        }
        value = newValue;
        invalidate();
        if (valueChangeListener != null) {
            valueChangeListener.invoke(this, value, fromUser);
        }
    }

    private float thumbRadius() {
        return dp(12);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        float thumbX = start + (end - start) * (value - VALUE_FROM) / (VALUE_TO - VALUE_FROM);
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, thumbX, cy, activePaint);
        float r = thumbRadius();
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (thumbX - r), (int) (cy - r), (int) (thumbX + r), (int) (cy + r));
            thumbDrawable.draw(canvas);
        } else {
            canvas.drawCircle(thumbX, cy, r, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a press moves the thumb to the finger at once
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (animator != null) {
                    animator.cancel();
                }
                float start = trackStart();
                float end = trackEnd();
                float fraction = Math.max(0f, Math.min(1f, (event.getX() - start) / (end - start)));
                updateValue(VALUE_FROM + fraction * (VALUE_TO - VALUE_FROM), true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
