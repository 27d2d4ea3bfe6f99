package logging;

import android.util.Log;

import app.log.ChunkedLogPrinter;
import app.log.CompositeLogPrinter;
import app.log.LogPrinter;

/**
 * The app's logger. Every line goes to logcat through ChunkedLogPrinter and, once XLogInitiator
 * has set up the log files, also through its LogWriter into the files under files/appLog, the
 * folder that AboutActivity zips when the user exports the logs.
 */
public final class Logger {
    private static final String TAG = "DraveLio";

    /**
     * This one logcat printer is used before and after setFilePrinter, so logcat output does not
     * change when the files start.
     */
    private static final LogPrinter logcatPrinter = new ChunkedLogPrinter(false);
    /**
     * Logcat only until setFilePrinter; logcat and the log files after it.
     */
    private static volatile LogPrinter printer = logcatPrinter;

    private Logger() {
    }

    public static void verbose(String msg) {
        println(Log.VERBOSE, TAG, msg);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    /**
     * A plain trace line, written at debug level.
     */
    public static void log(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    /**
     * A trace line under the caller's own tag, written at debug level.
     */
    public static void logTagged(String tag, String msg) {
        // The line shows under the caller's tag in logcat but still goes to the log files.
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        println(Log.WARN, TAG, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    /**
     * The stack trace of tr follows the message on the next lines.
     */
    public static void error(String msg, Throwable tr) {
        // The trace is joined into one message, so it stays a single entry in both logcat and the
        // files.
        println(Log.ERROR, TAG, msg + '\n' + Log.getStackTraceString(tr));
    }

    /**
     * Called by XLogInitiator.setup with the writer of the app's log files; every later line goes
     * to logcat and to that writer.
     */
    public static void setFilePrinter(LogPrinter filePrinter) {
        // volatile lets other threads see the new printer. A second call replaces the earlier file
        // printer instead of adding one.
        printer = new CompositeLogPrinter(logcatPrinter, filePrinter);
    }

    private static void println(int level, String tag, String msg) {
        // The printer field is read once, so a line printed while setFilePrinter runs goes
        // entirely to the old printer or entirely to the new one.
        printer.println(level, tag, msg);
    }
}
