/*
 * Names the three firmware upgrade kinds as plain constants with no byte code attached.
 */
package com.caltenex.ble.conn.type;

public enum CRPFirmwareCheckType {
    /**
     * 普通升级
     */
    NORMAL,

    /**
     * Beta包升级
     */
    BETA,

    /**
     * 强制升级
     */
    FORCED
}
