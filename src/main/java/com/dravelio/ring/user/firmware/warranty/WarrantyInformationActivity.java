package com.dravelio.ring.user.firmware.warranty;

import android.text.TextUtils;
import android.view.View;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityWarrantyInformationBinding;

import app.prefs.DeviceInfo;
import app.prefs.WarrantyInfo;
import app.util.DateUtils;

/**
 * Shows the warranty record of the bound ring: its MAC address, colour and size, and the
 * activation and expiry times of the record uploaded to the warranty server (the expiry is 12
 * hours after activation, as ActivationStateCallback uploads it).
 */
public class WarrantyInformationActivity extends BaseGrayStatusBarDbActivity<ActivityWarrantyInformationBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_information;
    }

    @Override
    protected void initBinding() {
        setTitle();
    }

    @Override
    protected void loadData() {
        bindDeviceInfo();
        bindWarrantyTimes();
    }

    private void bindDeviceInfo() {
        String macAddress = DeviceInfo.getMacAddress();
        // TextUtils.isEmpty also covers null, so a missing address reads as unknown.
        binding.tvMacAddress.setText(TextUtils.isEmpty(macAddress) ? getString(R.string.device_info_unknown) : macAddress);

        // Colour and size rows are hidden when the ring never reported them, as on the firmware
        // information screen.
        int deviceColor = DeviceInfo.getDeviceColor();
        if (DeviceInfo.isValidValue(deviceColor)) {
            String colorName = DeviceInfo.getColorName(this, deviceColor);
            // A valid colour with no known name keeps its row but reads as unknown.
            binding.tvDeviceColor.setText(TextUtils.isEmpty(colorName) ? getString(R.string.device_info_unknown) : colorName);
        } else {
            binding.rlDeviceColor.setVisibility(View.GONE);
        }

        int deviceSize = DeviceInfo.getDeviceSize();
        if (DeviceInfo.isValidLevel(deviceSize)) {
            binding.tvDeviceSize.setText(String.valueOf(deviceSize));
        } else {
            binding.rlDeviceSize.setVisibility(View.GONE);
        }
    }

    /**
     * Without a stored record, or before the ring reported a time, both dates show as unknown.
     */
    private void bindWarrantyTimes() {
        ActivationStateBean warranty = WarrantyInfo.getWarrantyInfo();
        // Both dates come from the one stored time, so without it neither can be shown.
        if (warranty == null || warranty.getTime() == null) {
            binding.tvActivationDate.setText(R.string.device_info_unknown);
            binding.tvExpiryDate.setText(R.string.device_info_unknown);
            return;
        }
        // One pattern for both dates so they read alike.
        String pattern = getString(R.string.warranty_time_format);
        binding.tvActivationDate.setText(DateUtils.formatDate(warranty.getTime(), pattern));
        // Expiry is 12 hours after activation; activated at 18:00, it shows 06:00 the next day.
        binding.tvExpiryDate.setText(DateUtils.formatDate(DateUtils.addHours(warranty.getTime(), 12), pattern));
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.warranty_information);
        binding.barTitle.tvExpandedTitle.setText(R.string.warranty_information);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }
}
