/*
 * Maps recording bitrates to integer codes 0–3 in ascending order of rate, and decodes an integer
 * back into a bitrate.
 */
package com.caltenex.ble.conn.type;

/**
 * 录音码率类型枚举：
 *  0 - 16K
 *  1 - 32K
 *  2 - 64K
 *  3 - 128K
 */
public enum CRPRecordingBitrate {
    BITRATE_16K(0),
    BITRATE_32K(1),
    BITRATE_64K(2),
    BITRATE_128K(3);

    private final int value;

    CRPRecordingBitrate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null. Any code outside 0–3, such as 7 or -1, falls back to BITRATE_16K, so a
     * bad value cannot be told apart from a real 0.
     */
    public static CRPRecordingBitrate fromValue(int value) {
        for (CRPRecordingBitrate b : values()) {
            if (b.value == value) {
                return b;
            }
        }
        return BITRATE_16K; // 默认返回最低码率
    }
}
