package app.download.callback;

import app.download.DownloadCallback;

/**
 * Adds no members of its own; it only gives the callback type a separate name in this package.
 */
public interface DownloadCallbackContract extends DownloadCallback {
}
