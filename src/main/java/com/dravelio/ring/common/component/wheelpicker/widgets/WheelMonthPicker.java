/*
 * Fixes a wheel's items to the numbers 1 to 12 and maps those month numbers to list positions,
 * which are one lower.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the months 1 to 12.
 */
public class WheelMonthPicker extends WheelPicker<WheelMonthPicker> {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelMonthPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        // setData runs after the parent constructor, so a position set from XML is clamped into 0
        // to 11 here.
        setData(months);
    }

    /** Selects month, counted from 1 for January. */
    public void setSelectedMonth(int month) {
        // Out-of-range months are clamped by setSelectedItemPosition, e.g. 13 becomes December and
        // 0 becomes January.
        setSelectedItemPosition(month - 1);
    }

    /** The selected month, counted from 1 for January. */
    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
