package app.download;

import app.io.RandomAccessWriter;

import java.io.File;
import java.io.IOException;

/**
 * Where the downloader gets the writer for a file it downloads into.
 */
public final class WriterProvider {

    /**
     * Holds only the nested interface; never instantiated.
     */
    private WriterProvider() {
    }

    /**
     * Makes the seekable writer for one target file.
     */
    public interface WriterFactory {
        /**
         * False when this kind of writer cannot be used on the running platform.
         */
        boolean isAvailable();

        /**
         * Throws IOException when the target file cannot be opened for writing.
         */
        RandomAccessWriter create(File file) throws IOException;
    }
}
