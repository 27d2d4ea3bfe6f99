package com.caltenex.ble.conn.listener;

/**
 * Signal strength of the connected ring, read on request.
 */
public interface CRPDeviceRssiListener {
    /**
     * rssi is in dBm, usually negative, for example -60; values nearer zero mean a stronger
     * signal.
     */
    void onDeviceRssi(int rssi);
}
