package com.caltenex.ble.conn.listener;

/**
 * Wear detection thresholds measured in the air and on the finger.
 */
public interface CRPThresholdChangeListener {
    void onAirTestComplete();

    void onWearTestComplete();

    /**
     * The two threshold values, measured in the air and on the finger.
     */
    void onThreshold(int first, int second);
}
