/*
 * Runs the over-the-air firmware upgrade screen for the connected ring. On setup it shows the
 * stored band version. If the account reports a connection and the intent carries a firmware
 * model, it shows an upgrade button, and a forced intent starts the upgrade at once. Starting
 * checks the battery warning, then passes the OTA MCU and the OtaCallback to the BLE command
 * sender. The callback turns each SDK event into a state code and dispatches it through
 * observeUpgradeState, which moves to the main thread before it updates the progress, the status
 * text or the dialogs. The upgrading field and the account's start-upgrade flag are shared between
 * these handlers and the connection and Bluetooth observers, which turn a link loss in the middle
 * of an upgrade into error 19.
 */
package com.dravelio.ring.user.firmware;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AppContextHolder;
import app.prefs.BandElectricitySettings;
import app.prefs.DeviceInfo;
import app.ui.dialog.ThemedDialogBuilder;
import com.afollestad.materialdialogs.MaterialDialog;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.type.CRPOtaMcu;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityFirmwareUpgradeBinding;

import device.command.BleCommandSender;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import account.AccountManager;
import device.DeviceManager;

import mainthread.MainThreadScheduler;

import logging.Logger;

public class FirmwareUpgradeActivity extends BaseGrayStatusBarVbActivity<ActivityFirmwareUpgradeBinding> {

    /**
     * Intent extra keys that newIntent writes and updateViews reads.
     */
    private static final String EXTRA_FORCED_UPGRADE = "forced_upgrade";
    private static final String EXTRA_FIRMWARE_VERSION = "firmware_version";

    /**
     * True from a started OTA until it completes or fails. While set, it blocks back navigation,
     * makes link or Bluetooth loss show an error, and makes updateViews leave the screen
     * untouched.
     */
    private boolean upgrading = false;
    /**
     * Holds only the latest main-thread dispatch, because each event replaces it; onDestroy
     * disposes whichever one is current.
     */
    private Disposable upgradeSubscription = null;

    /**
     * Event codes that pass from OtaCallback through dispatchUpgradeEvent to the switch in
     * observeUpgradeState; any other value falls to the default branch and is ignored.
     */
    private static final int UPGRADE_STATE_WAITING = 1;
    private static final int UPGRADE_STATE_PREPARING = 2;
    private static final int UPGRADE_STATE_PROGRESS = 3;
    private static final int UPGRADE_STATE_COMPLETE = 4;
    private static final int UPGRADE_STATE_ERROR = 5;

    /**
     * The same listener instance is passed on every upgrade start, so all callbacks report to this
     * activity.
     */
    private final OtaCallback otaListener = new OtaCallback();

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        showCurrentVersion();
        // updateViews runs before the observers are attached, so a forced upgrade can already
        // begin during setup.
        updateViews();

        binding.btnUpgrade.setOnClickListener(v -> startUpgrade());

