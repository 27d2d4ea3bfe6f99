package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistoryHrvInfo;
import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;

import java.util.List;

/**
 * HRV from the ring: single measurements, history and timed measurement.
 */
public interface CRPHrvChangeListener {
    /**
     * Result of a single measurement.
     */
    void onHrv(int hrv);

    /**
     * A list of history records, unlike the single value that onHrv gives.
     */
    void onHistoryHrv(List<CRPHistoryHrvInfo> historyHrvList);

    /**
     * One day of timed measurements.
     */
    void onTimingHrv(CRPTimingHrvInfo timingHrvInfo);

    /**
     * Interval of the timed measurement; 0 means it is off.
     */
    void onTimingInterval(int interval);
}
