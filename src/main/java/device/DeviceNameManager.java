package device;

/**
 * The name the connected ring reports in its device information.
 */
public class DeviceNameManager {

    /**
     * volatile, so a name set on one thread is seen at once by readers on others.
     */
    private volatile String deviceName;

    private DeviceNameManager() {
    }

    public static DeviceNameManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DeviceNameManager INSTANCE = new DeviceNameManager();
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
