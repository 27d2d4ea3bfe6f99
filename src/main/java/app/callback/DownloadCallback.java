package app.callback;

/**
 * Marks a log handler. It declares nothing: its implementers, such as app.contract.DefaultHandler,
 * take it on by type only.
 */
public interface DownloadCallback {
}
