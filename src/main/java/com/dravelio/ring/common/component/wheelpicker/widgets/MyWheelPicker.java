package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

/**
 * The wheel of the goal and number settings; a WheelPicker whose selection listener is handed a
 * MyWheelPicker.
 */
public class MyWheelPicker extends WheelPicker<MyWheelPicker> {

    /**
     * Adds no behaviour; it only fixes P, so selection listeners get a MyWheelPicker without a
     * cast.
     */
    public MyWheelPicker(Context context) {
        super(context);
    }

    public MyWheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
