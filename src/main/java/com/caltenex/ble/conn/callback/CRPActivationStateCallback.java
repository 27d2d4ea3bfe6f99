package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.type.CRPActivationState;

import java.util.Date;

/**
 * Reply to the activation state query: the state and when the ring was activated.
 */
public interface CRPActivationStateCallback {
    /**
     * java.util.Date is mutable; copy it before keeping it beyond the call.
     */
    void onActivationState(CRPActivationState activationState, Date activationTime);
}
