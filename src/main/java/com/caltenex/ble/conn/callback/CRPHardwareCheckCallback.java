package com.caltenex.ble.conn.callback;

import java.util.Map;

/**
 * Hardware self check: which checks the ring supports and their results, by check index.
 */
public interface CRPHardwareCheckCallback {
    /**
     * Both maps use check index keys; pair support and result by key.
     */
    void onSupportHardwareCheck(Map<Integer, Boolean> supportMap);

    void onHardwareCheckResult(Map<Integer, Boolean> resultMap);
}
