package app.target;

/**
 * A LogTarget that also says how many handed-over log files are kept and under which names.
 */
public interface Cache extends LogTarget {
    /**
     * 0 keeps no copy: a handed-over file is deleted.
     */
    int getMaxBackupCount();

    /**
     * Name of the index-th kept copy of fileName, index counting from 1 for the newest.
     */
    String getBackupFileName(String fileName, int index);
}
