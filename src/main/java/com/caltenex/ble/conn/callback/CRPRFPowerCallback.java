package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.type.CRPRFPower;

/**
 * Reply to the RF power query.
 */
public interface CRPRFPowerCallback {
    /**
     * Receives the level as a CRPRFPower value, not a raw number.
     */
    void onPower(CRPRFPower power);
}
