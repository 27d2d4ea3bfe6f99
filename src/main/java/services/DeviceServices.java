package services;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The ring's GATT characteristics, looked up once the services are discovered. The ring service
 * carries the command write and reply notify characteristics, live steps and the recording
 * stream; the standard battery, heart rate and device information services carry the rest.
 * A getter returns null when the ring lacks that characteristic.
 */
public class DeviceServices {

    public static final UUID RING_SERVICE = uuid("fdd0");
    /** Live and today's steps, read and notified; values go to the steps parser. */
    public static final UUID STEPS_CHARACTERISTIC = uuid("fdd1");
    /** Command frames from the app. */
    public static final UUID WRITE_CHARACTERISTIC = uuid("fdd2");
    /** Reply and report frames from the ring, dispatched as packets. */
    public static final UUID NOTIFY_CHARACTERISTIC = uuid("fdd3");
    /** Recorded audio stream. */
    public static final UUID RECORDING_CHARACTERISTIC = uuid("fdd6");

    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY_LEVEL_CHARACTERISTIC = uuid("2a19");

    public static final UUID HEART_RATE_SERVICE = uuid("180d");
    public static final UUID HEART_RATE_MEASUREMENT_CHARACTERISTIC = uuid("2a37");

    public static final UUID DEVICE_INFORMATION_SERVICE = uuid("180a");
    public static final UUID MANUFACTURER_NAME_CHARACTERISTIC = uuid("2a29");
    public static final UUID SOFTWARE_REVISION_CHARACTERISTIC = uuid("2a28");

    /**
     * Each field is resolved once in the constructor; to reflect a change in services, build a new
     * instance.
     */
    private final BluetoothGattCharacteristic stepsCharacteristic;
    private final BluetoothGattCharacteristic writeCharacteristic;
    private final BluetoothGattCharacteristic notifyCharacteristic;
    private final BluetoothGattCharacteristic recordingCharacteristic;
    private final BluetoothGattCharacteristic batteryLevelCharacteristic;
    private final BluetoothGattCharacteristic heartRateCharacteristic;
    private final BluetoothGattCharacteristic manufacturerNameCharacteristic;
    private final BluetoothGattCharacteristic softwareRevisionCharacteristic;

    public DeviceServices(BluetoothGatt gatt) {
        // getService returns null for a service the ring lacks. find turns that into null
        // characteristics instead of failing.
        BluetoothGattService ringService = gatt.getService(RING_SERVICE);
        stepsCharacteristic = find(ringService, STEPS_CHARACTERISTIC);
        writeCharacteristic = find(ringService, WRITE_CHARACTERISTIC);
        notifyCharacteristic = find(ringService, NOTIFY_CHARACTERISTIC);
        recordingCharacteristic = find(ringService, RECORDING_CHARACTERISTIC);
        batteryLevelCharacteristic = find(gatt.getService(BATTERY_SERVICE), BATTERY_LEVEL_CHARACTERISTIC);
        heartRateCharacteristic = find(gatt.getService(HEART_RATE_SERVICE), HEART_RATE_MEASUREMENT_CHARACTERISTIC);
        BluetoothGattService deviceInformation = gatt.getService(DEVICE_INFORMATION_SERVICE);
        manufacturerNameCharacteristic = find(deviceInformation, MANUFACTURER_NAME_CHARACTERISTIC);
        softwareRevisionCharacteristic = find(deviceInformation, SOFTWARE_REVISION_CHARACTERISTIC);
    }

    private static UUID uuid(String shortUuid) {
        // A 16-bit short UUID is placed on the Bluetooth base UUID, so "180f" becomes
        // 0000180f-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    private static BluetoothGattCharacteristic find(BluetoothGattService service, UUID uuid) {
        // A missing service and a missing characteristic both give null and cannot be told apart.
        return service == null ? null : service.getCharacteristic(uuid);
    }

    /**
     * Without both command characteristics the ring cannot be driven.
     */
    public boolean isComplete() {
        // Only these two are required. A ring lacking steps, battery or the others still counts as
        // complete, and those getters return null.
        return writeCharacteristic != null && notifyCharacteristic != null;
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notifyCharacteristic;
    }

    /**
     * Read code 16: the steps characteristic.
     */
    public BluetoothGattCharacteristic getDailyStepsCharacteristic() {
        return stepsCharacteristic;
    }

    /**
     * Read code 17: the manufacturer name, taken as the device name.
     */
    public BluetoothGattCharacteristic getHistoryCharacteristic() {
        return manufacturerNameCharacteristic;
    }

    /**
     * Read code 18: the battery level, which the battery query reads.
     */
    public BluetoothGattCharacteristic getCurrentStepsCharacteristic() {
        return batteryLevelCharacteristic;
    }

    /**
     * Read code 20: the software revision.
     */
    public BluetoothGattCharacteristic getTotalStepsCharacteristic() {
        return softwareRevisionCharacteristic;
    }

    /**
     * The characteristics whose notifications are turned on after connecting, the command replies
     * first; those the ring lacks are left out.
     */
    public List<BluetoothGattCharacteristic> getNotifyCharacteristics() {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        // Heart rate has no getter of its own here and is reached only through this list. The
        // manufacturer name and software revision are never included.
        BluetoothGattCharacteristic[] all = {notifyCharacteristic, stepsCharacteristic,
                heartRateCharacteristic, batteryLevelCharacteristic, recordingCharacteristic};
        for (BluetoothGattCharacteristic characteristic : all) {
            if (characteristic != null) {
                list.add(characteristic);
            }
        }
        return list;
    }
}
