/*
 * Declares a file sink that can be resized, positioned, written, flushed and closed, where each
 * call may throw IOException.
 */
package app.io;

import java.io.IOException;

public interface RandomAccessWriter {
    void setLength(long length) throws IOException;
    void flush() throws IOException;
    void seek(long position) throws IOException;
    void close() throws IOException;
    void write(byte[] buffer, int offset, int length) throws IOException;
}
