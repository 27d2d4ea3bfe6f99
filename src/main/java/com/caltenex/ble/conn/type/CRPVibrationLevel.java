package com.caltenex.ble.conn.type;

/**
 * 振动强度: the ring's vibration level as sent with the vibration command and reported back in
 * its reply.
 */
public enum CRPVibrationLevel {

    /**
     * 关闭振动
     */
    OFF(To.OFF),
    /**
     * 弱
     */
    WEAK(To.WEAK),
    /**
     * 中
     */
    MEDIUM(To.MEDIUM),
    /**
     * 强
     */
    STRONG(To.STRONG);

    /**
     * Wire bytes of the levels. 0x00 turns vibration off rather than choosing a strength.
     */
    private static class To {
        private static final byte OFF = 0x00;
        private static final byte WEAK = 0x01;
        private static final byte MEDIUM = 0x02;
        private static final byte STRONG = 0x03;
    }

    private final byte value;

    CRPVibrationLevel(byte value) {
        this.value = value;
    }

    /**
     * Returns null for any byte outside 0x00 to 0x03.
     */
    public static CRPVibrationLevel getInstance(byte value) {
        // values() returns a new array on each call. The scan covers only four entries.
        for (CRPVibrationLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
