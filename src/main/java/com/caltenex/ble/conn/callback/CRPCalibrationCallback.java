package com.caltenex.ble.conn.callback;

/**
 * Result of a SAR or light-leakage calibration started on the ring.
 */
public interface CRPCalibrationCallback {
    /**
     * Each calibration reports through its own method; false means it failed.
     */
    void onSARCalibrationSuccess(boolean success);

    void onLightLeakageCalibrationSuccess(boolean success);
}
