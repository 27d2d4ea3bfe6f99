/*
 * Runs a factory reset of the ring and waits for the ring to report a connected state. loadData
 * sends the reset command and starts a one-second ticker on the main thread. If resetDone is still
 * false after 30 ticks, a dialog reports the failure and closes the screen. A connection state of
 * 2 sets resetDone and shows a success dialog, and Bluetooth turning off shows a dialog that
 * closes the screen. Back navigation is blocked with a warning until resetDone is true.
 */
package com.dravelio.ring.user.firmware;

import app.analytics.AppContextHolder;
import app.ui.dialog.ThemedDialogBuilder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityResetBinding;

import device.command.BleCommandSender;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import mainthread.MainThreadScheduler;

public class ResetActivity extends BaseGrayStatusBarVbActivity<ActivityResetBinding> {

    /**
     * Disposed from inside its own tick once the reset is done or timed out, and again in
     * onDestroy.
     */
    private Disposable countdownSubscription;
    /**
     * Set only by a connected state; it ends the countdown on the next tick and allows back
     * navigation.
     */
    private boolean resetDone = false;

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        RingApplication.eventViewModel.connectionState.observe(this, this::onResetStateChanged);
        RingApplication.eventViewModel.bluetoothEnabled.observe(this, this::onBluetoothStateChanged);
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.rest);
        binding.barTitle.tvExpandedTitle.setText(R.string.rest);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    @Override
    protected void loadData() {
        // The running text appears only if sending the reset command returned true, but the
        // countdown starts in either case.
        if (BleCommandSender.getInstance().resetDevice()) {
            binding.tvResetState.setText(R.string.reset_running);
        }
        // The first tick comes after one second with the value 0, so aLong reaches 30 about 31
        // seconds after load, and the timeout dialog appears then unless a connected state came
        // first.
        countdownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread()).subscribe(aLong -> {
                    int timeOut = 30;
                    if (resetDone) {
                        // Disposing from inside the subscriber works because the field is assigned
                        // before the first tick, which arrives one second later.
                        countdownSubscription.dispose();
                    } else if (aLong >= timeOut) {
                        showResetInProgressDialog();
                        countdownSubscription.dispose();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        if (!resetDone) {
            showExitWarningDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field stays null until loadData subscribes.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance().logEvent("ResetActivity", "恢复出厂设置页");
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.barTitle.appbar).bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

    public void onResetStateChanged(int state) {
        // 2 is the connected state
        if (state == 2) {
            // The dialog is shown before resetDone is set, and its OK button closes the screen.
            showResetSuccessDialog();
            resetDone = true;
            binding.tvResetState.setText(R.string.reset_completed);
            binding.ivReset.setImageResource(R.drawable.ic_reset_completed);
        }
    }

    private void onBluetoothStateChanged(Boolean state) {
        // 关闭蓝牙弹出提示并退出界面
        if (!state) {
            showConfirmResetDialog();
        }
    }

    private void showConfirmResetDialog() {
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .content(R.string.alert_ota_failure_content)
                .positiveText(R.string.dialog_i_know)
                .onPositive(this::finishAfterConfirm)
                .cancelable(false);

        dialogBuilder.build().show();
    }

    /**
     * The OK handlers of the three closing dialogs each dismiss the dialog and then finish the
     * activity.
     */
    private void finishAfterConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    private void showExitWarningDialog() {
        // This dialog cannot be cancelled, and its OK only dismisses it, so the user stays until
        // the reset finishes, times out or Bluetooth goes off.
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .content(R.string.alert_reset_exit_content)
                .positiveText(R.string.dialog_i_know)
                .onPositive(ResetActivity::dismissDialog)
                .cancelable(false);

        dialogBuilder.build().show();
    }

    private void showResetSuccessDialog() {
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .content(R.string.reset_completed)
                .positiveText(R.string.dialog_i_know)
                .onPositive(this::finishAfterSuccessDialog)
                .cancelable(false);

        dialogBuilder.build().show();
    }

    private void finishAfterSuccessDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    private void showResetInProgressDialog() {
        MaterialDialog.Builder dialogBuilder = new ThemedDialogBuilder(this)
                .content(R.string.alert_reset_failed)
                .positiveText(R.string.dialog_i_know)
                .onPositive(this::finishAfterResetDialog)
                .cancelable(false);

        dialogBuilder.build().show();
    }

    private void finishAfterResetDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Static so it can serve as a method reference for the exit warning, which needs no activity
     * state.
     */
    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

}
