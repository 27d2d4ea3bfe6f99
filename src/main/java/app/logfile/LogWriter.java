/*
 * Accepts log lines from any thread and writes them to files in one directory on a single
 * background thread. println stamps each line with the caller's time and puts it on a queue; the
 * thread starts on the first println or flush. For each entry, writeLog picks the file name,
 * reopens the file writer when the name changes or no file is open, deletes files the cleanup
 * policy accepts, and hands the file to the target when it needs rotation. flush puts a marker on
 * the same queue and waits for it. Builder supplies the parts and fills defaults from
 * LibraryFactory before construction.
 */
package app.logfile;

import app.core.LibraryFactory;
import app.core.Logger;
import app.log.LogPrinter;
import filefilter.FileFilter;
import app.logtarget.LogTargetUtil;
import app.logtarget.LogTargetWrapper;
import app.target.Cache;
import app.target.LogTarget;
import app.filename.FileNameGenerator;
import app.filewriter.LogFileWriter;
import app.format.LogFormatter;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class LogWriter implements LogPrinter {
    /**
     * Directory where every log file is opened and which deleteOldFiles scans; the constructor
     * creates it when absent.
     */
    private final String logDir;
    private final FileNameGenerator nameGenerator;
    /**
     * Asked before every write whether the open file needs rotation, and receives that file
     * through LogTargetUtil.transfer when it does.
     */
    private final Cache target;
    /**
     * Files this filter accepts are deleted from logDir each time writeLog switches to a new file.
     */
    private final FileFilter cleanupPolicy;
    private final boolean forceFlush;
    /**
     * Encoding style of a log message
     */
    private LogFormatter formatter;
    /**
     * write data into file
     */
    private LogFileWriter fileWriter;
    /**
     * A single thread to deal with write-log requests
     */
    private volatile WriteThread writeThread;

    /**
     * Builder.build fills every null part before calling this. The WriteThread object is created
     * here, but its thread starts only on the first println or flush.
     */
    LogWriter(Builder builder) {
        logDir = builder.logDir;
        nameGenerator = builder.nameGenerator;
        target = builder.target;
        cleanupPolicy = builder.cleanupPolicy;
        forceFlush = builder.forceFlush;
        formatter = builder.formatter;
        fileWriter = builder.fileWriter;
        writeThread = new WriteThread();
        createDirectory();
    }

    /**
     * mkdirs also creates missing parent directories; nothing is done when the directory already
     * exists.
     */
    private void createDirectory() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Deletes each file in logDir that the cleanup policy accepts, except the one named
     * exceptName. writeLog passes null, so no file is spared by name.
     */
    private void deleteOldFiles(String exceptName) {
        File dir = new File(logDir);
        File[] files = dir.listFiles();
        // listFiles returns null when logDir is missing, is not a directory or cannot be read; in
        // that case nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (exceptName != null && exceptName.equals(file.getName())) {
                continue;
            }
            if (cleanupPolicy.accept(file)) { // if should be deleted
                file.delete();
            }
        }
    }

    /**
     * Called only from the write thread's loop, so this is the only thread that touches fileWriter
     * through this class.
     */
    private void writeLog(long timestamp, int level, String tag, String msg) {
        String nameOldFile = fileWriter.getOpenedFileName();
        boolean fileOpened = fileWriter.isOpened();
        // A name is generated only when no file is open yet or the generator reports that names
        // may change; otherwise lines go on to the open file without asking. The name uses the
        // current time, not the entry's timestamp, so a queued entry lands in the file that is
        // current when it is written.
        if (nameOldFile == null || !fileOpened || nameGenerator.isFileNameChangeable()) {
            String newFileName = nameGenerator.generateFileName(level, System.currentTimeMillis());
            // A null, empty or whitespace-only name drops this entry and reports an error; the
            // next entry tries again.
            if (newFileName == null || newFileName.trim().length() == 0) {
                Logger.getInstance().printError("File name should not be empty, ignore log: " + msg);
                return;
            }
            // Example: "a.log" is open and the generator now returns "b.log", so "a.log" is
            // closed, cleanup runs and "b.log" is opened. When the same name comes back and the
            // file is open, nothing changes.
            if (!newFileName.equals(nameOldFile) || !fileOpened) {
                fileWriter.close();
                // Cleanup runs between closing the old file and opening the new one, with no file
                // exempt by name.
                deleteOldFiles(null);
                // When the file cannot be opened, this entry is dropped.
                if (!fileWriter.open(new File(logDir, newFileName))) {
                    return;
                }
                // Records the name now open, so that a rotation below reopens the same name.
                nameOldFile = newFileName;
            }
        }
        File openedFile = fileWriter.getOpenedFile();
        // The file is closed before it is transferred, then reopened under the same name so that
        // following lines keep going to that path.
        if (target.needsRotation(openedFile)) {
            fileWriter.close();
            LogTargetUtil.transfer(openedFile, target);
            if (!fileWriter.open(new File(logDir, nameOldFile))) {
                return;
            }
        }
        // Formatting happens here on the write thread, not in println.
        CharSequence line = formatter.format(timestamp, level, tag, msg);
        String lineAsString = line.toString();
        fileWriter.appendLog(lineAsString);
    }

    /**
     * Captures the time before queuing, so the line keeps the caller's time however long it waits.
     * Returns once the entry is queued, without waiting for the write.
     */
    @Override
    public void println(int level, String tag, String msg) {
        long timestamp = System.currentTimeMillis();
        if (!writeThread.isRunning()) {
            writeThread.startThread();
        }
        writeThread.enqueue(new LogEntry(timestamp, level, tag, msg));
    }

    /**
     * Blocks until every line handed to println before this call has been written to the file.
     */
    public void flush() {
        // Starts the thread here too, so the marker has a consumer even when nothing was logged
        // before.
        if (!writeThread.isRunning()) {
            writeThread.startThread();
        }
        CountDownLatch written = new CountDownLatch(1);
        writeThread.enqueue(new LogEntry(written));
        // When interrupted, the wait stops and the interrupt flag is restored; the marker stays
        // queued and is counted down later with no one waiting.
        try {
            written.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A single thread where log messages are written. It is lazy-started, when log task appears first time.
     */
    private class WriteThread implements Runnable {
        /**
         * Unbounded FIFO queue shared by callers and the write thread; entries are written in the
         * order they were put.
         */
        private BlockingQueue queue;
        /**
         * Read and written under synchronized(this) in isRunning, startThread and the interrupt
         * handler in run.
         */
        private volatile boolean running;

        WriteThread() {
            queue = new LinkedBlockingQueue();
        }

        /**
         * An unbounded LinkedBlockingQueue never waits for space in put. If put is interrupted,
         * the entry is offered again and the interrupt flag is restored.
         */
        void enqueue(LogEntry item) {
            try {
                queue.put(item);
            } catch (InterruptedException e) {
                e.printStackTrace();
                queue.offer(item);
                Thread.currentThread().interrupt();
            }
        }

        boolean isRunning() {
            synchronized (this) {
                return running;
            }
        }

        /**
         * The check and the start share one lock, so two callers racing here start only one
         * thread.
         */
        void startThread() {
            synchronized (this) {
                if (!running) {
                    Thread thread = new Thread(this);
                    thread.start();
                    running = true;
                }
            }
        }

        @Override
        public void run() {
            // Handles entries one at a time. On interruption it clears running and exits; the next
            // println or flush then starts a new thread that continues with what is still queued.
            while (true) {
                try {
                    LogEntry entry = (LogEntry) queue.take();
                    if (entry == null) {
                        break;
                    }
                    // A flush marker: every entry queued before it has been written by now.
                    if (entry.written != null) {
                        entry.written.countDown();
                        continue;
                    }
                    // Only entries made by println reach here, because markers have continued
                    // above.
                    writeLog(entry.timeMillis, entry.level, entry.tag, entry.message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    synchronized (this) {
                        running = false;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Save log item's attributes into entity
     */
    private static class LogEntry {
        long timeMillis;
        int level;
        String tag;
        String message;
        /**
         * Set only on the marker that flush queues; counted down when the thread reaches it.
         */
        CountDownLatch written;

        LogEntry(long timeMillis, int level, String tag, String message) {
            this.timeMillis = timeMillis;
            this.level = level;
            this.tag = tag;
            this.message = message;
        }

        /**
         * Marker made by flush: time, level, tag and message keep their defaults and are never
         * read.
         */
        LogEntry(CountDownLatch written) {
            this.written = written;
        }
    }

    /**
     * A builder for {@link LogWriter}
     */
    public static class Builder {
        /**
         * The log files' saving directory
         */
        String logDir;
        /**
         * Generates file name by log time and level
         */
        FileNameGenerator nameGenerator;
        /**
         * Deletion policy
         */
        FileFilter cleanupPolicy;
        /**
         * Decides when the opened file is handed over and reopened
         */
        Cache target;
        /**
         * Encoding style of a log message
         */
        LogFormatter formatter;
        /**
         * Writes data into target file
         */
        LogFileWriter fileWriter;
        boolean forceFlush;

        /**
         * logDir is the only value required up front; every other part is optional and filled by
         * fillDefaults.
         */
        public Builder(String logDir) {
            this.logDir = logDir;
        }

        /**
         * Sets the target; a target that is not a {@link Cache} gets wrapped.
         */
        public Builder setTarget(LogTarget target) {
            // Each target passed here is also registered with LogTargetUtil. The default target
            // that fillDefaults supplies is not registered.
            if (!(target instanceof Cache)) {
                target = new LogTargetWrapper(target);
            }
            LogTargetUtil.register((Cache) target);
            this.target = (Cache) target;
            return this;
        }

        /**
         * Replaces only parts still null, so values set before build are kept.
         */
        private void fillDefaults() {
            if (nameGenerator == null) {
                nameGenerator = LibraryFactory.createLogStorage();
            }
            if (target == null) {
                target = LibraryFactory.createMemoryCache();
            }
            if (cleanupPolicy == null) {
                cleanupPolicy = LibraryFactory.createDispatcher();
            }
            if (formatter == null) {
                formatter = LibraryFactory.createStore();
            }
            if (fileWriter == null) {
                fileWriter = LibraryFactory.createWriter();
            }
        }

        /**
         * Each call builds a new LogWriter that shares this builder's part objects.
         */
        public LogWriter build() {
            fillDefaults();
            return new LogWriter(this);
        }

        public Builder setCleanupPolicy(FileFilter cleanupPolicy) {
            this.cleanupPolicy = cleanupPolicy;
            return this;
        }

        public Builder setNameGenerator(FileNameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder setFormatter(LogFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setFileWriter(LogFileWriter fileWriter) {
            this.fileWriter = fileWriter;
            return this;
        }
    }
}
