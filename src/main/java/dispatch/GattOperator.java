package dispatch;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

/**
 * Single GATT operations on the ring. Each returns whether the GATT accepted it; an accepted one
 * is finished by its callback.
 */
@SuppressLint("MissingPermission")
public abstract class GattOperator {

    /**
     * Client characteristic configuration descriptor, written to turn notifications on.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Writes the value already set on the characteristic.
     */
    public static boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // A null gatt or characteristic gives false instead of an exception, so callers only need
        // to check the result.
        if (gatt == null || characteristic == null) {
            return false;
        }
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Turns on notifications of the characteristic locally and on the ring, by writing its CCC
     * descriptor. Returns false when the characteristic has no such descriptor or the GATT refused.
     */
    public static boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null || characteristic == null) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // setCharacteristicNotification only switches the phone's side on; the descriptor write
        // then tells the ring. When that write is refused, the phone's side stays on.
        if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        // Android runs one GATT operation at a time, so the next one should wait for this write's
        // callback.
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }
}
