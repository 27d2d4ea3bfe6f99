/*
 * Maps the two reading modes to byte codes 0x00 and 0x01, and decodes a received byte through a
 * switch.
 */
package com.caltenex.ble.conn.type;

/**
 * 看书模式
 *
 */
public enum CRPReadBookMode {
    PAGE_UP_DOWN(To.PAGE_UP_DOWN),
    OTHER(To.OTHER);

    private static class To {
        private static final byte PAGE_UP_DOWN = 0x00;
        private static final byte OTHER = 0x01;
    }

    private byte value;

    CRPReadBookMode(byte value) {
        this.value = value;
    }

    /**
     * Bytes other than 0 and 1 return null rather than falling back to OTHER, so callers must
     * check for null.
     */
    public static CRPReadBookMode getInstance(byte value) {
        switch (value) {
            case To.PAGE_UP_DOWN:
                return PAGE_UP_DOWN;
            case To.OTHER:
                return OTHER;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }
}
