package app.target;

import java.io.File;

/**
 * Decides when the log file being written has grown enough to be handed over and a fresh one
 * started.
 */
public interface LogTarget {
    /**
     * Called with the file being written; true makes the writer hand it over.
     */
    boolean needsRotation(File file);
}
