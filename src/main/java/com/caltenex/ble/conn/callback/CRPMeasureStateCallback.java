package com.caltenex.ble.conn.callback;

/**
 * Reply to the measure state query: the type of the measurement now running on the ring.
 */
public interface CRPMeasureStateCallback {
    /**
     * measureType is a plain int code, not an enum value.
     */
    void onMeasuring(int measureType);
}
