package com.caltenex.ble.scan.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One device heard in a scan: the device, its signal strength and the raw advertisement bytes,
 * which CRPScanRecordParser reads.
 */
public class CRPScanDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    /**
     * The array is kept as given, not copied. Changing it later changes what the parser reads.
     */
    public CRPScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Signal strength in dBm, as the scan reported it.
     */
    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
