package com.caltenex.ble.conn.callback;

/**
 * Reply to the heart rate alert query: whether the alert is on and its limit.
 */
public interface CRPHeartRateAlertCallback {
    /**
     * The signature always passes maxHeartRate, even when isOpen is false.
     */
    void onHeartRateAlert(boolean isOpen, int maxHeartRate);
}
