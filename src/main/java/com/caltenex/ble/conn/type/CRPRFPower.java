/*
 * Holds the two RF transmit power levels with their byte codes, and turns a code back into a level
 * by scanning values().
 */
package com.caltenex.ble.conn.type;

/**
 * RF 发射功率
 *
 */

public enum CRPRFPower {

    /**
     * 低功率模式
     */
    LOW(To.LOW),
    /**
     * 高功率模式
     */
    HIGH(To.HIGH);

    private static class To {
        private static final byte LOW = 0x00;
        /**
         * The codes are not consecutive: HIGH is 0x04. A received 0x01–0x03 finds no match, so
         * getInstance returns null.
         */
        private static final byte HIGH = 0x04;
    }

    private final byte value;

    CRPRFPower(byte value) {
        this.value = value;
    }

    public static CRPRFPower getInstance(byte type) {
        for (CRPRFPower item : values()) {
            if (item.value == type) {
                return item;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
