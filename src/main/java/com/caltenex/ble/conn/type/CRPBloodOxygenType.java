/*
 * Pairs each kind of blood oxygen data with its byte code, where 0x00 means the feature is absent,
 * and turns a received byte back into the matching constant.
 */
package com.caltenex.ble.conn.type;

/**
 * 血氧数据类型
 *
 */
public enum CRPBloodOxygenType {

    /**
     * 不支持血氧
     */
    NOT_SUPPORT(To.NOT_SUPPORT),
    /**
     * 睡眠血氧
     */
    SLEEP_OXYGEN(To.OXYGEN_SLEEP),
    /**
     * 定时血氧
     */
    TIMING_OXYGEN(To.TIMING_OXYGEN);

    private static class To {
        private static final byte NOT_SUPPORT = 0x00;
        private static final byte OXYGEN_SLEEP = 0x01;
        private static final byte TIMING_OXYGEN = 0x02;
    }

    private byte value;

    CRPBloodOxygenType(byte value) {
        this.value = value;
    }

    /**
     * Compares the byte with each constant's code through getValue(). Codes outside 0x00–0x02
     * return null rather than NOT_SUPPORT, so an unknown byte stays distinct from "not supported".
     */
    public static CRPBloodOxygenType getInstance(byte value) {
        for (CRPBloodOxygenType type : values()) {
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
