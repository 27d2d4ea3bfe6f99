package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtils {

    /**
     * Minutes since midnight, e.g. 9:30 gives 9 * 60 + 30 = 570; inputs are not range-checked.
     */
    public static int toMinutes(int hour, int minute) {
        return (hour * 60) + minute;
    }

    public static String formatNow(String pattern) {
        Date date = new Date(System.currentTimeMillis());
        // A null or empty pattern falls back to Date.toString() instead of a formatted string.
        if (TextUtils.isEmpty(pattern)) {
            return date.toString();
        }
        return formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null && TextUtils.isEmpty(pattern)) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
