package com.dravelio.ring.common.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The draggable handle under a statistics chart: a grip drawn at the bottom with a vertical line
 * above it across the chart. Dragging it sideways reports its new left and right edges to the
 * listener, which moves it with setHandlePosition and highlights the value under its centre.
 */
public class HandleView extends View {
    private Drawable handleDrawable;
    private Drawable lineDrawable;
    private DrawChangeListener listener;
    private float downRawX;
    private int downLeft;

    public HandleView(Context context) {
        this(context, null);
    }

    public HandleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The grip drawn at the bottom of the view. */
    public void setHandleView(@DrawableRes int resId) {
        handleDrawable = ContextCompat.getDrawable(getContext(), resId);
        // The grip's size feeds onMeasure, so a new layout is needed. The line does not affect
        // measuring, so setHandleLine only redraws.
        requestLayout();
        invalidate();
    }

    /** The line drawn from the top of the view down to the grip. */
    public void setHandleLine(@DrawableRes int resId) {
        lineDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOnHandleDrawChangeListener(DrawChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the handle's left edge at left, in its parent's coordinates; right is the matching
     * right edge and only follows from the handle's width.
     */
    public void setHandlePosition(int left, int right) {
        // The parent must use margin layout params or this cast throws. Without params, for
        // example before the view is added, the call is ignored.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (params == null) {
            return;
        }
        // The view moves only here, through a new layout. onTouchEvent just reports the edges it
        // wants.
        params.leftMargin = left;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int handleWidth = handleDrawable == null ? 0 : handleDrawable.getIntrinsicWidth();
        int handleHeight = handleDrawable == null ? 0 : handleDrawable.getIntrinsicHeight();
        // At least 40 dp wide even when the grip is narrower.
        int width = Math.max(handleWidth, Math.round(dp(40f)));
        // The line above the grip spans a chart's height.
        int height = handleHeight + Math.round(dp(200f));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int handleHeight = 0;
        if (handleDrawable != null) {
            // A drawable with no intrinsic size fills the width and is given a square height.
            int handleWidth = Math.min(width, intrinsicOr(handleDrawable.getIntrinsicWidth(), width));
            handleHeight = Math.min(height, intrinsicOr(handleDrawable.getIntrinsicHeight(), handleWidth));
            int left = (width - handleWidth) / 2;
            handleDrawable.setBounds(left, height - handleHeight, left + handleWidth, height);
        }
        // The line is drawn before the grip, so the grip covers its lower end.
        if (lineDrawable != null) {
            int lineWidth = Math.max(1, Math.round(dp(1f)));
            int left = (width - lineWidth) / 2;
            // The line stops at the top of the grip.
            lineDrawable.setBounds(left, 0, left + lineWidth, height - handleHeight);
            lineDrawable.draw(canvas);
        }
        if (handleDrawable != null) {
            handleDrawable.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                // Raw screen X and the left edge at touch-down are used, because a view-local X
                // would shift as the view moves under the finger.
                downLeft = getLeft();
                // Keeps a scrolling parent from taking over the sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStarted();
                }
                // True on DOWN is needed to receive the MOVE and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                int half = getWidth() / 2;
                int parentWidth = ((View) getParent()).getWidth();
                // The centre of the handle stays over the parent.
                int left = Math.round(downLeft + event.getRawX() - downRawX);
                // With width 40 and a parent 300 wide, left stays within -20 to 280, keeping the
                // centre within 0 to 300.
                left = Math.max(-half, Math.min(parentWidth - half, left));
                if (listener != null) {
                    listener.onDragChange(left, left + getWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released on CANCEL as well as UP, so the parent can intercept again whichever
                // way the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onCompleted();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static int intrinsicOr(int intrinsic, int fallback) {
        return intrinsic > 0 ? intrinsic : fallback;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Drag of the handle: started, moved to new edges, released. */
    public interface DrawChangeListener {
        default void onStarted() {
        }

        void onDragChange(int left, int right);

        default void onCompleted() {
        }
    }
}
