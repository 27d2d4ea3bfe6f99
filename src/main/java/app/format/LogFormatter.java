package app.format;

/**
 * Turns one log entry into the line written to the log file.
 */
public interface LogFormatter {
    /**
     * The returned text becomes one line; appendLog adds the line break.
     */
    CharSequence format(long timeMillis, int level, String tag, String msg);
}
