package device;

import android.text.TextUtils;

import com.caltenex.ble.conn.type.CRPOtaMcu;
import com.dravelio.ring.RingApplication;

import app.prefs.DeviceInfo;
import core.BoundDevice;
import settings.DeviceSettingsBuilder;

/**
 * The bound ring as the screens see it: its settings (built from the stored binding and its
 * band configuration on first use, replaced whenever they change), its stored details and the
 * chip platform its firmware upgrade goes by.
 */
public class DeviceManager {

    private DeviceSettings settings;
    private BoundDevice boundDevice;

    private DeviceManager() {
    }

    /**
     * The holder class creates the instance on first use, and class initialisation keeps that
     * thread-safe.
     */
    public static DeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    /**
     * Loads the bound ring's settings if they are not loaded yet; returns whether there are any.
     */
    public static boolean checkDevice() {
        return getInstance().getSettings() != null;
    }

    /**
     * Null while no ring is bound or no band configuration matches it.
     */
    public synchronized DeviceSettings getSettings() {
        if (settings == null) {
            // A null result is not kept, so while no ring is bound the build is tried again on
            // every call.
            settings = new DeviceSettingsBuilder().build();
        }
        return settings;
    }

    /**
     * Replaces the settings and tells the screens, which read them again.
     */
    public synchronized void saveSettings(DeviceSettings settings) {
        // Passing null drops the settings; the next getSettings builds them again from the stored
        // binding.
        this.settings = settings;
        // Another ring, or none, needs its own bound device.
        if (boundDevice != null && (settings == null || !TextUtils.equals(settings.getAddress(), boundDevice.getAddress()))) {
            boundDevice = null;
        }
        // postValue lets this be called from any thread; observers are told on the main thread.
        RingApplication.eventViewModel.deviceSettingsChanged.postValue(true);
    }

    /**
     * Null while no ring is bound; the same object while the same ring stays bound.
     */
    public synchronized BoundDevice getBoundDevice() {
        // This is checked on every call, so unbinding drops the kept object even without
        // saveSettings.
        if (!DeviceInfo.isBandState()) {
            boundDevice = null;
            return null;
        }
        if (boundDevice == null) {
            DeviceSettings current = getSettings();
            boundDevice = new BoundDevice(DeviceInfo.getBoundDeviceName(), DeviceInfo.getMacAddress(),
                    current == null ? null : current.getLogo());
        }
        return boundDevice;
    }

    /**
     * The platform stored at binding, in CRPOtaMcu order.
     */
    public CRPOtaMcu getOtaMcu() {
        CRPOtaMcu[] platforms = CRPOtaMcu.values();
        int platform = DeviceInfo.getBandMcuPlatform();
        // The stored number is an index into CRPOtaMcu.values(), so reordering that enum changes
        // which platform is picked. An index beyond its end gives PLATFORM_NONE.
        return platform < platforms.length ? platforms[platform] : CRPOtaMcu.PLATFORM_NONE;
    }
}
