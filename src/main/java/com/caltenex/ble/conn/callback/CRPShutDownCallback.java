package com.caltenex.ble.conn.callback;

/**
 * Told when the shutdown frame was written to the ring.
 */
public interface CRPShutDownCallback {
    /**
     * Confirms the frame was written, not that the ring has powered off.
     */
    void onSuccess();
}
