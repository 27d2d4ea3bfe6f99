package com.caltenex.ble.conn.listener;

/**
 * Whether the ring is being worn.
 */
public interface CRPWearStateChangeListener {
    /**
     * False means the ring is off the finger.
     */
    void onWearStateChange(boolean isWearing);
}
