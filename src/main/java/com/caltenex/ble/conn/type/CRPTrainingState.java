/*
 * Maps training session states to signed byte codes: idle is 0 and training is 1, while end, pause
 * and resume use the negative codes -1, -2 and -3. Received bytes are decoded through a switch.
 */
package com.caltenex.ble.conn.type;

/**
 * 运动状态
 *
 */
public enum CRPTrainingState {
    /**
     * 空闲状态
     */
    IDLE(To.IDLE),
    /**
     * 记录中
     */
    TRAINING(To.TRAINING),
    /**
     * 暂停
     */
    PAUSE(To.PAUSE),
    /**
     * 恢复
     */
    RESUME(To.RESUME),
    /**
     * 结束
     */
    END(To.END);

    private static class To {
        private static final byte IDLE = 0;
        private static final byte TRAINING = 1;
        private static final byte END = -1;
        private static final byte PAUSE = -2;
        private static final byte RESUME = -3;
    }

    private byte value;

    CRPTrainingState(byte value) {
        this.value = value;
    }

    /**
     * Two bytes decode as PAUSE, -2 and 2, but getValue() on PAUSE always gives -2, so a received
     * 2 is encoded again as -2. Any other unlisted byte returns null.
     */
    public static CRPTrainingState getInstance(byte value) {
        switch (value) {
            case To.IDLE:
                return IDLE;
            case To.TRAINING:
                return TRAINING;
            case To.END:
                return END;
            case To.PAUSE:
            // 2 也解析为暂停
            case 2:
                return PAUSE;
            case To.RESUME:
                return RESUME;
            default:
                return null;
        }
    }

    public byte getValue() {
        return value;
    }
}
