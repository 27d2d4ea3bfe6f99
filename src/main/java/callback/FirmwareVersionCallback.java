/*
 * Handles the firmware version the ring reports. It sets the version on the bound device, persists
 * it and rebuilds settings only when it differs from the stored one, and then always starts an
 * upgrade check.
 */
package callback;

import android.text.TextUtils;

import com.caltenex.ble.conn.callback.CRPFirmwareVersionCallback;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.RingApplication;

import app.prefs.DeviceInfo;

import device.DeviceManager;
import device.DeviceSettings;
import settings.DeviceSettingsBuilder;

import device.command.BleCommandSender;
import logging.Logger;

public class FirmwareVersionCallback implements CRPFirmwareVersionCallback {


    @Override
    public void onVersion(String firmwareVersion) {
        Logger.info("firmware version: " + firmwareVersion);
        DeviceManager.getInstance().getBoundDevice().setVersion(firmwareVersion);
        saveFirmwareVersion(firmwareVersion);

        // Runs even when the version is unchanged, so each report triggers a check.
        startUpgradeCheck(firmwareVersion);
    }

    private void startUpgradeCheck(String firmwareVersion) {
        BleCommandSender.getInstance().checkFirmwareVersion(firmwareVersion, CRPFirmwareCheckType.NORMAL, true);
    }

    private void saveFirmwareVersion(String firmwareVersion) {
        // An unchanged version returns here, so the settings rebuild and the change event fire
        // only for a new version.
        if (TextUtils.equals(firmwareVersion, DeviceInfo.getBandVersion())) {
            return;
        }
        DeviceInfo.setBandVersion(firmwareVersion);
        // Settings are rebuilt and saved only after the new version is stored.
        DeviceSettingsBuilder builder = new DeviceSettingsBuilder();
        DeviceSettings settings = builder.build();
        DeviceManager.getInstance().saveSettings(settings);
        RingApplication.eventViewModel.onBandVersionChanged.postValue(true);

    }

}
