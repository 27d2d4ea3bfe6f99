/*
 * Formats times of day and date-times with a pattern chosen on each call from
 * TimeFormat.is24HourFormat, using the device locale for digits and the AM/PM marker.
 */
package format;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.prefs.TimeFormat;

/**
 * Times of day for record rows and chart markers, in the 24-hour or 12-hour clock the band is
 * set to.
 */
public abstract class TimeFormatUtils {

    public static String formatTime(Context context, Date date) {
        // "hh" counts 01 to 12, so 14:05 gives "02:05 PM" in an English locale and "14:05" on a
        // 24-hour clock.
        String pattern = TimeFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        // A new formatter on each call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(Context context, int hour, int minute) {
        // The calendar starts at the current moment; only the hour and minute set below reach the
        // output.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return formatTime(context, calendar.getTime());
    }

    public static String formatDateTime(Context context, Date date) {
        String pattern = TimeFormat.is24HourFormat(context) ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
