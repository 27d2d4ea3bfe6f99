/*
 * Describes a recording file by a String filename and a long fileSize, with no checks on either.
 */
package com.caltenex.ble.conn.bean;

public class CRPRecordingFileInfo {
    private String filename;

    private long fileSize;

    /**
     * Leaves filename null and fileSize 0.
     */
    public CRPRecordingFileInfo() {
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String toString() {
        // Wraps filename in single quotes, so a null name prints as 'null'.
        return "CRPRecordingFileInfo{" +
                "filename='" + filename + '\'' +
                ", fileSize=" + fileSize +
                '}';
    }

    public CRPRecordingFileInfo(String filename, long fileSize) {
        this.filename = filename;
        this.fileSize = fileSize;
    }
}
