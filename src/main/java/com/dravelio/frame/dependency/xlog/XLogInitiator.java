package com.dravelio.frame.dependency.xlog;

import android.content.Context;

import java.io.File;

import app.logfile.LogWriter;
import logging.Logger;
import writer.DefaultWriter;

/**
 * Sets up the app's log files: one LogWriter writing into files/appLog, the folder AboutActivity
 * zips, where each new file starts with the app version. logging.Logger prints through it.
 */
public class XLogInitiator {
    /**
     * Folder under Context.getFilesDir() that holds the log files.
     */
    private static final String LOG_DIR = "appLog";

    private static LogWriter logWriter;

    /**
     * Called once from RingApplication.onCreate, before the first line is logged.
     */
    public static void setup(Context context, String versionName) {
        // Under the app's private files directory. AboutActivity zips this same folder, so a new
        // LOG_DIR changes what it collects.
        File logDir = new File(context.getFilesDir(), LOG_DIR);
        String header = "App version: " + versionName;
        // Each call builds a new writer and hands it to Logger. The anonymous writer captures
        // header, so every file it creates starts with the version line.
        logWriter = new LogWriter.Builder(logDir.getAbsolutePath())
                .setFileWriter(new DefaultWriter() {
                    @Override
                    protected void onNewFileCreated(File file) {
                        appendLog(header);
                    }
                })
                .build();
        Logger.setFilePrinter(logWriter);
    }

    /**
     * Called when the app goes to the background: returns once every line logged so far is in
     * the log file. Before setup there is no file and nothing to write.
     */
    public static void forceSync(Context context) {
        // logWriter is set only by setup.
        if (logWriter != null) {
            logWriter.flush();
        }
    }
}
