package com.caltenex.ble.conn.callback;

/**
 * Reply to the bootloader state query during a firmware upgrade.
 */
public interface CRPBootLoaderCallback {
    /**
     * True when the ring runs its bootloader rather than normal firmware.
     */
    void onBootLoaderState(boolean isBootLoader);
}