        // Each connection change either re-runs updateViews or reports a drop during an upgrade.
        // LiveData may also deliver its latest value once the screen starts; the upgrading check
        // in updateViews keeps such calls from resetting the screen mid-upgrade.
        RingApplication.eventViewModel.connectionState.observe(this, this::onConnectStateChanged);
        RingApplication.eventViewModel.bluetoothEnabled.observe(this, this::onBluetoothStateChanged);
    }

    private void showCurrentVersion() {
        String bandVersion = DeviceInfo.getBandVersion();
        binding.tvCurrentVersion.setText(getString(R.string.sub_title_firmware_version, bandVersion));
    }

    private void updateViews() {
        // During an upgrade the button and the progress bar stay as startUpgrade left them.
        if (upgrading) {
            return;
        }

        if (!AccountManager.getInstance().isConnected()) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }

        FirmwareModel firmware = getIntent().getParcelableExtra(EXTRA_FIRMWARE_VERSION);
        boolean forcedUpgrade = getIntent().getBooleanExtra(EXTRA_FORCED_UPGRADE, false);
        // With no firmware extra there is nothing to install, so the screen shows only the current
        // version.
        if (firmware == null) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }

        binding.btnUpgrade.setVisibility(View.VISIBLE);
        binding.progressbarUpgrade.setVisibility(View.GONE);

        // A forced upgrade starts with no tap, once, and hiding the back arrow leaves the system
        // back key as the only way out, which is blocked while upgrading.
        if (forcedUpgrade) {
            binding.barTitle.ivTitleBack.setVisibility(View.GONE);
            // Removing the extra makes later updateViews calls, such as those from connection
            // changes, read false, so the upgrade is not started a second time.
            getIntent().removeExtra(EXTRA_FORCED_UPGRADE);
            startUpgrade();
        }
    }

    private void startUpgrade() {
        // A low-battery warning stops here with the button still visible, so the user can try
        // again after charging.
        if (BandElectricitySettings.isBandElectricityWarning()) {
            showElectricityWaringDialog();
            return;
        }
        binding.btnUpgrade.setVisibility(View.GONE);
        binding.progressbarUpgrade.setVisibility(View.VISIBLE);
        // The upgrade is sent only when the device manager supplies an MCU value.
        CRPOtaMcu mcu = DeviceManager.getInstance().getOtaMcu();
        Logger.info("ota mcu = " + mcu);
        if (mcu != null) {
            upgrading = true;
            // While this account flag is set, connection changes do not count as failures.
            // onProgressStarting clears it, and from then on any non-connected state during the
            // upgrade shows error 19.
            AccountManager.getInstance().setStartUpgrade(true);
            /// ota升级
            BleCommandSender.getInstance().upgradeFirmware(mcu, otaListener);
        }
    }

    private void openMainActivity() {
        Intent intent = MainActivity.getCallingIntent(FirmwareUpgradeActivity.this);
        startActivity(intent);
    }

    private void onUpgradeComplete() {
        Logger.info("FirmwareUpgrade upgradeComplete");
        upgrading = false;
        // Setting the progress to 100 fills the bar even if the last progress event reported less.
        updateProgress(100);
        showUpgradeSuccess();
        AccountManager.getInstance().setStartUpgrade(false);
        DeviceInfo.clearBandData();
        // 发送升级成功通知
        RingApplication.eventViewModel.upgradeCompleteEvent.postValue(null);
    }

    /**
     * Static entry point used by OtaCallback; it only forwards the event to observeUpgradeState on
     * the given activity.
     */
    static void dispatchUpgradeEvent(FirmwareUpgradeActivity activity, int state, int progress, int errorCode) {
        activity.observeUpgradeState(state, progress, errorCode);
    }

    /**
     * Builds the launch intent. The firmware must be non-null for the upgrade button to appear,
     * and a true forcedUpgrade starts the upgrade without a tap.
     */
    public static Intent newIntent(Context context, FirmwareModel firmware, boolean forcedUpgrade) {
        Intent intent = new Intent(context, FirmwareUpgradeActivity.class);
        intent.putExtra(EXTRA_FIRMWARE_VERSION, firmware);
        intent.putExtra(EXTRA_FORCED_UPGRADE, forcedUpgrade);
        return intent;
    }

    private void observeUpgradeState(int state, int progress, int errorCode) {
        // observeOn moves the handling onto the main scheduler, so the views are touched there
        // whatever thread the SDK callback used. progress and errorCode are captured by the
        // lambda, and only the code that matches the state is used.
        upgradeSubscription = Observable.just(state).observeOn(MainThreadScheduler.mainThread()).subscribe(s -> {
            switch (s) {
                case UPGRADE_STATE_WAITING:
                    showWaitingState();
                    break;

                case UPGRADE_STATE_PREPARING:
                    showPreparingState();
                    break;

                case UPGRADE_STATE_PROGRESS:
                    updateProgress(progress);
                    break;

                case UPGRADE_STATE_COMPLETE:
                    onUpgradeComplete();
                    break;

                case UPGRADE_STATE_ERROR:
                    showUpgradeError(errorCode);
                    break;

                default:
                    break;
            }
        });
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.sub_title_firmware_upgrade);
        binding.barTitle.tvExpandedTitle.setText(R.string.sub_title_firmware_upgrade);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void onConnectStateChanged(Integer state) {
        Logger.info("FirmwareUpgradeActivity connectStateChangeEvent: " + state + " isUpgrading: " + upgrading + " BleConnectHelper.getInstance().isStartUpgrade(): " + AccountManager.getInstance().isStartUpgrade());
        // 2 is the connected state; 19 reports the device as disconnected
        if (!AccountManager.getInstance().isStartUpgrade() && upgrading && state != 2) {
            showUpgradeError(19);
        } else {
            updateViews();
        }
    }

    private void onBluetoothStateChanged(Boolean state) {
        Logger.info("FirmwareUpgradeActivity bluetoothStateChangeEvent: " + state);
        // Bluetooth turning off during an upgrade is reported as error 19 whatever the account
        // flag says.
        if (upgrading && !state) {
            showUpgradeError(19);
        }
    }

    class OtaCallback implements CRPOtaListener {
        @Override
        public void onBootloadComplete() {
            // The bootload callbacks only log and do not change the screen.
            Logger.info("FirmwareUpgrade onBootloadComplete");
        }

        @Override
        public void onBootloadStarting() {
            Logger.info("FirmwareUpgrade onBootloadStarting");
        }

        @Override
        public void onCompleted() {
            Logger.info("FirmwareUpgrade upgrade onCompleted: ");
            // Progress 100 and error 0 are passed, but only the state code is used for completion.
            FirmwareUpgradeActivity.dispatchUpgradeEvent(FirmwareUpgradeActivity.this, UPGRADE_STATE_COMPLETE, 100, 0);
        }

        @Override
        public void onDownloadComplete() {
            Logger.info("FirmwareUpgrade onDownloadComplete");
            // A finished download shows the preparing text, and a starting download shows the
            // waiting text.
            FirmwareUpgradeActivity.dispatchUpgradeEvent(FirmwareUpgradeActivity.this, UPGRADE_STATE_PREPARING, 0, 0);
        }

        @Override
        public void onDownloadStarting() {
            Logger.info("FirmwareUpgrade onDownloadStarting");
            FirmwareUpgradeActivity.dispatchUpgradeEvent(FirmwareUpgradeActivity.this, UPGRADE_STATE_WAITING, 0, 0);
        }

        @Override
        public void onError(int errorCode, String msg) {
            Logger.error("FirmwareUpgrade upgrade error: " + msg);
            FirmwareUpgradeActivity.dispatchUpgradeEvent(FirmwareUpgradeActivity.this, UPGRADE_STATE_ERROR, 0, errorCode);
        }

        @Override
        public void onProgressChanged(int progress, float fraction) {
            Logger.info("FirmwareUpgrade onProgressChanged: " + progress);
            FirmwareUpgradeActivity.dispatchUpgradeEvent(FirmwareUpgradeActivity.this, UPGRADE_STATE_PROGRESS, progress, 0);
        }

        @Override
        public void onProgressStarting() {
            Logger.info("FirmwareUpgrade onProgressStarting");
            // Clearing the account flag here is what lets onConnectStateChanged treat a disconnect
            // as an error from this point on.
            if (AccountManager.getInstance().isStartUpgrade()) {
                AccountManager.getInstance().setStartUpgrade(false);
            }
        }

        @Override
        public void onAborted() {
        }
    }

    public void showWaitingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.upgrade_watingTip);
    }

    public void showPreparingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.upgrade_preparingTip);
    }

    public void updateProgress(int progress) {
        binding.progressbarUpgrade.setProgress(progress);
    }

    public void showUpgradeError(int errorCode) {
        // upgrading is cleared before the binding check, so back navigation is allowed again even
        // when there are no views left to update.
        upgrading = false;
        int error;
        // 17: not enough space on the device, 19: device disconnected
        if (errorCode == 17) {
            error = R.string.upgrade_deviceSpaceNoEnough;
        } else if (errorCode == 19) {
            error = R.string.alert_ota_failure_content;
        } else {
            // Any code other than 17 or 19 shows the generic unknown-error text.
            error = R.string.upgrade_unknowError;
        }
        if (binding == null) return;
        AccountManager.getInstance().setStartUpgrade(false);
        binding.tvCurrentVersion.setText(error);
        showErrorDialog(error);
    }

    public void showUpgradeSuccess() {
        // Success reuses showErrorDialog for its message, so its OK button also opens the main
        // activity.
        upgrading = false;
        binding.tvCurrentVersion.setText(R.string.upgrade_successTip);
        showErrorDialog(R.string.upgrade_successTip);
        // upgradeSuccessEvent is posted separately from the upgradeCompleteEvent that
        // onUpgradeComplete sends after this call returns.
        RingApplication.eventViewModel.upgradeSuccessEvent.postValue(true);
        binding.progressbarUpgrade.setVisibility(View.GONE);
        binding.tvCurrentState.setVisibility(View.GONE);
    }

    private void showErrorDialog(int resId) {
        // The OTA goes on after the screen is gone; its result then opens no dialog on it.
        if (isDestroyed()) {
            return;
        }
        // Every result dialog, for success or failure, cannot be cancelled, and its OK button
        // dismisses it and opens the main activity.
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .content(resId)
                .positiveText(R.string.dialog_i_know)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    openMainActivity();
                })
                .cancelable(false);

        dialogBuilder.build().show();
    }

    private void showElectricityWaringDialog() {
        // This dialog cannot be cancelled, and its OK only dismisses it, so the upgrade stays
        // unstarted and the button remains available.
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .title(R.string.band_electricity_low)
                .content(R.string.upgrade_low_power_tip)
                .positiveText(R.string.dialog_i_know)
                .cancelable(false)
                .onPositive((dialog, which) -> dialog.dismiss());

        dialogBuilder.show();
    }

    @Override
    public void onBackPressed() {
        // While upgrading, back only shows a notice that leaving is not allowed; the title back
        // arrow goes through here as well.
        if (upgrading) {
            MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                    .content(R.string.alert_upgrade_exit_content)
                    .positiveText(R.string.dialog_i_know)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .cancelable(false);

            dialogBuilder.build().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Clears the account flag whether or not an upgrade finished, and disposes the latest
        // dispatch so a queued event cannot reach the views after destruction.
        AccountManager.getInstance().setStartUpgrade(false);
        if (upgradeSubscription != null) {
            upgradeSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance().logEvent("FirmwareUpgradeActivity", "固件升级页");
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.barTitle.appbar).bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        // The back arrow calls onBackPressed, so the upgrading guard applies to it too.
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }
}
