package app.formatter;

/**
 * Turns one value handed to the log (a thread, a JSON or XML string, a throwable, a stack, a
 * Bundle or Intent) into the text that is printed for it.
 */
public interface DownloadCallback<T> {
    /**
     * One implementation per value type T.
     */
    String format(T data);
}
