package com.caltenex.ble.conn.callback;

/**
 * Reply to the serial number query.
 */
public interface CRPDeviceSNCallback {
    /**
     * The serial number arrives as text, not as raw bytes.
     */
    void onDeviceSN(String deviceSN);
}
