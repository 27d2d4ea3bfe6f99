/*
 * Keeps one timed value as a Date, a long rawTime and an int stress; all three come from the only
 * constructor and each setter replaces one field without touching the others.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryStressInfo {

    private Date date;
    private long rawTime;
    private int stress;

    /**
     * Keeps the caller's Date reference without copying; null is accepted and toString then prints
     * date=null.
     */
    public CRPHistoryStressInfo(Date date, long rawTime, int stress) {
        this.date = date;
        this.rawTime = rawTime;
        this.stress = stress;
    }

    public Date getDate() {
        return date;
    }

    public long getRawTime() {
        return rawTime;
    }

    public int getStress() {
        return stress;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    @Override
    public String toString() {
        return "CRPHistoryStressInfo{" +
                "date=" + date +
                ", rawTime=" + rawTime +
                ", stress=" + stress +
                '}';
    }

}
