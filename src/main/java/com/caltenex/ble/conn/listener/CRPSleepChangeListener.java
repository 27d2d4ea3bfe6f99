package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepChronotypeInfo;
import com.caltenex.ble.conn.bean.CRPSleepDetailsInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;

import java.util.List;

/**
 * Sleep from the ring, either per day or as a list of sleep records queried one by one.
 */
public interface CRPSleepChangeListener {
    /**
     * historyDay says which day the sleep info belongs to.
     */
    void onHistorySleepChange(CRPHistoryDay historyDay, CRPSleepInfo sleepInfo);

    /**
     * Start times of the sleep records the ring holds.
     */
    void onHistorySleepListChange(List<CRPHistorySleepTimeInfo> sleepTimeList);

    void onSleepDetails(CRPSleepDetailsInfo sleepDetailsInfo);

    /**
     * The stages of one sleep record.
     */
    void onSleepInfo(CRPSleepInfo sleepInfo);

    /**
     * Chronotype derived from the ring's sleep data.
     */
    void onSleepChronotype(CRPSleepChronotypeInfo sleepChronotypeInfo);

    /**
     * success tells whether the ring ended the sleep reply well.
     */
    void onSleepEnd(boolean success);
}
