package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.type.CRPOtaState;
import com.caltenex.ble.conn.type.CRPOtaType;

/**
 * DFU state reported by the ring during a firmware upgrade, with the partition it runs from.
 */
public interface CRPOtaStateCallback {
    /**
     * otaType tells which partition the ring runs from in this state.
     */
    void onDfuState(CRPOtaState state, CRPOtaType otaType);
}
