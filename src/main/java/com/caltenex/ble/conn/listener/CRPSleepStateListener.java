package com.caltenex.ble.conn.listener;

/**
 * Whether the wearer is asleep, as the ring reports it.
 */
public interface CRPSleepStateListener {
    /**
     * The state arrives as a raw int from the ring.
     */
    void onSleepStateChange(int sleepState);
}
