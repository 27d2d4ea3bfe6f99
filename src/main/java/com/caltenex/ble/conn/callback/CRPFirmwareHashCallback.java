package com.caltenex.ble.conn.callback;

/**
 * Reply to the firmware hash query.
 */
public interface CRPFirmwareHashCallback {
    /**
     * The hash arrives as a String, not as raw bytes.
     */
    void onHash(String hash);
}
