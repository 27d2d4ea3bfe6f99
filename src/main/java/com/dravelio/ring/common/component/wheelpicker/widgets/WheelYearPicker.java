package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheel of the years from a first to a last year, both included; 1900 to the current year until
 * a range is set.
 */
public class WheelYearPicker extends WheelPicker<WheelYearPicker> {
    private int yearStart = 1900;
    /**
     * Read once, when the instance is created.
     */
    private int yearEnd = Calendar.getInstance().get(Calendar.YEAR);

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelYearPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers run after the super constructor returns, so here the range is 1900 to
        // the current year.
        updateYears();
        setSelectedYear(yearEnd);
    }

    /** Shows the years start to end; the selected year is kept when it is still in the range. */
    public void setYearRange(int start, int end) {
        // Read before the range changes, because getCurrentYear depends on yearStart.
        int year = getCurrentYear();
        yearStart = start;
        yearEnd = end;
        updateYears();
        setSelectedYear(year);
    }

    /** Selects year, or the nearest end of the range when it lies outside. */
    public void setSelectedYear(int year) {
        year = Math.max(yearStart, Math.min(yearEnd, year));
        // For example, with a start of 1900, the year 1990 is position 90.
        setSelectedItemPosition(year - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        // A start after the end gives an empty list, and then setSelectedYear changes nothing.
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
    }
}
