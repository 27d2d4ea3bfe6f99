/*
 * Brings back a ring's firmware on request. A tap on the button opens a fresh BLE session, and
 * every connection-state change is moved to the main thread. The first connect starts one
 * download-and-transfer, whose otaListener callbacks drive the progress bar and end in
 * showRestored or showFailed. The restoring and restored flags are shared by these paths and by
 * onDestroy. After a success the button only closes the screen; after a failure it starts a new
 * attempt.
 */
package com.dravelio.ring.user.firmware.restore;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityFirmwareRestoreBinding;

import java.io.File;

import app.prefs.DeviceInfo;
import ble.BleManager;
import ble.connection.BleConnectionSession;
import device.DeviceManager;
import firmware.FirmwareChecker;
import logging.Logger;
import utils.NetworkUtils;

/**
 * A ring found advertising as "ble_dfu" is stuck in its bootloader with no firmware to run. This
 * screen connects to it, downloads the latest firmware of its line and sends it over, so the ring
 * starts again and can be bound anew.
 */
public class RestoreFirmwareActivity extends BaseGrayStatusBarVbActivity<ActivityFirmwareRestoreBinding> {

    private static final String EXTRA_ADDRESS = "extra_address";

    private BleConnectionSession session;
    private CRPBleConnection connection;
    /**
     * Set on the first STATE_CONNECTED of an attempt and cleared on success or failure, so a
     * repeated connect event does not start a second transfer. onDestroy also reads it to decide
     * whether to abort.
     */
    private boolean restoring;
    /**
     * Once set it is never cleared, so later disconnects are ignored and the button finishes the
     * screen.
     */
    private boolean restored;

    public static Intent getCallingIntent(Context context, String address) {
        Intent intent = new Intent(context, RestoreFirmwareActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.bar.appbar).bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
        binding.bar.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initBinding() {
        binding.bar.tvTitle.setText(R.string.firmware_restore_title);
        binding.bar.tvExpandedTitle.setText(R.string.firmware_restore_title);
        binding.tvRestoreState.setText(R.string.firmware_restore_tip);
        binding.btnFirmwareRestore.setText(R.string.firmware_restore_start);
        binding.btnFirmwareRestore.setOnClickListener(this::onRestoreClick);
    }

    /**
     * Nothing is loaded up front, because all work waits for the user's tap.
     */
    @Override
    protected void loadData() {
    }

    /**
     * After a restore the button closes the screen; otherwise it starts (or retries) the restore.
     */
    private void onRestoreClick(View view) {
        if (restored) {
            finish();
            return;
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            binding.tvRestoreState.setText(R.string.firmware_restore_no_network);
            return;
        }
        // Hiding the button blocks a second tap while an attempt runs; showRestored and showFailed
        // show it again.
        binding.btnFirmwareRestore.setVisibility(View.GONE);
        binding.progressbarUpgrade.setProgress(0);
        binding.progressbarUpgrade.setVisibility(View.VISIBLE);
        binding.tvRestoreState.setText(R.string.firmware_restore_connecting);
        // A new session is taken on each attempt, including retries after showFailed has
        // disconnected the previous one.
        session = BleManager.getInstance().getBleDevice(getIntent().getStringExtra(EXTRA_ADDRESS));
        // The listener may be called off the main thread, and onConnectionStateChange touches
        // views, so it is posted with runOnUiThread.
        session.setConnectionStateListener(state -> runOnUiThread(() -> onConnectionStateChange(state)));
        // Kept so the OTA lambda can start the transfer on it and onDestroy can abort it.
        connection = session.connect();
    }

    private void onConnectionStateChange(int state) {
        Logger.info("RestoreFirmware connection state: " + state);
        if (state == BleConnectionSession.STATE_CONNECTED && !restoring) {
            restoring = true;
            // The lambda receives a file path and starts the OTA on the open connection, using the
            // MCU type from DeviceManager and reporting to the same otaListener.
            FirmwareChecker.getInstance().restoreFirmware(DeviceInfo.getBandVersion(), otaListener,
                    path -> connection.startOta(DeviceManager.getInstance().getOtaMcu(), new File(path), otaListener));
        } else if (state == BleConnectionSession.STATE_DISCONNECTED && !restored) {
            // The ring reboots once restored; a drop before that ends the attempt.
            showFailed();
        }
    }

    /**
     * The same value fills the bar and the status string, so a progress of 42 sets the bar to 42
     * and passes 42 to the format.
     */
    private void showProgress(int progress) {
        binding.progressbarUpgrade.setProgress(progress);
        binding.tvRestoreState.setText(getString(R.string.firmware_restore_progress, progress));
    }

    private void showRestored() {
        restored = true;
        // Cleared so that onDestroy does not abort a transfer that has already completed.
        restoring = false;
        binding.progressbarUpgrade.setVisibility(View.GONE);
        binding.tvRestoreState.setText(R.string.firmware_restore_success);
        binding.btnFirmwareRestore.setText(R.string.common_ok);
        binding.btnFirmwareRestore.setVisibility(View.VISIBLE);
    }

    private void showFailed() {
        // Null when no attempt has started yet, as when the activity is destroyed before the first
        // tap.
        if (session != null) {
            session.disconnect();
        }
        restoring = false;
        binding.progressbarUpgrade.setVisibility(View.GONE);
        binding.tvRestoreState.setText(R.string.firmware_restore_failed);
        binding.btnFirmwareRestore.setText(R.string.firmware_restore_start);
        binding.btnFirmwareRestore.setVisibility(View.VISIBLE);
    }

    /**
     * Called back on the download and Bluetooth threads; each step moves to the main thread.
     */
    private final CRPOtaListener otaListener = new CRPOtaListener() {
        @Override
        public void onDownloadStarting() {
            runOnUiThread(() -> binding.tvRestoreState.setText(R.string.firmware_restore_downloading));
        }

        // These steps change nothing on screen; the status stays on the last text shown.
        @Override
        public void onDownloadComplete() {
        }

        @Override
        public void onBootloadStarting() {
        }

        @Override
        public void onBootloadComplete() {
        }

        @Override
        public void onProgressStarting() {
            runOnUiThread(() -> showProgress(0));
        }

        @Override
        public void onProgressChanged(int progress, float speed) {
            runOnUiThread(() -> showProgress(progress));
        }

        @Override
        public void onCompleted() {
            runOnUiThread(RestoreFirmwareActivity.this::showRestored);
        }

        @Override
        public void onAborted() {
            runOnUiThread(RestoreFirmwareActivity.this::showFailed);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            Logger.error("RestoreFirmware error " + errorCode + ": " + errorMessage);
            runOnUiThread(RestoreFirmwareActivity.this::showFailed);
        }
    };

    /**
     * Leaving mid-way stops the transfer and drops the link to the ring.
     */
    @Override
    protected void onDestroy() {
        // The transfer is aborted only while one is in progress; the link is dropped in every
        // case.
        if (restoring && connection != null) {
            connection.abortOta();
        }
        if (session != null) {
            session.disconnect();
        }
        super.onDestroy();
    }
}
