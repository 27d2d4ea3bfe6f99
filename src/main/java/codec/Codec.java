package codec;

import app.formatter.DownloadCallback;

/**
 * Formats a JSON string for the log. Adds no members of its own.
 */
public interface Codec extends DownloadCallback<String> {
}
