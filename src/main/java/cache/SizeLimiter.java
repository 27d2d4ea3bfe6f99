package cache;

import app.target.LogTarget;

import java.io.File;

/**
 * Hands the log file over once it is longer than maxBytes.
 */
public class SizeLimiter implements LogTarget {
    private final long maxBytes;

    public SizeLimiter(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public boolean needsRotation(File file) {
        // The test is strictly greater, so a file of exactly maxBytes is kept. A missing file has
        // length 0 and is never handed over.
        return file.length() > maxBytes;
    }
}
