/*
 * Combines a year, a month and a day wheel into one date picker. The constructor inflates one of
 * two layouts, chosen by the device language, and takes the three wheels from it; every later step
 * works on the same three fields. When the year or month wheel comes to rest, the day wheel is
 * rebuilt for that month before the date is reported, so the day count matches the month; the day
 * wheel only reports. The style setters pass one value to all three wheels.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.ViewWheelDatePickerBinding;
import com.dravelio.ring.databinding.ViewWheelDatePickerEnBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker of three wheels side by side: year, month and day, laid out in the order of the
 * English or the other layout by the device language. The day wheel follows the length of the
 * chosen month, and each time a wheel comes to rest the listener gets the date shown.
 */
public class WheelDatePicker extends LinearLayout {
    private final WheelYearPicker yearPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelDayPicker dayPicker;
    private OnDateSelectedListener onDateSelectedListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The language is read once here, so the layout stays fixed for the life of this view.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            ViewWheelDatePickerEnBinding binding = ViewWheelDatePickerEnBinding.inflate(inflater, this, true);
            binding.getRoot().setOrientation(HORIZONTAL);
            yearPicker = binding.wheelDatePickerYear;
            monthPicker = binding.wheelDatePickerMonth;
            dayPicker = binding.wheelDatePickerDay;
        } else {
            ViewWheelDatePickerBinding binding = ViewWheelDatePickerBinding.inflate(inflater, this, true);
            binding.getRoot().setOrientation(HORIZONTAL);
            yearPicker = binding.wheelDatePickerYear;
            monthPicker = binding.wheelDatePickerMonth;
            dayPicker = binding.wheelDatePickerDay;
        }
        // All three listeners ignore the picker and item they are given and read the current
        // values back from the wheels.
        yearPicker.setOnItemSelectedListener((picker, data, position) -> onYearOrMonthSelected());
        monthPicker.setOnItemSelectedListener((picker, data, position) -> onYearOrMonthSelected());
        dayPicker.setOnItemSelectedListener((picker, data, position) -> notifyDateSelected());
        // reset moves wheels only through setters that do not call the listeners, so construction
        // reports no date.
        reset();
    }

    private void onYearOrMonthSelected() {
        // A day past the new month's end moves to its last day, e.g. 31 March turned to April
        // becomes 30 April.
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
        notifyDateSelected();
    }

    private void notifyDateSelected() {
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, getCurrentDate());
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /** The date the wheels show, at midnight. */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the time fields, so the date is midnight in the default time zone; Calendar
        // counts months from 0, hence the -1.
        calendar.clear();
        calendar.set(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth() - 1, dayPicker.getCurrentDay());
        return calendar.getTime();
    }

    /** Turns the wheels back to today, or the nearest year of the range. */
    public void reset() {
        Calendar calendar = Calendar.getInstance();
        // Year, then month, then day: the first two each rebuild the day list, so the day is set
        // against the right month length.
        setSelectedYear(calendar.get(Calendar.YEAR));
        setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
        setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Limits the year wheel to start to end, both included. */
    public void setYearRange(int start, int end) {
        // The range may push the selected year to its nearest end, e.g. 1995 becomes 2000 for a
        // range of 2000 to 2010, so the day list is rebuilt for the year now shown.
        yearPicker.setYearRange(start, end);
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    public void setSelectedYear(int year) {
        yearPicker.setSelectedYear(year);
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    /** Selects month, counted from 1 for January. */
    public void setSelectedMonth(int month) {
        monthPicker.setSelectedMonth(month);
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    public void setSelectedDay(int day) {
        // The day list is left as it is; a day outside the month goes to its first or last day.
        dayPicker.setSelectedDay(day);
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setAtmospheric(atmospheric);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setCurved(curved);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setItemTextColor(int color) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setItemTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setSelectedItemTextColor(color);
        }
    }

    public void setIndicator(boolean indicator) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setIndicator(indicator);
        }
    }

    public void setIndicatorColor(int color) {
        for (WheelPicker<?> wheel : wheels()) {
            wheel.setIndicatorColor(color);
        }
    }

    private WheelPicker<?>[] wheels() {
        // Builds a fresh array on each call, holding the three wheel fields.
        return new WheelPicker<?>[]{yearPicker, monthPicker, dayPicker};
    }

    /** Told the date each time a wheel comes to rest. */
    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }
}
