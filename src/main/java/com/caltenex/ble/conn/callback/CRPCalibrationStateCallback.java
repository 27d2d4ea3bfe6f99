package com.caltenex.ble.conn.callback;

/**
 * Reply to the calibration state query: whether the ring holds SAR and light-leakage calibration
 * data.
 */
public interface CRPCalibrationStateCallback {
    /**
     * SAR and light-leakage states arrive through separate methods, not one reply.
     */
    void onSARCalibrationState(boolean calibrated);

    void onLightLeakageCalibrationState(boolean calibrated);
}
