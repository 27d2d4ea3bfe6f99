/*
 * Holds two long values, time and rawTime, both required by the constructor and replaceable by
 * setters; nothing links one to the other or checks their sign.
 */
package com.caltenex.ble.conn.bean;

public class CRPHistorySleepTimeInfo {

    /**
     * Unlike the Date-based history records, time is a bare long.
     */
    private long time;
    private long rawTime;

    public CRPHistorySleepTimeInfo(long time, long rawTime) {
        this.time = time;
        this.rawTime = rawTime;
    }

    public long getRawTime() {
        return rawTime;
    }

    public long getTime() {
        return time;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CRPHistorySleepTimeInfo{" +
                "time=" + time +
                ", rawTime=" + rawTime +
                '}';
    }

}
