/*
 * Holds one timed sample made of a Date, a long rawTime and an int hr; the only constructor needs
 * all three, and nothing here ties date to rawTime.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryHeartRateInfo {

    private Date date;
    private long rawTime;
    private int hr;

    public CRPHistoryHeartRateInfo(Date date, long rawTime, int hr) {
        this.date = date;
        this.rawTime = rawTime;
        this.hr = hr;
    }

    /**
     * Returns the stored mutable Date itself, not a copy, so calling setTime on it also changes
     * this record.
     */
    public Date getDate() {
        return date;
    }

    public int getHr() {
        return hr;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    @Override
    public String toString() {
        return "CRPHistoryHeartRateInfo{" +
                "date=" + date +
                ", rawTime=" + rawTime +
                ", hr=" + hr +
                '}';
    }
}
