package com.dravelio.ring.user;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Turns a wheel picker as a finger does: a tap on the item that many rows below (or above, when
 * negative) the middle one, then the wheel's scroll frames until it settles and reports the item.
 */
public final class Wheel {

    private Wheel() {
    }

    public static void turn(WheelPicker<?> picker, int steps) {
        // The middle of the wheel plus steps item heights. With a height of 300, items of 50 and
        // steps of 2, y is 250. Negative steps tap above the middle.
        float y = picker.getHeight() / 2f + steps * itemHeight(picker);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, y, 0));
        // Half a second lets the scroll animation run out. computeScroll then applies its last
        // offset, so the wheel reports the item.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        picker.computeScroll();
    }

    private static int itemHeight(WheelPicker<?> picker) {
        try {
            // The private field is read by name; renaming it makes this throw
            // IllegalStateException.
            Field field = WheelPicker.class.getDeclaredField("itemHeight");
            field.setAccessible(true);
            return field.getInt(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
