/*
 * Log sink contract shared by ChunkedLogPrinter and CompositeLogPrinter.
 */
package app.log;

public interface LogPrinter {
    void println(int priority, String tag, String msg);
}
