package com.caltenex.ble.conn.callback;

/**
 * Reply to the command count query: commands the ring sent and received.
 */
public interface CRPSendCmdCountCallback {
    /**
     * Sent count comes first and received second; both are ints, so they are easily swapped.
     */
    void onSendCmdCount(int sendCmdCount, int receiveCmdCount);
}
