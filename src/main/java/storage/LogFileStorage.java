package storage;

import app.filename.FileNameGenerator;

/**
 * Writes every entry to one file whose name never changes.
 */
public class LogFileStorage implements FileNameGenerator {
    private final String fileName;

    public LogFileStorage(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The name is fixed: generateFileName ignores both level and timestamp.
     */
    @Override
    public boolean isFileNameChangeable() {
        return false;
    }

    @Override
    public String generateFileName(int level, long timestamp) {
        return fileName;
    }
}
