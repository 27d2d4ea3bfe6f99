/*
 * Holds one enable flag and four byte settings, filled either by the five-argument constructor or
 * by the no-argument constructor followed by setters; nothing checks the values or how startHour
 * relates to endHour.
 */
package com.caltenex.ble.conn.bean;

public class CRPActivityReminderInfo {

    private boolean enable;
    /**
     * All four byte fields hold signed values from -128 to 127; a setter given (byte) 200 stores
     * -56, which toString prints as -56.
     */
    private byte period;
    private byte steps;
    private byte startHour;
    private byte endHour;

    /**
     * Leaves enable false and every byte field 0 until the setters run.
     */
    public CRPActivityReminderInfo() {
    }

    public byte getEndHour() {
        return endHour;
    }

    public byte getPeriod() {
        return period;
    }

    public byte getStartHour() {
        return startHour;
    }

    public byte getSteps() {
        return steps;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndHour(byte endHour) {
        this.endHour = endHour;
    }

    public void setPeriod(byte period) {
        this.period = period;
    }

    public void setStartHour(byte startHour) {
        this.startHour = startHour;
    }

    public void setSteps(byte steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "CRPActivityReminderInfo{" +
                "enable=" + enable +
                ", period=" + period +
                ", steps=" + steps +
                ", startHour=" + startHour +
                ", endHour=" + endHour +
                '}';
    }

    public CRPActivityReminderInfo(boolean enable, byte period, byte steps, byte startHour, byte endHour) {
        this.enable = enable;
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }

}
