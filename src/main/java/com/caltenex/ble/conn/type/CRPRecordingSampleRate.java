/*
 * Maps recording sample rates to integer codes 0–3 in ascending order of rate, and decodes a code
 * back into a rate.
 */
package com.caltenex.ble.conn.type;

/**
 * 录音采样率类型枚举：
 *  0 - 8K
 *  1 - 16K
 *  2 - 32K
 *  3 - 44K
 */
public enum CRPRecordingSampleRate {
    RATE_8K(0),
    RATE_16K(1),
    RATE_32K(2),
    RATE_44K(3);

    private final int value;

    CRPRecordingSampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null. An out-of-range code such as 4 falls back to RATE_8K, the same result as
     * code 0.
     */
    public static CRPRecordingSampleRate fromValue(int value) {
        for (CRPRecordingSampleRate rate : values()) {
            if (rate.value == value) {
                return rate;
            }
        }
        return RATE_8K; // 默认返回最低采样率
    }
}
