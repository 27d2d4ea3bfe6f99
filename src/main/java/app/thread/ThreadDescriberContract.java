/*
 * A DownloadCallback subtype with no members of its own, implemented by ThreadDescriber.
 */
package app.thread;

import app.formatter.DownloadCallback;

public interface ThreadDescriberContract extends DownloadCallback {
}
