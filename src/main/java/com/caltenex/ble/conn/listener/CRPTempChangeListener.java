package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.type.CRPTempType;

/**
 * Body temperature from the ring: single measurements, one day of history and the timing state.
 */
public interface CRPTempChangeListener {
    void onMeasureComplete(float temp);

    void onHistoryTempChange(CRPHistoryTempInfo historyTempInfo);

    /**
     * The timed measurement state for the given temperature type, as a raw int.
     */
    void onTimingState(CRPTempType tempType, int state);
}
