package com.caltenex.ble.conn.callback;

/**
 * Reply to the firmware version query.
 */
public interface CRPFirmwareVersionCallback {
    /**
     * The version is text, and string order misplaces "1.10" before "1.9".
     */
    void onVersion(String firmwareVersion);
}
