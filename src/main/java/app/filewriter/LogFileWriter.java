package app.filewriter;

import java.io.File;

/**
 * Opens one log file at a time and appends formatted lines to it.
 */
public interface LogFileWriter {
    /**
     * Closes any file already open first. False when the file cannot be created or opened.
     */
    boolean open(File file);

    /**
     * True from a successful open until the next close.
     */
    boolean isOpened();

    /**
     * Null while no file is open.
     */
    File getOpenedFile();

    /**
     * Null while no file is open.
     */
    String getOpenedFileName();

    /**
     * Writes the line followed by a line break.
     */
    void appendLog(String line);

    /**
     * False when closing failed; the writer counts as closed either way.
     */
    boolean close();
}
