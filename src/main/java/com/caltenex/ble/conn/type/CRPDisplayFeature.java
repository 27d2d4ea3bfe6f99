package com.caltenex.ble.conn.type;

/**
 * 显示功能: an item the ring can show on its display; the display feature commands carry one
 * byte per item.
 */
public enum CRPDisplayFeature {

    /**
     * 时间
     */
    FEATURE_TIME(To.FEATURE_TIME),
    /**
     * 步数
     */
    FEATURE_STEPS(To.FEATURE_STEPS),
    /**
     * 卡路里
     */
    FEATURE_CALORIES(To.FEATURE_CALORIES),
    /**
     * 心率
     */
    FEATURE_HR(To.FEATURE_HR);

    /**
     * Wire bytes, one per item in the display feature commands. They are set explicitly, so
     * reordering the constants leaves them unchanged.
     */
    private static class To {
        private static final byte FEATURE_TIME = 0x00;
        private static final byte FEATURE_STEPS = 0x01;
        private static final byte FEATURE_CALORIES = 0x02;
        private static final byte FEATURE_HR = 0x03;
    }

    private final byte value;

    CRPDisplayFeature(byte value) {
        this.value = value;
    }

    /**
     * Returns null for any byte outside 0x00 to 0x03.
     */
    public static CRPDisplayFeature getInstance(byte value) {
        // values() returns a new array on each call. The scan covers only four entries.
        for (CRPDisplayFeature feature : values()) {
            if (feature.value == value) {
                return feature;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
