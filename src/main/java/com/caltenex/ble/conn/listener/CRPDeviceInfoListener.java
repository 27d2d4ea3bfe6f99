package com.caltenex.ble.conn.listener;

/**
 * Device name and version reported by the ring, and the results of sending device info to it.
 */
public interface CRPDeviceInfoListener {
    /**
     * Name and version arrive together; the send result comes through onSendDeviceInfoState.
     */
    void onDeviceInfoChange(String name, String version);

    void onSendDeviceInfoState(boolean success);

    void onSupportAlertDeviceInfo(boolean support);
}
