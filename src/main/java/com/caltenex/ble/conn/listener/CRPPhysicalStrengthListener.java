package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPPhysicalStrengthInfo;

/**
 * Physical strength (energy) values from the ring.
 */
public interface CRPPhysicalStrengthListener {
    /**
     * The value right now; onFullDayPhysicalStrength carries the whole day's values.
     */
    void onCurrentPhysicalStrength(float physicalStrength);

    void onFullDayPhysicalStrength(CRPPhysicalStrengthInfo physicalStrengthInfo);
}
