/*
 * Holds one timed sample: a Date, a separate long rawTime and an int bo, all set by the one
 * constructor and changeable through setters, with nothing keeping date and rawTime in step.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryBloodOxygenInfo {

    private Date date;
    private long rawTime;
    private int bo;

    public CRPHistoryBloodOxygenInfo(Date date, long rawTime, int bo) {
        this.date = date;
        this.rawTime = rawTime;
        this.bo = bo;
    }

    public int getBo() {
        return bo;
    }

    /**
     * Returns the stored Date object itself, so mutating it alters this record.
     */
    public Date getDate() {
        return date;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    @Override
    public String toString() {
        return "CRPHistoryBloodOxygenInfo{" +
                "date=" + date +
                ", rawTime=" + rawTime +
                ", bo=" + bo +
                '}';
    }

}
