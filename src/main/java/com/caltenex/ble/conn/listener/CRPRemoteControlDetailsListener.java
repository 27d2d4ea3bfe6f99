package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.type.CRPRemoteControlType;

/**
 * Smart touch (remote control) settings read back from the ring; source 0 is the base setting, 1
 * the extra one.
 */
public interface CRPRemoteControlDetailsListener {
    /**
     * isOpen tells whether touch control is on for that source.
     */
    void onRemoteControlDetails(int source, boolean isOpen, CRPRemoteControlType remoteControlType);
}
