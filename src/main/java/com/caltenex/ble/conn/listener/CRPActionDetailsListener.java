package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPActionDetailsInfo;

/**
 * Receives one day of action details once all of its packets have arrived.
 */
public interface CRPActionDetailsListener {
    /**
     * Partial days are not passed on; each call carries one whole day.
     */
    void onActionDetails(CRPActionDetailsInfo actionDetailsInfo);
}
