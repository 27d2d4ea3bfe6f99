package com.caltenex.ble.scan.bean;

/**
 * What a ring tells about itself in its advertisement: chip platform, colour, size, ring type,
 * whether it is charging, and its firmware type.
 */
public class CRPScanRecordInfo {

    /**
     * The ring's chip family, in the order of CRPOtaMcu.
     */
    public enum McuPlatform {
        /**
         * The parser picks a constant by its index in values(). Adding or reordering constants
         * changes which byte means which, and bytes past the end map to PLATFORM_NONE.
         */
        PLATFORM_NONE,
        PLATFORM_GOODIX,
        PLATFORM_NORDIC
    }

    private final McuPlatform platform;
    private final int color;
    private final int size;
    private final int type;
    private final boolean visable;
    private final String firmwareType;

    /**
     * visable takes the charging bit of the advertisement's flags byte.
     */
    public CRPScanRecordInfo(McuPlatform platform, int color, int size, int type, boolean visable, String firmwareType) {
        this.platform = platform;
        this.color = color;
        this.size = size;
        this.type = type;
        this.visable = visable;
        this.firmwareType = firmwareType;
    }

    public McuPlatform getPlatform() {
        return platform;
    }

    /**
     * Colour, size and type are raw bytes from 0 to 255, not mapped to names.
     */
    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    /**
     * True while the ring sits on its charger.
     */
    public boolean isVisable() {
        return visable;
    }

    /**
     * Null when the advertisement carries none.
     */
    public String getFirmwareType() {
        return firmwareType;
    }

    @Override
    public String toString() {
        return "CRPScanRecordInfo{" +
                "platform=" + platform +
                ", color=" + color +
                ", size=" + size +
                ", type=" + type +
                ", visable=" + visable +
                ", firmwareType='" + firmwareType + '\'' +
                '}';
    }
}
