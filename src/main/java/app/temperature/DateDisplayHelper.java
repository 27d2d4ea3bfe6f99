package app.temperature;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.dravelio.ring.R;

import java.util.Date;

import app.util.DateUtils;

/**
 * Shows when a reading was taken: "Today" and the time for a reading of today, otherwise its date
 * and time, with the time in the phone's 12 or 24 hour style.
 */
public class DateDisplayHelper {

    private DateDisplayHelper() {
    }

    public static void showDate(Context context, TextView textView, Date date) {
        // Follows the phone's setting: 21:05 in 24 hour style, 09:05 PM otherwise.
        String timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        String time = DateUtils.formatDate(date, timePattern);
        if (DateUtils.isToday(date)) {
            textView.setText(context.getString(R.string.today) + " " + time);
        } else {
            // The date pattern comes from resources, so its order follows the app's language.
            textView.setText(DateUtils.formatDate(date, context.getString(R.string.date_format_year_month_date)) + " " + time);
        }
    }
}
