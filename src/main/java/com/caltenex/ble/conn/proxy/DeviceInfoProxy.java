/*
 * Single-instance proxy that maps a command code to a characteristic from the current device
 * services and writes it on the held GATT connection, then ends the queued message when a
 * descriptor write reports back.
 */
package com.caltenex.ble.conn.proxy;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import dispatch.GattOperator;
import com.caltenex.ble.conn.queue.BleMessageQueueManage;
import gatt.GattHolder;
import services.DeviceServices;

public class DeviceInfoProxy extends BaseBleProxy {

    private DeviceInfoProxy() {
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, thread-safely, when SingletonHolder
     * is first loaded by getInstance.
     */
    public static DeviceInfoProxy getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static DeviceInfoProxy instance = new DeviceInfoProxy();
    }

    public void writeCommand(int command) {
        DeviceServices deviceServices = getDeviceServices();
        if (deviceServices == null) {
            BleMessageQueueManage.getInstance().messageHandleComplete();
            return;
        }

        BluetoothGattCharacteristic characteristic = null;
        switch (command) {
            case 0x20:
                characteristic = deviceServices.getCurrentStepsCharacteristic();
                break;
            default:
                break;
        }

        // Missing services or an unmapped code both end the current queue message without writing;
        // only 0x20 maps to a characteristic.
        if (characteristic == null) {
            BleMessageQueueManage.getInstance().messageHandleComplete();
            return;
        }

        boolean isSuccess = GattOperator.writeCharacteristic(GattHolder.getInstance().getGatt(), characteristic);
        // A failed write drops the connection instead of ending the queue message.
        if (!isSuccess) {
            disconnect();
        }
    }



    public void onDescriptorWrite(BluetoothGattDescriptor descriptor) {
        BleMessageQueueManage.getInstance().messageHandleComplete();
    }

}
