/*
 * Holds three byte values, color, size and type, all required by the constructor; setters change
 * them one at a time.
 */
package com.caltenex.ble.conn.bean;

public class CRPSettingInfo {

    private byte color;
    private byte size;
    private byte type;

    /**
     * Values are stored as given; as signed bytes they range from -128 to 127, so (byte) 128 is
     * kept and printed as -128.
     */
    public CRPSettingInfo(byte color, byte size, byte type) {
        this.color = color;
        this.size = size;
        this.type = type;
    }

    public byte getColor() {
        return color;
    }

    public byte getSize() {
        return size;
    }

    public byte getType() {
        return type;
    }

    public void setColor(byte color) {
        this.color = color;
    }

    public void setSize(byte size) {
        this.size = size;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CRPSettingInfo{" +
                "color=" + color +
                ", size=" + size +
                ", type=" + type +
                '}';
    }
}
