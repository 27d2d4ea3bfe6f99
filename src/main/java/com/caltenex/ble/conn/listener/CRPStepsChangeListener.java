package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;

/**
 * Steps from the ring: today's running total, the totals of past days and per half hour details.
 */
public interface CRPStepsChangeListener {
    void onCurrentSteps(CRPStepsInfo stepsInfo);

    /**
     * The total of the day named by historyDay, not today's running total.
     */
    void onHistorySteps(CRPHistoryDay historyDay, CRPStepsInfo stepsInfo);

    void onHistoryStepsDetails(CRPStepsDetailsInfo stepsDetailsInfo);
}
