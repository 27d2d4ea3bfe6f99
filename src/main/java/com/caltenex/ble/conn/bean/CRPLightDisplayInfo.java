/*
 * Groups three byte settings and an int duration, built either all at once through the
 * four-argument constructor or field by field with setters after the empty constructor.
 */
package com.caltenex.ble.conn.bean;

public class CRPLightDisplayInfo {

    /**
     * flashCount, brightness and ledSwitch are signed bytes, so only -128 to 127 fits; (byte) 255
     * is stored and printed as -1.
     */
    private byte flashCount;
    private int duration;
    private byte brightness;
    private byte ledSwitch;

    public CRPLightDisplayInfo() {
    }

    public byte getBrightness() {
        return brightness;
    }

    public int getDuration() {
        return duration;
    }

    public byte getFlashCount() {
        return flashCount;
    }

    public byte getLedSwitch() {
        return ledSwitch;
    }

    public void setBrightness(byte brightness) {
        this.brightness = brightness;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlashCount(byte flashCount) {
        this.flashCount = flashCount;
    }

    public void setLedSwitch(byte ledSwitch) {
        this.ledSwitch = ledSwitch;
    }

    @Override
    public String toString() {
        return "CRPLightDisplayInfo{" +
                "flashCount=" + flashCount +
                ", duration=" + duration +
                ", brightness=" + brightness +
                ", ledSwitch=" + ledSwitch +
                '}';
    }

    /**
     * Argument order is flashCount, duration, brightness, ledSwitch, so the int sits between byte
     * values; no values are checked.
     */
    public CRPLightDisplayInfo(byte flashCount, int duration, byte brightness, byte ledSwitch) {
        this.flashCount = flashCount;
        this.duration = duration;
        this.brightness = brightness;
        this.ledSwitch = ledSwitch;
    }
}
