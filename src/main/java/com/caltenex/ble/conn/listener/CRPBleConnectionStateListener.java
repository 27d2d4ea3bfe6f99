package com.caltenex.ble.conn.listener;

/**
 * Connection state of the ring: 0 disconnected, 1 connecting, 2 connected.
 */
public interface CRPBleConnectionStateListener {
    /**
     * Only 0, 1 and 2 have meanings; treat any other value as unknown.
     */
    void onConnectionStateChange(int newState);
}
