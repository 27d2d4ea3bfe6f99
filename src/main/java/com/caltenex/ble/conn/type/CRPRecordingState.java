/*
 * Maps the recording states none, recording and paused to integer codes 0–2, and decodes a code
 * back into a state.
 */
package com.caltenex.ble.conn.type;

/**
 * 录音状态类型枚举：
 *  0 - 无
 *  1 - 录音中
 *  2 - 暂停
 */
public enum CRPRecordingState {
    NONE(0),
    RECORDING(1),
    PAUSED(2);

    private final int value;

    CRPRecordingState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null. Any unknown code, for example 5, decodes as NONE, the idle state.
     */
    public static CRPRecordingState fromValue(int value) {
        for (CRPRecordingState s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NONE; // 默认空闲状态
    }
}
