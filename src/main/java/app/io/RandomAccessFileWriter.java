/*
 * Implements RandomAccessWriter over a RandomAccessFile, sending writes through a
 * BufferedOutputStream built on the same file descriptor. The stream and the file share one
 * position, so buffered bytes must be flushed before each seek. Flush also syncs the descriptor,
 * so data is forced to the storage device. WriterFactory creates instances for WriterProvider and
 * always reports itself available.
 */
package app.io;

import app.download.WriterProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileWriter implements RandomAccessWriter {

    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream output;

    RandomAccessFileWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();
        // Writes land at the RandomAccessFile's current position, since both objects use this
        // descriptor.
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    @Override
    public void flush() throws IOException {
        output.flush();
        // sync blocks until written data reaches the device, making this slower than a plain
        // stream flush.
        fileDescriptor.sync();
    }

    @Override
    public void seek(long position) throws IOException {
        // Writes out bytes still buffered at the current position, then moves the shared
        // position.
        output.flush();
        file.seek(position);
    }

    @Override
    public void close() throws IOException {
        // Closing the stream first writes out buffered bytes before the file is closed.
        output.close();
        file.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        output.write(buffer, offset, length);
    }

    public static class WriterFactory implements WriterProvider.WriterFactory {
        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public RandomAccessWriter create(File file) throws IOException {
            return new RandomAccessFileWriter(file);
        }
    }
}
