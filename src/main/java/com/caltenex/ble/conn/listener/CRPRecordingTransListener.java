package com.caltenex.ble.conn.listener;

/**
 * Download of one recording file from the ring.
 */
public interface CRPRecordingTransListener {
    /**
     * Every callback names the file it concerns.
     */
    void onTransStarting(String fileName);

    /**
     * Progress of the named file, in percent.
     */
    void onTransProgress(String fileName, int percent);

    /**
     * The file is complete and stored at localPath.
     */
    void onTransCompleted(String fileName, String localPath);

    /**
     * 1: no such file on the ring, 3: transfer or file error, 4: cancelled.
     */
    void onError(String fileName, int errorCode);
}
