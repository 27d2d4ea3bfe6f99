package com.caltenex.ble.conn.type;

/**
 * OTA 平台: the chip family of the ring, which decides how its firmware is upgraded.
 */
public enum CRPOtaMcu {

    /**
     * 无专用升级方式, the firmware goes over the ring's own transfer protocol
     */
    PLATFORM_NONE,
    /**
     * Goodix 平台, upgraded through its bootloader and DFU partitions
     */
    PLATFORM_GOODIX,
    /**
     * Nordic 平台, upgraded with mcumgr
     */
    PLATFORM_NORDIC
}
