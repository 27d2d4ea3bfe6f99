package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.caltenex.ble.conn.type.CRPBloodOxygenType;

import java.util.List;

/**
 * Blood oxygen from the ring: single measurements, history, timed measurement and its settings.
 */
public interface CRPBloodOxygenChangeListener {
    /**
     * Result of a single measurement in percent.
     */
    void onBloodOxygen(int bloodOxygen);

    /**
     * All history records arrive together as one list per call.
     */
    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> historyBloodOxygenList);

    /**
     * Receives the supported measurement type as a CRPBloodOxygenType value, not a raw code.
     */
    void onSupportBloodOxygenType(CRPBloodOxygenType bloodOxygenType);

    /**
     * One day of timed measurements.
     */
    void onTimingBloodOxygen(CRPTimingBloodOxygenInfo timingBloodOxygenInfo);

    /**
     * Interval of the timed measurement; 0 means it is off.
     */
    void onTimingInterval(int interval);
}
