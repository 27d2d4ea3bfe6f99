package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.caltenex.ble.scan.callback.CRPScanCallback;
import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ble.connection.BleConnectionSession;

/**
 * The phone's Bluetooth as the app uses it: adapter state, bonded devices, scanning for rings
 * with BluetoothLeScanner, and the session of the ring being connected, whose connection
 * BandCommander and BleCommandSender drive.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CRPScanDevice> scanDevices = new ArrayList<>();
    private BleConnectionSession session;
    private CRPScanCallback scanCallback;
    private ScanCallback leScanCallback;

    private BleManager(Context context) {
        this.context = context;
    }

    public static BleManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The holder class creates the instance lazily and thread-safely on the first
         * getInstance(), using the application context.
         */
        private static final BleManager INSTANCE = new BleManager(RingApplication.getAppContext());
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager == null ? null : bluetoothManager.getAdapter();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Null when the phone has no Bluetooth.
     */
    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        return adapter == null ? null : adapter.getBondedDevices();
    }

    /**
     * Scans for scanPeriod ms, reporting each advertisement, then stops and reports every device
     * heard, once each. Returns false when Bluetooth is off and nothing was started; a scan
     * already running is stopped first.
     */
    public synchronized boolean scanDevice(CRPScanCallback callback, long scanPeriod) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return false;
        }
        // A scan that is already running is stopped without onScanComplete, so its callback never
        // hears the end.
        cancelScan();
        scanCallback = callback;
        scanDevices.clear();
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onScanned(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onScanned(result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                finishScan();
            }
        };
        scanner.startScan(leScanCallback);
        // This timer ends the scan. stopLeScan clears every message on this handler, so a cancel
        // or an early finish also removes the timer.
        handler.postDelayed(this::finishScan, scanPeriod);
        return true;
    }

    private synchronized void onScanned(ScanResult result) {
        // Results that arrive after the scan is stopped or cancelled are dropped.
        if (scanCallback == null) {
            return;
        }
        byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        CRPScanDevice scanDevice = new CRPScanDevice(result.getDevice(), result.getRssi(), scanRecord);
        boolean heard = false;
        // BluetoothDevice equality is by address. The first advertisement from each ring is kept
        // for the final list, while every advertisement still reaches onScanning.
        for (CRPScanDevice device : scanDevices) {
            if (device.getDevice().equals(scanDevice.getDevice())) {
                heard = true;
                break;
            }
        }
        if (!heard) {
            scanDevices.add(scanDevice);
        }
        scanCallback.onScanning(scanDevice);
    }

    private synchronized void finishScan() {
        // The callback is kept before stopLeScan clears it, so the end is reported once. A second
        // finishScan, from the timer after onScanFailed, finds it null.
        CRPScanCallback callback = scanCallback;
        stopLeScan();
        if (callback != null) {
            // This is a copy, so the next scan's clear() does not empty the list that was handed
            // out.
            callback.onScanComplete(new ArrayList<>(scanDevices));
        }
    }

    /**
     * Stops the running scan without reporting its end.
     */
    public synchronized void cancelScan() {
        stopLeScan();
    }

    private void stopLeScan() {
        handler.removeCallbacksAndMessages(null);
        scanCallback = null;
        if (leScanCallback == null) {
            return;
        }
        BluetoothAdapter adapter = getAdapter();
        // The scanner is looked up again and is null once Bluetooth is off. In that case there is
        // nothing to stop, but the callback is still dropped.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        leScanCallback = null;
    }

    /**
     * The session of the ring with this address; the current one when it is that ring, otherwise
     * a new one, which becomes current.
     */
    public synchronized BleConnectionSession getBleDevice(String address) {
        // Addresses are compared ignoring case. A new session replaces the current one here
        // without touching the old session's link.
        if (session == null || !session.getBluetoothDevice().getAddress().equalsIgnoreCase(address)) {
            session = new BleConnectionSession(context, getAdapter().getRemoteDevice(address));
        }
        return session;
    }

    /**
     * The connection of the current ring, or null before the first connect.
     */
    public synchronized CRPBleConnection getConnection() {
        return session == null ? null : session.getConnection();
    }

    /**
     * Drops the link of the current ring, if any.
     */
    public synchronized void disconnect() {
        if (session != null) {
            session.disconnect();
        }
    }
}
