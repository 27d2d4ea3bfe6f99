/*
 * Carries an enable flag and an int durationMinutes, set together by the two-argument constructor
 * or one by one through setters.
 */
package com.caltenex.ble.conn.bean;

public class CRPRecordingConfigInfo {
    private boolean enable;

    private int durationMinutes;

    /**
     * Starts with enable false and durationMinutes 0.
     */
    public CRPRecordingConfigInfo() {
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "CRPRecordingConfigInfo{" +
                "enable=" + enable +
                ", durationMinutes=" + durationMinutes +
                '}';
    }

    /**
     * Neither argument is checked, so zero or negative durations are kept as given.
     */
    public CRPRecordingConfigInfo(boolean enable, int durationMinutes) {
        this.enable = enable;
        this.durationMinutes = durationMinutes;
    }
}
