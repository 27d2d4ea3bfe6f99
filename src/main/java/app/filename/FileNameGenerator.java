package app.filename;

/**
 * Names the log file an entry is written to.
 */
public interface FileNameGenerator {
    /**
     * When true, LogWriter asks for the name again before every entry and switches files when it
     * changes; when false, it asks only while no file is open.
     */
    boolean isFileNameChangeable();

    /**
     * Called with the level and time of the entry about to be written.
     */
    String generateFileName(int level, long timestamp);
}
