package services;

/**
 * Holds the discovered characteristics of the connected ring; null while no ring is connected.
 */
public class ServicesHolder {

    /**
     * volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    private volatile DeviceServices deviceServices;

    private ServicesHolder() {
    }

    public static ServicesHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * With the holder idiom the instance is made on the first getInstance, and class loading makes
     * that thread-safe.
     */
    private static class SingletonHolder {
        private static final ServicesHolder INSTANCE = new ServicesHolder();
    }

    public DeviceServices getDeviceServices() {
        return deviceServices;
    }

    public void setDeviceServices(DeviceServices deviceServices) {
        this.deviceServices = deviceServices;
    }
}
