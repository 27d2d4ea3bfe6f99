package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPVoltageInfo;

/**
 * One day of voltage history from the ring.
 */
public interface CRPDeviceVoltageListener {
    /**
     * Called once per day of history, each with its own CRPVoltageInfo.
     */
    void onHistoryVoltage(CRPVoltageInfo voltageInfo);
}
