package formatter;

import android.util.Log;

import app.format.LogFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats an entry as its local time, level letter, tag and message, for example
 * "2024-01-01 12:00:00.000 I/DraveLio: RingApplication onCreate". The date format is not thread
 * safe, so one instance serves one writer thread.
 */
public class DefaultStore implements LogFormatter {
    /**
     * Locale.US keeps the digits Western on every device, so log lines have one form.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public CharSequence format(long timeMillis, int level, String tag, String msg) {
        // For example, level Log.WARN with tag "Ble" and message "x" gives "... W/Ble: x".
        return timeFormat.format(new Date(timeMillis)) + ' ' + levelLetter(level) + '/' + tag + ": " + msg;
    }

    private static char levelLetter(int level) {
        switch (level) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            // Log.ASSERT and any unknown level both print as 'A'.
            default:
                return 'A';
        }
    }
}
