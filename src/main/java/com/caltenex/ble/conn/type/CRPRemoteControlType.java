package com.caltenex.ble.conn.type;

/**
 * 遥控类型: what a touch on the ring controls on the phone (smart touch).
 */
public enum CRPRemoteControlType {

    /**
     * 拍照
     */
    CAMERA(To.CAMERA),
    /**
     * 阅读翻页
     */
    READER(To.READER),
    /**
     * 幻灯片
     */
    PPT(To.PPT),
    /**
     * 音乐播放
     */
    PLAYER(To.PLAYER),
    /**
     * 短视频
     */
    SHORT_VIDEO(To.SHORT_VIDEO);

    /**
     * Wire bytes of the touch targets. They are set explicitly, so reordering the constants leaves
     * them unchanged.
     */
    private static class To {
        private static final byte CAMERA = 0x00;
        private static final byte READER = 0x01;
        private static final byte PPT = 0x02;
        private static final byte PLAYER = 0x03;
        private static final byte SHORT_VIDEO = 0x04;
    }

    private final byte value;

    CRPRemoteControlType(byte value) {
        this.value = value;
    }

    /**
     * Returns null for any byte outside 0x00 to 0x04.
     */
    public static CRPRemoteControlType getInstance(byte value) {
        // values() returns a new array on each call. The scan covers only five entries.
        for (CRPRemoteControlType type : values()) {
            if (type.value == value) {
                return type;
            }
        }

        return null;
    }

    public byte getValue() {
        return value;
    }
}
