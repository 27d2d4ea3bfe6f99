/*
 * Runs the firmware menu screen with entries for info, upgrade, reset and warranty, all handled by
 * one onClick that switches on the view id. The screen is started through createIntent with a
 * FirmwareModel and a forced-upgrade flag as extras. It shows a badge when the model's type is 0
 * and passes both extras on to the upgrade screen. Reset opens a confirm dialog when the account
 * is connected, and otherwise shows a notice that only offers OK.
 */
package com.dravelio.ring.user.firmware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.dialog.ThemedDialogBuilder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityFirmwareBinding;
import com.dravelio.ring.user.firmware.warranty.WarrantyInformationActivity;

import app.prefs.WarrantyInfo;

import account.AccountManager;

public class FirmwareActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareBinding> implements View.OnClickListener {

    /**
     * The keys "firmware_version" and "forced_upgrade" must match the ones read in loadData and
     * onClick. A null model is allowed; loadData then leaves the badge alone.
     */
    public static Intent createIntent(Context context, FirmwareModel model, boolean forcedUpgrade) {
        Intent intent = new Intent(context, FirmwareActivity.class);
        intent.putExtra("firmware_version", model);
        intent.putExtra("forced_upgrade", forcedUpgrade);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        setClickListeners();
    }

    private static void onBadgeFlagChanged(Boolean flag) {
        flag.booleanValue();
    }

    @Override
    protected void loadData() {
        if (getIntent() != null) {
            FirmwareModel firmwareModel = getIntent().getParcelableExtra("firmware_version");
            if (firmwareModel != null) {
                // Type 0 shows the badge and any other type hides it. For example, type 1 gives
                // View.GONE.
                boolean isShow = firmwareModel.getType() == 0;
                updateBadgeVisibility(isShow);
            }
        }
        RingApplication.eventViewModel.badgeFlag.observe(this, (Observer<Boolean>) FirmwareActivity::onBadgeFlagChanged);
        WarrantyInfo.getWarrantyInfo();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_firmware_info:
                startActivity(new Intent(this, FirmwareInformationActivity.class));
                break;
            case R.id.rl_firmware_upgrade:
                // Forwards both extras unchanged. If they were never set, the upgrade screen gets
                // a null model and false.
                startActivity(FirmwareUpgradeActivity.newIntent(this, getIntent().getParcelableExtra("firmware_version"), getIntent().getBooleanExtra("forced_upgrade", false)));
                break;
            case R.id.rl_firmware_reset:
                // ResetActivity can only be reached from here while connected. When disconnected,
                // the only outcome is a notice dialog whose OK just dismisses it.
                if (AccountManager.getInstance().isConnected()) {
                    showResetDialog();
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.rl_warranty:
                startActivity(new Intent(this, WarrantyInformationActivity.class));
                break;
        }
    }

    private static void dismissDialog(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    /**
     * Dismisses the dialog before starting ResetActivity, so it does not stay open behind the new
     * screen.
     */
    private void onResetConfirmed(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        startActivity(new Intent(this, ResetActivity.class));
    }

    private static void onResetCancelled(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.device_info_firmware_update);
        binding.barTitle.tvExpandedTitle.setText(R.string.device_info_firmware_update);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
    }

    private void setClickListeners() {
        binding.rlFirmwareInfo.setOnClickListener(this);
        binding.rlFirmwareUpgrade.setOnClickListener(this);
        binding.rlFirmwareReset.setOnClickListener(this);
        binding.rlWarranty.setOnClickListener(this);
    }

    private void showConfirmDialog() {
        // Not cancelable, so the OK button, which calls dismissDialog, is the only way to close
        // it.
        new ThemedDialogBuilder(this)
                .content(R.string.device_info_logout_tips)
                .positiveText(R.string.common_ok)
                .onPositive(FirmwareActivity::dismissDialog)
                .cancelable(false)
                .build()
                .show();
    }

    private void updateBadgeVisibility(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        binding.ivItemBadge.setVisibility(visibility);
    }

    private void showResetDialog() {
        // Also not cancelable: the user must choose OK, which opens ResetActivity, or cancel,
        // which only dismisses.
        new ThemedDialogBuilder(this)
                .title(R.string.device_info_reset)
                .content(R.string.device_info_reset_message)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive(this::onResetConfirmed)
                .onNegative(FirmwareActivity::onResetCancelled)
                .show();
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackClicked(view));
    }
}
