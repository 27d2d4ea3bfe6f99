/*
 * Reports a CRPRecordingState together with an int duration and two long timestamps,
 * startTimestamp and contentStart. It can be built empty and filled with setters, or through one
 * of two constructors that differ only in whether contentStart is given.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPRecordingState;

public class CRPRecordingStateInfo {
    private CRPRecordingState state;

    private int duration;

    private long startTimestamp;

    private long contentStart;

    /**
     * Leaves state null and all numbers 0.
     */
    public CRPRecordingStateInfo() {
    }

    public long getContentStart() {
        return contentStart;
    }

    public int getDuration() {
        return duration;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public CRPRecordingState getState() {
        return state;
    }

    public void setContentStart(long contentStart) {
        this.contentStart = contentStart;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setState(CRPRecordingState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "CRPRecordingStateInfo{" +
                "state=" + state +
                ", duration=" + duration +
                ", startTimestamp=" + startTimestamp +
                ", contentStart=" + contentStart +
                '}';
    }

    /**
     * Sets state, duration and startTimestamp but leaves contentStart at 0, so a caller cannot
     * tell this apart from an explicit contentStart of 0.
     */
    public CRPRecordingStateInfo(CRPRecordingState state,
                                 int duration,
                                 long startTimestamp) {
        this.state = state;
        this.duration = duration;
        this.startTimestamp = startTimestamp;
    }

    /**
     * Fills all four fields; the order puts startTimestamp before contentStart, and both are long,
     * so a swap still compiles.
     */
    public CRPRecordingStateInfo(CRPRecordingState state,
                                 int duration,
                                 long startTimestamp,
                                 long contentStart) {
        this.state = state;
        this.duration = duration;
        this.startTimestamp = startTimestamp;
        this.contentStart = contentStart;
    }
}
