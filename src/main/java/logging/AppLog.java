package logging;

import java.io.File;

/**
 * Short log entry points used by some health screens; every line goes through {@link Logger}, so
 * it lands in the same logcat tag and log files.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String msg) {
        // Goes through Logger.log, so it is written at debug level.
        Logger.log(msg);
    }

    public static void info(String msg) {
        Logger.info(msg);
    }

    public static void error(String msg) {
        Logger.error(msg);
    }

    /**
     * True when the file's name contains matchStr.
     */
    public static boolean matches(String matchStr, File file) {
        // A case-sensitive test on the file name only. The folder path is not searched.
        return file.getName().contains(matchStr);
    }
}
