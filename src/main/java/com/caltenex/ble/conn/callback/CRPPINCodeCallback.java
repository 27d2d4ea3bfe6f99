package com.caltenex.ble.conn.callback;

/**
 * Replies to the PIN code query, send and delete.
 */
public interface CRPPINCodeCallback {
    /**
     * isSet reports a stored PIN; the other two report write results.
     */
    void onPINCodeState(boolean isSet);

    void onPINCodeSentResult(boolean success);

    void onDeletePINCodeResult(boolean success);
}
