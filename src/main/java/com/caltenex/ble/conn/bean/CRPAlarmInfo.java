/*
 * Holds one alarm's id, time of day, weekday mask, on/off flag and optional date, with getters,
 * setters and a readable toString.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

/**
 * One alarm as stored on the ring. repeatMode is a weekday mask (bit 0 Sunday to bit 6 Saturday,
 * 127 every day, 0 once); date is the day of a one-off alarm and null otherwise.
 */
public class CRPAlarmInfo {

    private int id;
    private int hour;
    private int minute;
    /**
     * By the mask above, Monday to Friday is bits 1 to 5: 2+4+8+16+32 = 62.
     */
    private int repeatMode;
    private boolean enable;
    private Date date;

    /**
     * Leaves every field at its default: id 0, time 00:00, repeatMode 0, disabled and date null.
     */
    public CRPAlarmInfo() {
    }

    /**
     * Never sets date, so an alarm built here has a null date until setDate is called.
     */
    public CRPAlarmInfo(int id, int hour, int minute, int repeatMode, boolean enable) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeatMode = repeatMode;
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isEnable() {
        return enable;
    }

    public Date getDate() {
        return date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // A null date prints as "date=null".
        return "CRPAlarmInfo{" +
                "id=" + id +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeatMode=" + repeatMode +
                ", enable=" + enable +
                ", date=" + date +
                '}';
    }
}
