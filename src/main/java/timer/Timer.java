package timer;

import app.formatter.DownloadCallback;

/**
 * Formats the call stack captured at a log call. Adds no members of its own.
 */
public interface Timer extends DownloadCallback<StackTraceElement[]> {
}
