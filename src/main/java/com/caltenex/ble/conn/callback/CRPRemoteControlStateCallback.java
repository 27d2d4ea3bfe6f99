package com.caltenex.ble.conn.callback;

/**
 * Told when the remote control state frames were written to the ring.
 */
public interface CRPRemoteControlStateCallback {
    /**
     * Means the frames were written, not that the ring acted on them.
     */
    void onSendSuccess();
}
