/*
 * Holds a startTime, a rawTime and an int type, set only by the constructor; with private fields
 * and no setters, the values stay fixed once built.
 */
package com.caltenex.ble.conn.bean;

public class CRPHistoryTrainingInfo {

    private long startTime;
    private long rawTime;
    private int type;

    public CRPHistoryTrainingInfo(long startTime, long rawTime, int type) {
        this.startTime = startTime;
        this.rawTime = rawTime;
        this.type = type;
    }

    public long getRawTime() {
        return rawTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns type as given; this class defines no codes for it.
     */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CRPHistoryTrainingInfo{" +
                "startTime=" + startTime +
                ", rawTime=" + rawTime +
                ", type=" + type +
                '}';
    }

}
