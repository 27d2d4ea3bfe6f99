package settings;

import com.caltenex.ble.scan.bean.CRPScanRecordInfo;

import app.prefs.DeviceInfo;
import ble.ScanResultFactory;
import device.DeviceSettings;

/**
 * Builds the bound ring's DeviceSettings from what was stored when it was bound, with the
 * features of its band configuration as they are now.
 */
public class DeviceSettingsBuilder {

    /**
     * Null when no ring is bound or its band configuration is gone. The ring type is not stored
     * and reads 0.
     */
    public DeviceSettings build() {
        if (!DeviceInfo.isBandState()) {
            return null;
        }
        DeviceSettings settings = new ScanResultFactory().create(DeviceInfo.getBoundDeviceName(),
                DeviceInfo.getMacAddress(), DeviceInfo.getBandFirmwareType(), DeviceInfo.getDeviceColor(), 0);
        // ScanResultFactory may give no settings for the stored values; the result is null then as
        // well.
        if (settings == null) {
            return null;
        }
        settings.setSize(DeviceInfo.getDeviceSize());
        CRPScanRecordInfo.McuPlatform[] platforms = CRPScanRecordInfo.McuPlatform.values();
        int platform = DeviceInfo.getBandMcuPlatform();
        // The platform is stored as an enum index. Reordering McuPlatform changes what stored
        // values mean, and an index past the end (7 with 3 values, for example) falls back to
        // PLATFORM_NONE.
        settings.setMcuPlatform(platform < platforms.length ? platforms[platform] : CRPScanRecordInfo.McuPlatform.PLATFORM_NONE);
        return settings;
    }
}
