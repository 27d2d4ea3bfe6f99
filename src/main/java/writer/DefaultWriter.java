package writer;

import app.core.Logger;
import app.filewriter.LogFileWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the open file and flushes after each one, so a line is on disk as soon as it
 * has been written. A subclass can start each file it creates with lines of its own through
 * onNewFileCreated.
 */
public class DefaultWriter implements LogFileWriter {
    private File logFile;
    private BufferedWriter bufferedWriter;

    @Override
    public boolean open(File file) {
        // Any file already open is closed first, so a writer holds at most one file.
        close();
        try {
            boolean created = false;
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // created is true only when this call made the file, so reopening an existing file
                // never runs the hook.
                created = file.createNewFile();
            }
            // The file is opened in append mode, so earlier lines are kept.
            bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            // logFile is set before the hook runs, so appendLog and getOpenedFile already work
            // inside it.
            logFile = file;
            if (created) {
                onNewFileCreated(file);
            }
            return true;
        } catch (IOException e) {
            Logger.getInstance().printError("Failed to open log file " + file + ": " + e);
            // On failure both fields are null, so isOpened reports false.
            bufferedWriter = null;
            logFile = null;
            return false;
        }
    }

    /**
     * Called once the file this writer has just created is open, before any entry is written to
     * it; appendLog already works here.
     */
    protected void onNewFileCreated(File file) {
    }

    @Override
    public boolean isOpened() {
        return bufferedWriter != null;
    }

    @Override
    public File getOpenedFile() {
        return logFile;
    }

    @Override
    public String getOpenedFileName() {
        return logFile == null ? null : logFile.getName();
    }

    @Override
    public void appendLog(String line) {
        try {
            // Call only while isOpened; bufferedWriter is null otherwise.
            bufferedWriter.write(line);
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (IOException e) {
            // A failed write is logged and the line is lost, but the file stays open.
            Logger.getInstance().printWarning("Failed to append log to " + logFile + ": " + e);
        }
    }

    @Override
    public boolean close() {
        boolean closed = true;
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                closed = false;
            }
        }
        // The fields are cleared even if close failed, so the writer counts as closed either way.
        // With nothing open, the method returns true.
        bufferedWriter = null;
        logFile = null;
        return closed;
    }
}
