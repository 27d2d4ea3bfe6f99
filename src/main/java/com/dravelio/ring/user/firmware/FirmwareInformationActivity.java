/*
 * Shows details of the bound device, read from DeviceInfo, and swaps in the "unknown" string for
 * empty values. The colour and size rows are hidden when their stored values fail validation. The
 * screen also asks BleCommandSender for a fresh firmware hash. The result is moved onto the main
 * thread through an Observable and handled by CodeHashObserver, which replaces the stored hash
 * that loadData displayed and saves the new one.
 */
package com.dravelio.ring.user.firmware;

import android.text.TextUtils;
import android.view.View;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBinding;

import io.reactivex.Observable;

import app.analytics.AppContextHolder;

import app.prefs.DeviceInfo;

import device.command.BleCommandSender;

import mainthread.MainThreadScheduler;

public class FirmwareInformationActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareInformationBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_information;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Each hash this request returns goes through updateCodeHash, which switches to the main
        // thread before any view is touched.
        BleCommandSender.getInstance().refreshFirmwareHash(this::updateCodeHash);
    }

    @Override
    protected void loadData() {
        bindDeviceInfo();
    }

    private void updateCodeHash(String string) {
        // Wraps the single value so that observeOn delivers it to CodeHashObserver.onNext on the
        // main-thread scheduler.
        Observable.just(string)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new CodeHashObserver(this));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void bindDeviceInfo() {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives the "unknown" text.
        // Name, version and MAC address follow the same rule.
        String deviceName = TextUtils.isEmpty(DeviceInfo.getBoundDeviceName()) ? getString(R.string.device_info_unknown) : DeviceInfo.getBoundDeviceName();
        String firmwareVersion = TextUtils.isEmpty(DeviceInfo.getBandVersion()) ? getString(R.string.device_info_unknown) : DeviceInfo.getBandVersion();
        String macAddress = TextUtils.isEmpty(DeviceInfo.getMacAddress()) ? getString(R.string.device_info_unknown) : DeviceInfo.getMacAddress();
        binding.tvDeviceName.setText(deviceName);
        binding.tvFirmwareVersion.setText(firmwareVersion);
        binding.tvMacAddress.setText(macAddress);

        int deviceColor = DeviceInfo.getDeviceColor();
        // An invalid colour hides the whole row. A valid colour with no name shows "unknown"
        // instead.
        if (DeviceInfo.isValidValue(deviceColor)) {
            String colorName = DeviceInfo.getColorName(this, deviceColor);
            binding.tvDeviceColor.setText(TextUtils.isEmpty(colorName) ? getString(R.string.device_info_unknown) : DeviceInfo.getColorName(this, deviceColor));
        } else {
            binding.rlDeviceColor.setVisibility(View.GONE);
        }

        int deviceSize = DeviceInfo.getDeviceSize();
        // A valid size is shown as its plain number, so 8 appears as "8". Otherwise the row is
        // hidden.
        if (DeviceInfo.isValidLevel(deviceSize)) {
            binding.tvDeviceSize.setText(String.valueOf(deviceSize));
        } else {
            binding.rlDeviceSize.setVisibility(View.GONE);
        }

        // Shows the stored hash until CodeHashObserver replaces it with a refreshed one.
        binding.tvCodeHash.setText(DeviceInfo.getBandHash());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event with a fixed page label each time the screen resumes.
        AppContextHolder.getInstance().logEvent("FirmwareInformationActivity", "固件信息页");
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.device_info_firmware_info_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.device_info_firmware_info_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackClicked(view));
    }
}
