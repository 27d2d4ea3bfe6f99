package store;

import com.dravelio.ring.RingApplication;

import app.prefs.DeviceInfo;
import app.prefs.MeasureState;
import device.DeviceManager;
import device.DeviceSettings;

/**
 * Binds the ring picked on the scan screen: its details are stored, the next connection counts
 * as its first, and the screens learn that a ring is bound.
 */
public abstract class BandStore {

    /**
     * The bound event is posted last, so screens that react to it find the ring's details already
     * stored. postValue may be called off the main thread.
     */
    public static void save(DeviceSettings settings) {
        DeviceInfo.setBoundDevice(settings.getName(), settings.getAddress());
        DeviceInfo.setBandFirmwareType(settings.getFirmwareType());
        DeviceInfo.setDeviceColor(settings.getColor());
        DeviceInfo.setDeviceSize(settings.getSize());
        // The platform is stored as its enum ordinal, so reordering that enum changes what stored
        // values mean.
        DeviceInfo.setBandMcuPlatform(settings.getMcuPlatform().ordinal());
        DeviceInfo.setBandState(true);
        MeasureState.setFirstConnect(true);
        DeviceManager.getInstance().saveSettings(settings);
        RingApplication.eventViewModel.boundState.postValue(true);
    }
}
