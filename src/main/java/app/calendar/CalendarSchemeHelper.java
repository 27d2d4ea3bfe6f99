/*
 * Maps a calendar-view day's scheme color to an icon and a text color, highlights a number inside
 * a label, and finds the list position of a date. Each mapping compares the day's scheme color
 * with color resources, so a color shared by two resources resolves to the first branch that tests
 * it.
 */
package app.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.DateUtils;

public abstract class CalendarSchemeHelper {
    /**
     * The red, ovulation-day, cycle and period colors are tested in that order; any other scheme
     * color gets main_tab_item_bg.
     */
    public static int getSchemeIcon(Context context, Calendar calendar) {
        Resources resources = context.getResources();

        if (calendar.getSchemeColor() == resources.getColor(R.color.text_red)) {
            return R.drawable.ic_period_today;
        }

        if (calendar.getSchemeColor() == resources.getColor(R.color.scheme_ovulation_day)) {
            return R.drawable.ic_ovulation_day;
        }

        if (calendar.getSchemeColor() == resources.getColor(R.color.scheme_physiological_cycle)) {
            return R.drawable.ic_physiological_cycle;
        }

        if (calendar.getSchemeColor() == resources.getColor(R.color.scheme_physiological_period)) {
            return R.drawable.ic_physiological_period;
        }

        return R.drawable.main_tab_item_bg;
    }

    /**
     * Starts from white and switches to the scheme color itself for the cycle, period and red
     * schemes; the ovulation-day scheme keeps white text.
     */
    public static int getSchemeTextColor(Context context, Calendar calendar) {
        int textColor = ContextCompat.getColor(context, R.color.text_white);
        Resources resources = context.getResources();

        if (calendar.getSchemeColor() == resources.getColor(R.color.scheme_physiological_cycle)) {
            textColor = ContextCompat.getColor(context, R.color.scheme_physiological_cycle);
        } else if (calendar.getSchemeColor() == resources.getColor(R.color.scheme_physiological_period)) {
            textColor = ContextCompat.getColor(context, R.color.scheme_physiological_period);
        } else if (calendar.getSchemeColor() == resources.getColor(R.color.text_red)) {
            textColor = ContextCompat.getColor(context, R.color.text_red);
        }

        return textColor;
    }

    /**
     * Styles only the last run of digits: for "Day 3 of 28" the loop ends with start 9 and end 11,
     * so 28 is colored, sized to 33 dp and made bold.
     */
    public static SpannableString highlightDigits(int highlightColor, String str) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);

        int start = 0;
        int end = 0;
        // The end is clamped to the string length, so a number ending the string keeps its final
        // digit: "Day 12" highlights "12".
        int lastIndex = str.length();

        // Each find overwrites start and end, so earlier numbers are passed over; with no digits
        // both stay 0 and the spans cover nothing.
        while (matcher.find()) {
            start = matcher.start();
            end = Math.min(matcher.end(), lastIndex);
        }

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(33, true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the index of the last entry whose day matches the date's year, month and day, or 0
     * when none matches, which looks the same as a match at the first entry. Month values are
     * compared as DateUtils and the calendar view each return them.
     */
    public static int indexOfDate(Date date, List<Map.Entry<String, Calendar>> entries) {
        int position = 0;

        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        int day = DateUtils.getDayOfMonth(date);

        for (Map.Entry<String, Calendar> calendarEntry : entries) {
            Calendar value = calendarEntry.getValue();
            if (year == value.getYear() && month == value.getMonth() && day == value.getDay()) {
                position = entries.indexOf(calendarEntry);
            }
        }

        return position;
    }
}
