/*
 * Finds nearby ring devices over BLE, lists them, and lets the user pick one to save as the active
 * band. onStart begins a permission chain run through ScanPermissions: location permission first,
 * then Bluetooth scan and connect permission on API 31 and above, and finally startScan. startScan
 * checks for BLE support, an enabled adapter and location mode, then adds bonded devices and
 * starts the scan. Each reported device passes through WeakScanCallback into handleScanDevice,
 * which drops duplicates, parses the advertising record, builds a DeviceSettings and posts it to
 * the adapter on the main thread. Pausing stops the scan, and a scan that finishes with no results
 * shows an empty view with retry and help buttons.
 */
package com.dravelio.ring.user.device;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.ble.scan.CRPScanRecordParser;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.caltenex.ble.scan.bean.CRPScanRecordInfo;
import com.caltenex.ble.scan.callback.CRPScanCallback;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.ble.broadcast.BluetoothStateReceiver;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityDeviceScanBinding;
import com.dravelio.ring.user.firmware.restore.RestoreFirmwareActivity;

import io.reactivex.Observable;

import app.dao.ScanRecordCache;
import app.dao.SleepRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;


import device.DeviceSettings;
import ble.BleManager;
import ble.ScanResultFactory;

import app.chart2.JsonUtils;
import app.chart2.LocationUtils;

import listener.OnItemLongClickListener;

import statusbar.StatusBarHelper;
import mainthread.MainThreadScheduler;

import device.command.BandServiceHelper;

import store.BandStore;

import app.ui.dialog.ThemedDialogBuilder;

import logging.Logger;

import permission.PermissionCallback;
import permission.PermissionChecker;

public class DeviceScanActivity extends BaseVbActivity<ActivityDeviceScanBinding> implements OnItemLongClickListener {

    /**
     * Backs rcvScanDevices. Its empty view stays hidden until a finished scan has produced
     * nothing, so the retry and help buttons are not shown while results may still arrive.
     */
    private final BandScanAdapter scanAdapter = new BandScanAdapter();

    /**
     * Holds the activity only through a weak reference, so the scan started with this callback
     * does not keep a destroyed activity reachable.
     */
    private final WeakScanCallback scanCallback = new WeakScanCallback(this);
    /**
     * Guards startScan against starting a second scan while one is running. stopScan and
     * resetScanState clear it.
     */
    private boolean scanning = false;
    private final ScanResultFactory scanResultFactory = new ScanResultFactory();
    /**
     * Used only inside the synchronized block of handleScanDevice, as scratch space for the
     * duplicate search.
     */
    private final AtomicBoolean duplicateFlag = new AtomicBoolean(false);
    /**
     * Holds every BluetoothDevice already handled, compared with equals. Retry does not clear it,
     * so devices already listed are not added again.
     */
    private final List scannedDevices = new ArrayList();
    /**
     * Set in initBinding. requestEnableBluetooth launches the system enable-Bluetooth request
     * through it.
     */
    private ActivityResultLauncher enableBluetoothLauncher;
    /**
     * Set in onPause and cleared in onResume, so onScanComplete2 skips the empty-list handling
     * while the screen is in the background.
     */
    private boolean paused = false;
    /**
     * Lets the location-settings dialog appear once. A second call to showLocationDialog closes
     * the screen instead.
     */
    private boolean helpDialogShown = false;

    /**
     * Stores raw advertising bytes from live scans, keyed by address, so addBondedDevices can
     * attach a record to bonded devices.
     */
    private ScanRecordCache scanRecordCache = new ScanRecordCache();


    private void onLocationDialogConfirm(MaterialDialog dialog, DialogAction action) {
        LocationUtils.openLocationSettings(this, 17);
    }

    private void onLocationDialogCancel(MaterialDialog dialog, DialogAction action) {
        finish();
    }

