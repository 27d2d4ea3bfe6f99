/*
 * Writes a possibly long string to the Android log in pieces of at most maxChunkLength characters.
 * println walks the text and ends each chunk either at the next newline or, in the other mode, at
 * the last newline inside the length window found by findLineBreak; every chunk goes out through
 * logChunk.
 */
package app.log;

import android.util.Log;

/**
 * 按长度切割
 */
public class ChunkedLogPrinter implements LogPrinter {

    private boolean newlineSplit;
    private int maxChunkLength;

    public ChunkedLogPrinter(boolean newlineSplit) {
        this(newlineSplit, 4000);
    }

    public ChunkedLogPrinter(boolean newlineSplit, int maxChunkLength) {
        this.newlineSplit = newlineSplit;
        this.maxChunkLength = maxChunkLength;
    }

    @Override
    public void println(int priority, String tag, String text) {
        int textLength = text.length();
        int start = 0;
        while (start < textLength) {
            // Newlines at a chunk start are skipped, so the break that ended the previous chunk is
            // not printed and empty lines produce no output.
            if (text.charAt(start) == '\n') {
                ++start;
                continue;
            }
            // maxChunkLength must be positive: with zero, end equals start and start never
            // advances.
            int end = Math.min(start + maxChunkLength, textLength);
            if (newlineSplit) {
                // Example: "ab\ncd" gives chunks "ab" and "cd"; a line longer than maxChunkLength
                // is still cut at the length limit.
                int foundLineBreak = text.indexOf('\n', start);
                if (foundLineBreak != -1) {
                    end = Math.min(end, foundLineBreak);
                }
            } else {
                end = findLineBreak(text, start, end);
            }
            logChunk(priority, tag, text.substring(start, end));
            start = end;
        }
    }

    /**
     * 从目标边界向左遍历，查找日志中'\n'字符的index
     */
    static int findLineBreak(String text, int start, int end) {
        // Example: "abc\ndefgh" with start 0 and end 6 scans back from index 5 and returns 3, so
        // the chunk is "abc"; if no newline lies after start, the hard limit end is returned.
        if (end == text.length()) {
            return end;
        }
        if (text.charAt(end) == '\n') {
            return end;
        }
        for (int i = end - 1; start < i; i--) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return end;
    }

    /**
     * Single output point for every chunk; priority and tag pass through unchanged.
     */
    void logChunk(int priority, String tag, String chunk) {
        Log.println(priority, tag, chunk);
    }
}
