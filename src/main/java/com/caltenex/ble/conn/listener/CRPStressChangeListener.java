package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;

import java.util.List;

/**
 * Stress from the ring: single measurements, history and timed measurement.
 */
public interface CRPStressChangeListener {
    /**
     * Result of a single measurement.
     */
    void onStressChange(int stress);

    /**
     * A list of history records, unlike the single value that onStressChange gives.
     */
    void onHistoryStressChange(List<CRPHistoryStressInfo> historyStressList);

    /**
     * One day of timed measurements.
     */
    void onTimingStress(CRPTimingStressInfo timingStressInfo);

    /**
     * Interval of the timed measurement; 0 means it is off.
     */
    void onTimingInterval(int interval);
}
