/*
 * Describes one recording segment by a session start, a start and end frame, a file path and a
 * SegmentSource tag. Objects are built either by the five-argument constructor or by setters after
 * the empty one. Nothing checks that startFrame is at most endFrame or that filePath is set.
 */
package com.caltenex.ble.conn.bean;

/**
 * 录音分段信息
 */
public class CRPRecordingSegmentInfo {
    private long sessionStart;
    private long startFrame;
    private long endFrame;
    private String filePath;

    private SegmentSource source;

    /**
     * Leaves the three longs at 0, filePath null and source null.
     */
    public CRPRecordingSegmentInfo() {
    }

    public long getEndFrame() {
        return endFrame;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public SegmentSource getSource() {
        return source;
    }

    public long getStartFrame() {
        return startFrame;
    }

    public void setEndFrame(long endFrame) {
        this.endFrame = endFrame;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    public void setSource(SegmentSource source) {
        this.source = source;
    }

    public void setStartFrame(long startFrame) {
        this.startFrame = startFrame;
    }

    @Override
    public String toString() {
        return "CRPRecordingSegmentInfo{" +
                "sessionStart=" + sessionStart +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", filePath='" + filePath + '\'' +
                ", source=" + source +
                '}';
    }

    /**
     * Arguments run sessionStart, startFrame, endFrame, filePath, source; the three leading longs
     * can be swapped without a compile error.
     */
    public CRPRecordingSegmentInfo(long sessionStart,
                                   long startFrame,
                                   long endFrame,
                                   String filePath,
                                   SegmentSource source) {
        this.sessionStart = sessionStart;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.filePath = filePath;
        this.source = source;
    }

    /**
     * Has two constants; source holds null until set, and switching on a null getSource() throws
     * NullPointerException, so callers must check for null first.
     */
    public enum SegmentSource {
        /**
         * 在线流
         */
        ONLINE_STREAM,

        /**
         * 离线下载
         */
        OFFLINE_DOWNLOAD
    }
}
