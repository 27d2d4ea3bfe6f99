/*
 * Asks an ordered list of image header parsers for an image's orientation or format, and stops at
 * the first parser that gives a known answer. Each public method handles one kind of source: a
 * file descriptor rewinder, an input stream or a byte buffer. It wraps the per-parser read in a
 * callback that restores the source afterwards, so the next parser starts from the same place. Two
 * private runners share the loop, with -1 meaning "no orientation" and ImageType.UNKNOWN meaning
 * "no type". A null stream or buffer returns that same value without asking any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffers.ByteBufferHelper;
import pool.BufferPool;

public abstract class ImageHeaderUtils {

    private interface IntParserCallback {
        int parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface TypeParserCallback {
        ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * For each parser, rewinds the descriptor and reads it through a fresh pooled buffered stream,
     * so no parser sees bytes another one consumed.
     */
    public static int getOrientation(List list, final ParcelFileDescriptorRewinder rewinder, final BufferPool bufferPool) throws IOException {
        return runIntParsers(list, new IntParserCallback() {

            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
                    return imageHeaderParser.getOrientation(stream, bufferPool);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    // This runs in finally, so the descriptor is rewound for the next parser or
                    // caller even when parsing throws.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List list, InputStream inputStream, final BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a pooled buffered stream so that reset()
        // between parsers works.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        final InputStream markedStream = inputStream;
        // A parser may read up to 5242880 bytes before the reset; under the InputStream contract,
        // reset() may fail if more than that was read.
        markedStream.mark(5242880);
        return runIntParsers(list, new IntParserCallback() {

            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, bufferPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even after an exception,
                    // so every parser begins at the same byte.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List list, final ByteBuffer byteBuffer, final BufferPool bufferPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return runIntParsers(list, new IntParserCallback() {

            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, bufferPool);
                } finally {
                    // Runs after every parser, whether or not it threw, so each parser gets the
                    // buffer back in the same state.
                    ByteBufferHelper.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Example: if the parsers return -1 and then 6, the result is 6 and any third parser is never
     * called. An empty list gives -1, and an IOException from a parser ends the loop and
     * propagates.
     */
    private static int runIntParsers(List list, IntParserCallback callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = callback.parse((ImageHeaderParser) list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Same reopen-and-rewind steps as the descriptor orientation path, except that getType does
     * not take the buffer pool.
     */
    public static ImageType getType(List list, final ParcelFileDescriptorRewinder rewinder, final BufferPool bufferPool) throws IOException {
        return runTypeParsers(list, new TypeParserCallback() {

            @Override
            public ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
                    return imageHeaderParser.getType(stream);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageType getType(List list, InputStream inputStream, final BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        final InputStream markedStream = inputStream;
        // Same 5242880-byte mark limit as the stream orientation path, and it is reset after each
        // parser.
        markedStream.mark(5242880);
        return runTypeParsers(list, new TypeParserCallback() {

            @Override
            public ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    public static ImageType getType(List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return runTypeParsers(list, new TypeParserCallback() {

            @Override
            public ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferHelper.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Same first-answer loop as runIntParsers, with UNKNOWN in place of -1. Example: UNKNOWN, then
     * a known type, returns that type.
     */
    private static ImageType runTypeParsers(List list, TypeParserCallback callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType parse = callback.parse((ImageHeaderParser) list.get(i));
            if (parse != ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageType.UNKNOWN;
    }
}
