package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheel of the days of one month, as many as that month of that year has.
 */
public class WheelDayPicker extends WheelPicker<WheelDayPicker> {
    private int year;
    private int month;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDayPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar calendar = Calendar.getInstance();
        // Shows the current month's days, then selects today.
        setYearAndMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows the days of month (from 1) of year; a selected day past the new month's end moves to
     * its last day.
     */
    public void setYearAndMonth(int year, int month) {
        // Skipped when unchanged, because setData would stop a running fling on the day wheel and
        // reset its offset.
        if (this.year == year && this.month == month) {
            return;
        }
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Set to day 1 so the calendar does not roll into the next month; February 2024 gives 29.
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            list.add(day);
        }
        setData(list);
    }

    public void setSelectedDay(int day) {
        // Day 1 is at position 0; days outside the list are clamped by setSelectedItemPosition.
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }
}
