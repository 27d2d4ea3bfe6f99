package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;

import java.util.List;

/**
 * Heart rate from the ring: single and real-time measurements, history and timed measurement.
 */
public interface CRPHeartRateChangeListener {
    /**
     * Result of a single measurement.
     */
    void onHeartRate(int heartRate);

    /**
     * A list of history records, unlike the single value that onHeartRate gives.
     */
    void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> historyHeartRateList);

    /**
     * Called for each reading while real-time measurement runs.
     */
    void onRealtimeHeartRate(int heartRate);

    /**
     * One day of timed measurements.
     */
    void onTimingHeartRate(CRPHeartRateInfo heartRateInfo);

    /**
     * Interval of the timed measurement; 0 means it is off.
     */
    void onTimingInterval(int interval);
}
