/*
 * Stores one timed value: a Date, a long rawTime and an int hrv, all required by the sole
 * constructor; setters can later change any of them independently.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryHrvInfo {

    private Date date;
    private long rawTime;
    private int hrv;

    public CRPHistoryHrvInfo(Date date, long rawTime, int hrv) {
        this.date = date;
        this.rawTime = rawTime;
        this.hrv = hrv;
    }

    public Date getDate() {
        return date;
    }

    public int getHrv() {
        return hrv;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    /**
     * Appends date through Date.toString, so that part of the text follows the JVM's default time
     * zone.
     */
    @Override
    public String toString() {
        return "CRPHistoryHrvInfo{" +
                "date=" + date +
                ", rawTime=" + rawTime +
                ", hrv=" + hrv +
                '}';
    }
}
