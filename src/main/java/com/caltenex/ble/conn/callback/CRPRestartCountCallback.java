package com.caltenex.ble.conn.callback;

/**
 * Reply to the restart count query.
 */
public interface CRPRestartCountCallback {
    /**
     * A plain count from the ring; compare two reads to find restarts.
     */
    void onRestartCount(int restartCount);
}
