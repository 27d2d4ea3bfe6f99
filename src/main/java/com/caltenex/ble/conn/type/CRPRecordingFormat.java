/*
 * Maps the recording formats opus, mp3 and wav to integer codes 0, 1 and 2, and decodes a code
 * back into a format.
 */
package com.caltenex.ble.conn.type;

/**
 * 录音格式类型枚举：
 *  0 - opus
 *  1 - mp3
 *  2 - wav
 */
public enum CRPRecordingFormat {
    OPUS(0),
    MP3(1),
    WAV(2);

    private final int value;

    CRPRecordingFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null. An unknown code such as 3 falls back to OPUS, the same result as code 0.
     */
    public static CRPRecordingFormat fromValue(int value) {
        for (CRPRecordingFormat format : values()) {
            if (format.value == value) {
                return format;
            }
        }
        return OPUS; // 默认返回 opus 格式
    }
}
