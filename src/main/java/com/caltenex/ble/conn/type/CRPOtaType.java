/*
 * Maps the two OTA upgrade kinds to byte codes 0x01 and 0x02, and decodes a received byte back
 * into the matching kind.
 */
package com.caltenex.ble.conn.type;

/**
 * OTA 类型
 */
public enum CRPOtaType {

    /**
     * OTA GR A 升级
     */
    GR_A(To.GR_A),
    /**
     * OTA GR B 升级
     */
    GR_B(To.GR_B);

    private static class To {
        private static final byte GR_A = 0x01;
        private static final byte GR_B = 0x02;
    }

    private byte value;

    CRPOtaType(byte value) {
        this.value = value;
    }

    /**
     * No constant uses 0x00, so a zero byte decodes to null, as does any code other than 1 or 2.
     */
    public static CRPOtaType getInstance(byte value) {
        switch (value) {
            case To.GR_A:
                return GR_A;
            case To.GR_B:
                return GR_B;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }

}
