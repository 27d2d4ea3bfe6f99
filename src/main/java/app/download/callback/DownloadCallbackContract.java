/*
 * Declares an empty interface that only inherits the members of DownloadCallback.
 */
package app.download.callback;

import app.formatter.DownloadCallback;

public interface DownloadCallbackContract extends DownloadCallback {
}
