package com.caltenex.ble.conn.callback;

/**
 * Reply to the SOS state query.
 */
public interface CRPSosStateCallback {
    /**
     * isOpened is true when the SOS function is switched on.
     */
    void onSosState(boolean isOpened);
}
