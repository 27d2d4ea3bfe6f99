package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.type.CRPVibrationLevel;

/**
 * Reply to the vibration level query.
 */
public interface CRPVibrationLevelCallback {
    /**
     * Receives the level as a CRPVibrationLevel value, not a raw number.
     */
    void onVibrationLevel(CRPVibrationLevel vibrationLevel);
}
