package com.caltenex.ble.conn.callback;

/**
 * GoMore log read from the ring, one packet at a time until an empty packet ends it.
 */
public interface CRPGomoreLogCallback {
    /**
     * Join packets in arrival order; onGomoreLogComplete marks the log's end.
     */
    void onGomoreLog(byte[] log);

    void onGomoreLogComplete();
}
