package app.ble.dispatch;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import com.caltenex.ble.log.BleLog;

import gatt.GattHolder;

/**
 * Ends a GATT connection: disconnect drops the link and keeps the GATT for a later connect,
 * release also closes it and removes it from the holder.
 */
@SuppressLint("MissingPermission")
public abstract class GattHelper {

    /**
     * The GATT callback reports the drop as a state change.
     */
    public static void disconnect(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BleLog.d("gatt disconnect");
        // The GATT object stays usable for a reconnect.
        gatt.disconnect();
    }

    /**
     * A closed GATT reports nothing more, so no state change follows.
     */
    public static void release(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BleLog.d("gatt release");
        // Disconnect, then close. Close frees the GATT client, and it can't be used afterwards.
        gatt.disconnect();
        gatt.close();
        // The holder is cleared only if it still holds this GATT, so releasing an older one leaves
        // a newer connection in place.
        if (GattHolder.getInstance().getGatt() == gatt) {
            GattHolder.getInstance().setGatt(null);
        }
    }
}
