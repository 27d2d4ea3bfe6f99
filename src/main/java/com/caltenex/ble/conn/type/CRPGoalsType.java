/*
 * Converts between training goal kinds and their one-byte codes. Decoding 0x00 is ambiguous, and
 * the caller settles it with a flag.
 */
package com.caltenex.ble.conn.type;

public enum CRPGoalsType {
    PACE(To.PACE),
    CALORIES(To.CALORIES),
    TIME(To.TIME),
    DISTANCE(To.DISTANCE),
    STEPS(To.STEPS),
    NOT_GOALS(To.NOT_GOALS);

    private static class To {
        private static final byte PACE = 0x00;
        private static final byte CALORIES = 0x01;
        private static final byte TIME = 0x02;
        private static final byte DISTANCE = 0x03;
        /**
         * The casts are needed because 0xFE and 0xFF lie outside byte range; they are stored as -2
         * and -1.
         */
        private static final byte STEPS = (byte) 0xFE;
        private static final byte NOT_GOALS = (byte) 0xFF;
    }

    private byte value;

    CRPGoalsType(byte value) {
        this.value = value;
    }

    /**
     * Byte 0x00 decodes to PACE only when isPaceType is true, and to STEPS otherwise. For example,
     * getInstance((byte) 0x00, false) returns STEPS, whose getValue() is 0xFE, so encoding it
     * again does not give back the original byte. Any unlisted byte returns null.
     */
    public static CRPGoalsType getInstance(byte value, boolean isPaceType) {
        switch (value) {
            case To.PACE:
                if (isPaceType) {
                    return PACE;
                } else {
                    return STEPS;
                }
            case To.STEPS:
                return STEPS;
            case To.CALORIES:
                return CALORIES;
            case To.TIME:
                return TIME;
            case To.DISTANCE:
                return DISTANCE;
            case To.NOT_GOALS:
                return NOT_GOALS;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }
}
