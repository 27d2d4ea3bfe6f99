/*
 * Maps each activation state to the one-byte code used in the connection layer, and turns a
 * received byte back into a state by scanning the constants.
 */
package com.caltenex.ble.conn.type;

public enum  CRPActivationState {
    /**
     * 未激活状态
     */
    NOT_ACTIVATED(To.NOT_ACTIVATED),
    /**
     * 激活中状态
     */
    ACTIVATING(To.ACTIVATING),
    /**
     * 已激活状态
     */
    ACTIVATED(To.ACTIVATED);

    private static class To {
        private static final byte NOT_ACTIVATED = 0;
        private static final byte ACTIVATING = 1;
        private static final byte ACTIVATED = 2;
    }

    private final byte value;

    CRPActivationState(byte value) {
        this.value = value;
    }

    /**
     * Does a linear scan over values(). Any byte other than 0, 1 or 2 returns null, so callers
     * must check for null.
     */
    public static CRPActivationState getInstance(byte value) {
        for (CRPActivationState item : values()) {
            if (item.value == value) {
                return item;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
