/*
 * Exposes DownloadCallback under the Handler2 name without adding methods.
 */
package app.contract;

import app.callback.DownloadCallback;

public interface Handler2 extends DownloadCallback {}
