package com.caltenex.ble.conn.listener;

/**
 * Camera shutter on the ring: a touch that takes a photo and the shutter mode state.
 */
public interface CRPShutterListener {
    void onShutter();

    /**
     * isOpened reports whether the ring's shutter mode is on.
     */
    void onShutterState(boolean isOpened);
}
