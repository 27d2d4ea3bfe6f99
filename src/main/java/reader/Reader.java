package reader;

import app.formatter.DownloadCallback;

/**
 * Formats a throwable for the log. Adds no members of its own.
 */
public interface Reader extends DownloadCallback<Throwable> {
}
