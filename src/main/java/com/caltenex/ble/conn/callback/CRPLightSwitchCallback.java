package com.caltenex.ble.conn.callback;

/**
 * Reply to the ring light switch query.
 */
public interface CRPLightSwitchCallback {
    /**
     * isOpen is true when the ring light switch is on.
     */
    void onLightSwitch(boolean isOpen);
}
