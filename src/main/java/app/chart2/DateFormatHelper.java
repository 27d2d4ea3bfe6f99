package app.chart2;

import android.content.Context;
import android.text.format.DateFormat;

import com.dravelio.ring.R;

/**
 * Date pattern of a single measurement on the charts' markers: month, day and time of day, in the
 * phone's 12 or 24 hour style.
 */
public class DateFormatHelper {

    /**
     * Static use only; the private constructor prevents instances.
     */
    private DateFormatHelper() {
    }

    public static String getDatePattern(Context context) {
        // Checked on every call, so a change to the phone's setting applies to the next marker.
        int patternRes = DateFormat.is24HourFormat(context)
                ? R.string.measure_date_format_24
                : R.string.measure_date_format_12;
        return context.getString(patternRes);
    }
}
