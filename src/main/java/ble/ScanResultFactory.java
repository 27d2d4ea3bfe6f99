package ble;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import app.dao.BandConfigDao;
import device.DeviceSettings;

/**
 * Turns a ring heard in a scan, or the stored bound ring, into its DeviceSettings. The ring must
 * have a band configuration, found by firmware type or else by its advertised name; it gives the
 * ring's picture and features. Devices without one are not rings the app knows.
 */
public class ScanResultFactory {

    private final BandConfigDao bandConfigDao = new BandConfigDao();

    /**
     * Null when no band configuration matches.
     */
    public DeviceSettings create(String name, String address, String firmwareType, int color, int ringType) {
        BandConfigEntity bandConfig = null;
        // The firmware type is tried first. An empty one, or a type with no match, falls back to
        // the advertised name.
        if (!TextUtils.isEmpty(firmwareType)) {
            bandConfig = bandConfigDao.findFirstByKey(firmwareType);
        }
        if (bandConfig == null) {
            bandConfig = bandConfigDao.findFirstByName(name);
        }
        // Unknown devices give null, so callers must check the result before using it.
        if (bandConfig == null) {
            return null;
        }
        DeviceSettings settings = new DeviceSettings(name, address);
        settings.setFirmwareType(firmwareType);
        settings.setColor(color);
        settings.setRingType(ringType);
        settings.setLogo(bandConfig.getLogo());
        settings.setFeatures(bandConfig.getFeatures());
        return settings;
    }
}
