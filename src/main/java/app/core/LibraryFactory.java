/*
 * Static factory that hands out default implementations of pluggable parts. Every method except
 * createMap builds a new object on each call, so callers never share instances through it.
 */
package app.core;

import java.util.Map;

import codec.Codec;
import codec.DefaultCodec;
import handler.DefaultHandler;
import app.download.callback.DownloadCallbackContract;
import reader.DefaultReader;
import reader.Reader;
import filefilter.FileFilter;
import filefilter.RejectAllFileFilter;
import timer.DefaultTimer;
import timer.Timer;
import app.contract.Handler2;
import app.thread.ThreadDescriber;
import app.thread.ThreadDescriberContract;
import app.logtarget.LogTargetWrapper;
import app.target.Cache;
import cache.SizeLimiter;
import app.filename.FileNameGenerator;
import storage.LogFileStorage;
import writer.DefaultWriter;
import app.filewriter.LogFileWriter;
import formatter.DefaultStore;
import app.format.LogFormatter;

public abstract class LibraryFactory {
    /**
     * Returns the Logger singleton's adapter map rather than a new one. On Android it maps Bundle
     * and Intent to their serializers and cannot be modified; elsewhere it is empty.
     */
    public static Map createMap() {
        return Logger.getInstance().getTypeAdapters();
    }

    public static Cache createMemoryCache() {
        // The cache is a SizeLimiter with a limit of 1024 * 1024 = 1,048,576, wrapped so that it
        // satisfies the Cache type.
        return new LogTargetWrapper(new SizeLimiter(1024 * 1024));
    }

    public static Codec createCodec() {
        return new DefaultCodec();
    }

    public static FileFilter createDispatcher() {
        return new RejectAllFileFilter();
    }

    public static FileNameGenerator createLogStorage() {
        return new LogFileStorage("log");
    }

    public static LogFormatter createStore() {
        return new DefaultStore();
    }

    public static DownloadCallbackContract createHandler() {
        return new DefaultHandler();
    }

    public static Timer createTimer() {
        return new DefaultTimer();
    }

    public static ThreadDescriberContract createQueue() {
        return new ThreadDescriber();
    }

    public static Reader createReader() {
        return new DefaultReader();
    }

    public static LogFileWriter createWriter() {
        return new DefaultWriter();
    }

    public static Handler2 createSource() {
        // Fully qualified because the imported handler.DefaultHandler already holds the simple
        // name DefaultHandler here.
        return new app.contract.DefaultHandler();
    }
}
