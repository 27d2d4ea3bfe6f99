package com.caltenex.ble.conn.type;

/**
 * DFU 状态: the state the ring reports when asked whether it is ready for a firmware image.
 */
public enum CRPOtaState {

    /**
     * 正常运行, not in DFU mode
     */
    NORMAL(To.NORMAL),
    /**
     * 已进入 DFU 模式
     */
    DFU(To.DFU);

    /**
     * Wire bytes of the two states, set explicitly rather than taken from declaration order.
     */
    private static class To {
        private static final byte NORMAL = 0x00;
        private static final byte DFU = 0x01;
    }

    private final byte value;

    CRPOtaState(byte value) {
        this.value = value;
    }

    /**
     * Returns null for any byte other than 0x00 or 0x01.
     */
    public static CRPOtaState getInstance(byte value) {
        // These case labels work because the To fields are compile-time constants.
        switch (value) {
            case To.NORMAL:
                return NORMAL;
            case To.DFU:
                return DFU;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }
}
