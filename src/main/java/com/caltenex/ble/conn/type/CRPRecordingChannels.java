/*
 * Maps mono and stereo to integer codes 0 and 1, and decodes a code back into a channel layout.
 */
package com.caltenex.ble.conn.type;

/**
 * 录音声道类型枚举：
 *  0 - 单声道
 *  1 - 双声道
 */
public enum CRPRecordingChannels {
    MONO(0),
    STEREO(1);

    private final int value;

    CRPRecordingChannels(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null. Any code other than 0 or 1, for example 2, falls back to MONO.
     */
    public static CRPRecordingChannels fromValue(int value) {
        for (CRPRecordingChannels ch : values()) {
            if (ch.value == value) {
                return ch;
            }
        }
        return MONO; // 默认返回单声道
    }
}
