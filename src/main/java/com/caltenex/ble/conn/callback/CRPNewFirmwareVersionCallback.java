package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;

/**
 * Result of checking the firmware server for a newer version than the ring's.
 */
public interface CRPNewFirmwareVersionCallback {
    /**
     * Called instead of onLatestVersion when the server offers a newer build.
     */
    void onNewVersion(CRPFirmwareVersionInfo versionInfo);

    /**
     * The ring already runs the latest version.
     */
    void onLatestVersion();
}
