package app.prefs;

import android.bluetooth.BluetoothDevice;

import app.temperature.PreferenceStore;

import ble.BleManager;

/**
 * Stored paired flag and a live bond check.
 */
public abstract class PairingSettings {

    public static void clearPaired() {
        PreferenceStore.getInstance().remove("is_paired");
    }

    /**
     * Asks the Bluetooth stack, not the stored flag; false when no such device is known.
     */
    public static boolean isDevicePaired(String address) {
        return BleManager.getInstance().getBleDevice(address).getBluetoothDevice().getBondState() ==
                BluetoothDevice.BOND_BONDED;
    }

    public static void setPaired(boolean isPaired) {
        PreferenceStore.getInstance().putBoolean("is_paired", isPaired);
    }
}
