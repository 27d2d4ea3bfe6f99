package network;

import java.io.InputStream;

/**
 * The outcome of one download for the loader callbacks: the HTTP code, the body or error stream,
 * its length, or the exception that ended the request.
 */
public class NetworkResponse {
    /**
     * Fields start at 0 and null, and the ones the loader does not set stay that way.
     */
    public int code;
    public InputStream inputStream;
    public InputStream errorStream;
    public long contentLength;
    public Exception exception;
}
