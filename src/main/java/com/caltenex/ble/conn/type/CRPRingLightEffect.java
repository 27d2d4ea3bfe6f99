/*
 * Lists ring light effects with their one-byte command codes. Code 0x00 turns all lights off. The
 * codes after it come in three consecutive blocks of five, one block each for AW21018, AW21012 and
 * AW21009, and each block runs all colours, red, green, blue, breathing. getInstance turns a
 * received code back into an effect by scanning every constant.
 */
package com.caltenex.ble.conn.type;

/**
 * 环灯效果
 *
 */
public enum CRPRingLightEffect {
    /**
     * 所有灯关闭
     */
    ALL_OFF(To.ALL_OFF),

    /**
     * AW21018 所有颜色灯亮
     */
    AW21018_ALL_ON(To.AW21018_ALL_ON),

    /**
     * AW21018 红灯亮
     */
    AW21018_RED_ON(To.AW21018_RED_ON),

    /**
     * AW21018 绿灯亮
     */
    AW21018_GREEN_ON(To.AW21018_GREEN_ON),

    /**
     * AW21018 蓝灯亮
     */
    AW21018_BLUE_ON(To.AW21018_BLUE_ON),

    /**
     * AW21018 呼吸灯开启
     */
    AW21018_BREATH_ON(To.AW21018_BREATH_ON),

    /**
     * AW21012 所有颜色灯亮
     */
    AW21012_ALL_ON(To.AW21012_ALL_ON),

    /**
     * AW21012 红灯亮
     */
    AW21012_RED_ON(To.AW21012_RED_ON),

    /**
     * AW21012 绿灯亮
     */
    AW21012_GREEN_ON(To.AW21012_GREEN_ON),

    /**
     * AW21012 蓝灯亮
     */
    AW21012_BLUE_ON(To.AW21012_BLUE_ON),

    /**
     * AW21012 呼吸灯开启
     */
    AW21012_BREATH_ON(To.AW21012_BREATH_ON),

    /**
     * AW21009 所有颜色灯亮
     */
    AW21009_ALL_ON(To.AW21009_ALL_ON),

    /**
     * AW21009 红灯亮
     */
    AW21009_RED_ON(To.AW21009_RED_ON),

    /**
     * AW21009 绿灯亮
     */
    AW21009_GREEN_ON(To.AW21009_GREEN_ON),

    /**
     * AW21009 蓝灯亮
     */
    AW21009_BLUE_ON(To.AW21009_BLUE_ON),

    /**
     * AW21009 呼吸灯开启
     */
    AW21009_BREATH_ON(To.AW21009_BREATH_ON);

    /**
     * Each block starts at 1 + 5 × its position: AW21018 at 0x01, AW21012 at 0x06, AW21009 at
     * 0x0B. The colour offset inside a block is fixed. For example, red is start + 1, so AW21012
     * red is 0x06 + 1 = 0x07, and breathing is start + 4, so AW21009 breathing is 0x0B + 4 = 0x0F.
     */
    private static class To {
        // AW21018
        private static final byte AW21018_ALL_ON = (byte) 0x01;
        private static final byte AW21018_RED_ON = (byte) 0x02;
        private static final byte AW21018_GREEN_ON = (byte) 0x03;
        private static final byte AW21018_BLUE_ON = (byte) 0x04;
        private static final byte AW21018_BREATH_ON = (byte) 0x05;

        // AW21012
        private static final byte AW21012_ALL_ON = (byte) 0x06;
        private static final byte AW21012_RED_ON = (byte) 0x07;
        private static final byte AW21012_GREEN_ON = (byte) 0x08;
        private static final byte AW21012_BLUE_ON = (byte) 0x09;
        private static final byte AW21012_BREATH_ON = (byte) 0x0A;

        // AW21009
        private static final byte AW21009_ALL_ON = (byte) 0x0B;
        private static final byte AW21009_RED_ON = (byte) 0x0C;
        private static final byte AW21009_GREEN_ON = (byte) 0x0D;
        private static final byte AW21009_BLUE_ON = (byte) 0x0E;
        private static final byte AW21009_BREATH_ON = (byte) 0x0F;

        /**
         * ALL_OFF is declared last here but is the first enum constant. The order of declarations
         * inside To has no effect on the order of values().
         */
        private static final byte ALL_OFF = (byte) 0x00;
    }

    private byte value;

    CRPRingLightEffect(byte value) {
        this.value = value;
    }

    /**
     * Checks the byte against every constant's code. Each byte from 0x00 to 0x0F resolves to
     * exactly one effect, and any other byte, for example 0x10, returns null.
     */
    public static CRPRingLightEffect getInstance(byte value) {
        for (CRPRingLightEffect effect : values()) {
            if (effect.getValue() == value) {
                return effect;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