    /**
     * Reached on the main thread from onScanComplete2. The emitted value is ignored.
     */
    private void onScanEmpty(Integer data) {
        resetScanState();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    /**
     * Clearing scanning lets Retry start a new scan. Enabling the empty view exposes the Retry and
     * Help buttons.
     */
    private void resetScanState() {
        scanning = false;
        scanAdapter.setUseEmpty(true);
        scanAdapter.notifyDataSetChanged();
    }

    /**
     * Feeds each bonded device into handleScanDevice with whatever record the cache holds for its
     * address, passing isBonded true so that record is not written back.
     */
    private void addBondedDevices() {
        Set<BluetoothDevice> bondedDevices = BleManager.getInstance().getBondedDevices();
        if (bondedDevices == null) {
            return;
        }

        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            String address = bluetoothDevice.getAddress();
            String deviceName = bluetoothDevice.getName();
            Logger.debug("bonded device: " + deviceName + "(" + address + ")");

            // Entries without a name or address are skipped, because handleScanDevice needs the
            // name and the cache is keyed by address.
            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(address)) {
                continue;
            }

            final byte[] scanRecordBytes = scanRecordCache.get(address);
            Logger.debug("Scan Record Bytes: " + JsonUtils.toJson(scanRecordBytes));
            CRPScanDevice scanDevice = new CRPScanDevice(bluetoothDevice, -50, scanRecordBytes);
            handleScanDevice(scanDevice, true);
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DeviceScanActivity.class);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setupRecyclerView();
        registerBluetoothStateReceiver(this);
        // registerForActivityResult has to run before the activity reaches STARTED, so the
        // launcher is created during setup rather than when it is first needed.
        enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEnableBluetoothResult);
    }

    /**
     * Static bridge that WeakScanCallback uses to reach the private handleScanDevice.
     */
    static void addScanDevice(DeviceScanActivity activity, CRPScanDevice device, boolean isBonded) {
        activity.handleScanDevice(device, isBonded);
    }

    private void addScanResult(DeviceSettings scanResult) {
        scanAdapter.addData(scanResult);
    }

    private boolean isBluetoothEnabled() {
        return BleManager.getInstance().isBluetoothEnable();
    }

    private boolean isLocationEnabled(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    private boolean hasBleFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Turns one reported device into a list entry. Nameless devices are ignored, a device named
     * ble_dfu diverts to firmware restore, and the rest are deduplicated, parsed and posted. It is
     * reached from scan callbacks and from addBondedDevices.
     */
    private void handleScanDevice(CRPScanDevice scanDevice, boolean isBonded) {
        if (scanDevice == null || scanResultFactory == null) {
            return;
        }

        BluetoothDevice bluetoothDevice = scanDevice.getDevice();
        if (bluetoothDevice == null) {
            return;
        }

        String name = bluetoothDevice.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Logger.debug("onScanning name: " + name);

        // A device advertising as ble_dfu ends the scan: its address is handed to
        // RestoreFirmwareActivity and this screen closes without listing it.
        if (TextUtils.equals(name, "ble_dfu")) {
            stopScan();
            startActivity(RestoreFirmwareActivity.getCallingIntent(this, bluetoothDevice.getAddress()));
            finish();
            return;
        }

        // Locks on the activity so the duplicate check and the add to scannedDevices happen as one
        // step.
        synchronized (this) {
            duplicateFlag.set(false);
            for (Object existing : scannedDevices) {
                if (existing.equals(bluetoothDevice)) {
                    duplicateFlag.set(true);
                }
            }

            if (duplicateFlag.get()) {
                return;
            }

            // The device is recorded before the factory runs, so a device the factory rejects is
            // also skipped on later reports.
            scannedDevices.add(bluetoothDevice);

            String address = bluetoothDevice.getAddress();
            Logger.debug("onScanning address:" + address);
            byte[] scanRecordBytes = scanDevice.getScanRecord();
            CRPScanRecordInfo scanRecordInfo = CRPScanRecordParser.parseScanRecord(scanRecordBytes);

            // These defaults apply when the record cannot be parsed: no firmware type,
            // PLATFORM_NONE, color 0, size 9, type 0 and not charging.
            String firmwareType = null;
            CRPScanRecordInfo.McuPlatform mcuPlatform = CRPScanRecordInfo.McuPlatform.PLATFORM_NONE;
            int color = 0;
            int size = 9;
            int ringType = 0;
            boolean isCharging = false;
            if (scanRecordInfo != null) {
                Logger.debug("scanRecordInfo: " + scanRecordInfo.toString());
                firmwareType = scanRecordInfo.getFirmwareType();
                mcuPlatform = scanRecordInfo.getPlatform();
                color = scanRecordInfo.getColor();
                size = scanRecordInfo.getSize();
                ringType = scanRecordInfo.getType();
                // The charging flag is taken from isVisable().
                isCharging = scanRecordInfo.isVisable();

                Logger.debug(
                        "deviceName: " + name + " address:" + address + " mcuPlatform: " + mcuPlatform + " size: " + size + " color: " + color + " ringType: " + ringType + " firmwareType: " + firmwareType + " isCharging: " + isCharging
                );
            }

            // The factory receives only name, address, firmware type, color and ring type. A null
            // result drops the device without posting it.
            DeviceSettings scanResult = scanResultFactory.create(name, address, firmwareType, color, ringType);
            if (scanResult == null) {
                return;
            }

            // Only live scan results update the cache. Bonded entries were built from the cache,
            // so writing them back would add nothing.
            if (!isBonded) {
                scanRecordCache.put(name, address, scanRecordBytes);
            }

            // Size, platform, signal strength and charging state are not factory inputs, so they
            // are set here. The firmware type is set again on the result.
            scanResult.setFirmwareType(firmwareType);
            scanResult.setSize(size);
            scanResult.setMcuPlatform(mcuPlatform);
            scanResult.setRssi(scanDevice.getRssi());
            scanResult.setCharging(isCharging);
            // Handing the result to the main thread keeps all adapter changes on the UI thread.
            postScanResult(scanResult);
        }
    }

    /**
     * Tells Bluetooth permission results apart from location results in onRequestPermissionsResult
     * by looking for BLUETOOTH_SCAN.
     */
    private boolean containsScanPermission(String[] permissions) {
        for (String permission : permissions) {
            if (TextUtils.equals(permission, Manifest.permission.BLUETOOTH_SCAN)) {
                return true;
            }
        }
        return false;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvScanDevices.setLayoutManager(linearLayoutManager);

        View emptyView = getLayoutInflater().inflate(R.layout.view_device_scan_empty, null);
        scanAdapter.setEmptyView(emptyView);
        // The empty view starts disabled so it does not flash before the first scan finishes.
        scanAdapter.setUseEmpty(false);
        emptyView.findViewById(R.id.btnRetry).setOnClickListener((View btnRetry)->{ onRetryClick(btnRetry); });
        emptyView.findViewById(R.id.btnHelp).setOnClickListener((View btnHelp)->{ onHelpClick(btnHelp); });

        View footerView = getLayoutInflater().inflate(R.layout.view_device_scan_footer, null);
        scanAdapter.addFooterView(footerView);

        binding.rcvScanDevices.setAdapter(scanAdapter);
        scanAdapter.setOnItemClickListener(this);
    }

    /**
     * RESULT_OK runs startScan again, which then goes on to the location check. Cancelling closes
     * the screen. Any other code is ignored.
     */
    private void onEnableBluetoothResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startScan();
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * Hides the empty view again before scanning. resetScanState has already cleared scanning, so
     * startScan is not stopped by its own guard.
     */
    private void onRetryClick(View view) {
        scanAdapter.setUseEmpty(false);
        scanAdapter.notifyDataSetChanged();
        startScan();
    }

    private void onHelpClick(View view) {
        startActivity(new Intent(this, ScanHelpActivity.class));
    }

    void onPermissionGranted() {
        startScan();
    }

    /**
     * Below API 31 there is no runtime BLUETOOTH_SCAN permission, so scanning starts directly.
     * From 31 on, the Bluetooth permissions are requested first.
     */
    void requestScanPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            startScan();
        } else {
            ScanPermissions.requestBluetoothPermissions(this);
        }
    }

    public void registerBluetoothStateReceiver(Context context) {
        BluetoothStateReceiver.register(context);
    }

    /**
     * From API 31 the enable-Bluetooth request needs BLUETOOTH_CONNECT. Without it, permissions
     * are requested instead; a grant leads to onPermissionGranted, then startScan, and back here.
     */
    public void requestEnableBluetooth() {
        if (31 <= Build.VERSION.SDK_INT &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ScanPermissions.requestBluetoothPermissions(this);
            return;
        }

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBluetoothLauncher.launch(enableBtIntent);
    }

    public void showLocationDialog() {
        // On the second call, for example when location mode is still off after the settings
        // screen, the activity finishes instead of asking again.
        if (helpDialogShown) {
            finish();
            return;
        }

        helpDialogShown = true;

        new ThemedDialogBuilder(this)
                .title(R.string.common_remind)
                .positiveText(R.string.open_location)
                .negativeText(R.string.open_location_neg)
                .onPositive(this::onLocationDialogConfirm)
                .onNegative(this::onLocationDialogCancel)
                .build()
                .show();
    }

    public void exitWithoutBluetooth() {
        finish();
    }

    /**
     * Runs when the scan callback reports completion. Only an empty list triggers onScanEmpty, and
     * that is switched to the main thread before touching the adapter.
     */
    public void onScanComplete2() {
        if (paused) {
            return;
        }

        if (scanAdapter.getData().isEmpty()) {
            Observable.just(0)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(ignored -> onScanEmpty(ignored));
        }
    }

    public void postScanResult(DeviceSettings scanResult) {
        Observable.just(scanResult)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(scan -> addScanResult(scan));
    }

    public void onScanFailed() {
    }

    void onPermissionDenied() {
        finish();
    }

    void onLocationPermissionDenied() {
        finish();
    }

    // Explains the location permission before requesting it; declining closes the screen.
    void showLocationPermissionDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.location_permission_title)
                .content(R.string.location_permission_rationale)
                .cancelable(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, action) -> finish())
                .positiveText(R.string.ok)
                .onPositive((dialog, action) -> ScanPermissions.requestLocationPermissions(this))
                .show();
    }

    void onLocationPermissionNeverAskAgain() {
    }

    /**
     * Shows no rationale UI; it calls proceed at once, which requests the location permissions.
     */
    void requestPermissionWithRationale(PermissionCallback callback) {
        callback.proceed();
    }

    /**
     * Checks run in order: BLE hardware, adapter on, location mode. Each failed check hands off to
     * a step that may call startScan again, for example adapter off, then requestEnableBluetooth,
     * then RESULT_OK, then startScan.
     */
    public void startScan() {
        if (!hasBleFeature(this)) {
            exitWithoutBluetooth();
            return;
        }

        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
            return;
        }

        if (!isLocationEnabled(this)) {
            showLocationDialog();
            return;
        }

        // The guard sits after the checks, so even during a scan a call still re-checks Bluetooth
        // and location state.
        if (scanning) {
            return;
        }

        // Bonded devices are added before every scan. scannedDevices filters out any that are
        // already listed.
        addBondedDevices();

        // If the manager refuses the scan, scanning stays false, so a later startScan can try
        // again.
        if (BleManager.getInstance().scanDevice(scanCallback, 20000L)) {
            scanning = true;
        } else {
            onScanFailed();
        }
    }

    public void stopScan() {
        scanning = false;
        // cancelScan is only called while the adapter is on.
        if (BleManager.getInstance().isBluetoothEnable()) {
            BleManager.getInstance().cancelScan();
        }
    }

    public void unregisterBluetoothStateReceiver(Context context) {
        BluetoothStateReceiver.unregister(context);
    }

    @Override
    protected void onDestroy() {
        stopScan();
        unregisterBluetoothStateReceiver(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // The scan is not restarted in onResume. onStart restarts the permission chain, which ends
        // in startScan.
        stopScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Logger.debug("onRequestPermissionsResult: " + requestCode);
        Logger.debug("onRequestPermissionsResult: " + Arrays.toString(permissions));
        Logger.debug("onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Results without BLUETOOTH_SCAN, such as the location request, are delegated to
        // ScanPermissions.
        if (!containsScanPermission(permissions)) {
            ScanPermissions.onPermissionsResult(this, requestCode, grantResults);
            return;
        }

        // 处理BLE权限
        if (!PermissionChecker.verifyPermissions(grantResults)) {
            // A denial closes the screen only when the system would no longer show a rationale.
            // Otherwise the screen stays open and nothing is retried.
            if (!PermissionChecker.shouldShowRequestPermissionRationale(this, permissions)) {
                onPermissionDenied();
            }
            return;
        }

        onPermissionGranted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If either location permission is missing, the explanation dialog comes first. Otherwise
        // requestLocationPermissions finds both granted and moves straight to
        // requestScanPermission. This runs on every start, which also resumes scanning after the
        // screen returns from the background.
        if (!PermissionChecker.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) || !PermissionChecker.hasSelfPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showLocationPermissionDialog();
            return;
        }

        ScanPermissions.requestLocationPermissions(this);
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The scan is stopped before the selection is saved and the band service starts, and the
        // screen then closes.
        stopScan();
        BandStore.save((DeviceSettings) adapter.getItem(position));
        BandServiceHelper.startService();
        SleepRepository.getInstance().deleteToday();
        finish();
    }

    @Override
    protected void setActionBar() {
        int toolbarColor = getResources().getColor(R.color.white);
        StatusBarHelper.setStatusBarColor(this, toolbarColor);
        new ActionBarHelper(binding.bar.appbar).bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.tvTitle.setText(R.string.device_scan_title);
        binding.bar.tvExpandedTitle.setText(R.string.device_scan_title);
        binding.bar.ivTitleBack.setOnClickListener(this::onNavigateBack);

        int color = ContextCompat.getColor(this, R.color.white);
        binding.bar.toolbarLayout.setBackgroundColor(color);
        binding.bar.toolbar.setBackgroundColor(color);
        binding.bar.appbar.setBackgroundColor(color);
    }

    @Override
    protected void loadData() {
    }

    /**
     * A static nested class, so it holds no implicit reference to the activity. Each callback
     * returns early once the activity has been collected.
     */
    static class WeakScanCallback implements CRPScanCallback {
        private final WeakReference activityRef;

        public WeakScanCallback(DeviceScanActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onScanComplete(List<CRPScanDevice> list) {
            DeviceScanActivity activity = (DeviceScanActivity) activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onScanComplete2();
        }

        @Override
        public void onScanning(CRPScanDevice crpScanDevice) {
            DeviceScanActivity activity = (DeviceScanActivity) activityRef.get();
            if (activity == null) {
                return;
            }

            // Live scan results pass isBonded false, so their records go into scanRecordCache.
            DeviceScanActivity.addScanDevice(activity, crpScanDevice, false);
        }
    }
}
