package gatt;

import android.bluetooth.BluetoothGatt;

/**
 * Holds the BluetoothGatt of the ring connection for the proxies and the connection, which all
 * write and read through this one GATT. Each new GATT gets a new connect id.
 */
public class GattHolder {

    private BluetoothGatt gatt;
    private int connectId;

    private GattHolder() {
    }

    public static GattHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * This holder class creates the one instance lazily when getInstance first runs.
     */
    private static class SingletonHolder {
        private static final GattHolder INSTANCE = new GattHolder();
    }

    /**
     * The GATT of the current connection, or null before the first connect and after release.
     */
    public synchronized BluetoothGatt getGatt() {
        return gatt;
    }

    public synchronized void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
        // Clearing the GATT keeps the id, so a later connection never reuses an earlier id.
        if (gatt != null) {
            connectId++;
        }
    }

    /**
     * Counts the GATTs set so far, so frames can tell which connection they were built for.
     */
    public synchronized int getConnectId() {
        return connectId;
    }
}
