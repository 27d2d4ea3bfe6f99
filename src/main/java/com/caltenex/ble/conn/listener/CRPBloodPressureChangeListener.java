package com.caltenex.ble.conn.listener;

/**
 * Result of a blood pressure measurement.
 */
public interface CRPBloodPressureChangeListener {
    /**
     * Both values come in one call, systolic first and diastolic second.
     */
    void onBloodPressureChange(int highPressure, int lowPressure);
}
