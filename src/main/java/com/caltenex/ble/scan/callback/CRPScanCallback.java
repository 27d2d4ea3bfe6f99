package com.caltenex.ble.scan.callback;

import com.caltenex.ble.scan.bean.CRPScanDevice;

import java.util.List;

/**
 * Results of a ring scan: each advertisement as it is heard, then every device heard once the
 * scan period ends.
 */
public interface CRPScanCallback {
    void onScanning(CRPScanDevice scanDevice);

    /**
     * Every device heard during the period, given once when it ends.
     */
    void onScanComplete(List<CRPScanDevice> scanDeviceList);
}
