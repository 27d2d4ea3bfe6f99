/*
 * Lists the temperature data kinds with byte codes 0x00–0x02, where 0x00 marks a device without
 * temperature support, and decodes a received byte back into the kind.
 */
package com.caltenex.ble.conn.type;

/**
 * 温度数据类型
 *
 */
public enum CRPTempType {

    /**
     * 不支持温度
     */
    NOT_SUPPORT(To.NOT_SUPPORT),
    /**
     * 睡眠温度
     */
    SLEEP_TEMP(To.SLEEP_TEMP),
    /**
     * 定时温度
     */
    TIMING_TEMP(To.TIMING_TEMP);

    private static class To {
        private static final byte NOT_SUPPORT = 0x00;
        private static final byte SLEEP_TEMP = 0x01;
        private static final byte TIMING_TEMP = 0x02;
    }

    private byte value;

    CRPTempType(byte value) {
        this.value = value;
    }

    /**
     * Scans every constant. A code outside 0x00–0x02 returns null, which callers must handle apart
     * from NOT_SUPPORT.
     */
    public static CRPTempType getInstance(byte value) {
        for (CRPTempType type : values()) {
            if (value == type.getValue()) {
                return type;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
