package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Frame around a map inside a collapsing header: while a finger is on the map, the given view
 * group and its parents are asked not to take the gesture, so the map pans instead of the page
 * scrolling.
 */
public class MapContainer extends FrameLayout {
    private ViewGroup viewGroup;

    public MapContainer(Context context) {
        this(context, null);
    }

    public MapContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scrolling or collapsing view group the map sits in. */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no view group set, touches pass through unchanged.
        if (viewGroup != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Done on DOWN, before the map gets the event, so the view group and its parents
                // cannot take even the first move.
                viewGroup.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The view group may intercept again once the finger lifts or the gesture is
                // cancelled.
                viewGroup.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
