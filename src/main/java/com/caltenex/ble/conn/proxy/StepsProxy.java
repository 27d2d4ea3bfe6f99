/*
 * Reads step, history and total-step characteristics and routes each returned value by UUID to
 * step, battery or device-name handling. Request methods only queue a one-byte command message.
 * readCharacteristic2 maps a command code to a characteristic and starts the read.
 * handleCharacteristicValue ends the current queue message, then passes parsed steps to the
 * registered listener, battery to BatteryManager and the name to DeviceNameManager. A failed read
 * disconnects instead of ending the message.
 */
package com.caltenex.ble.conn.proxy;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.parse.StepsParser;
import device.DeviceNameManager;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.listener.CRPStepsChangeListener;
import com.caltenex.ble.conn.queue.BleMessageQueueManage;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;
import gatt.GattHolder;
import app.battery.BatteryManager;
import message.CommandMessage;
import services.DeviceServices;

public class StepsProxy extends BaseBleProxy {


    /**
     * Set by setStepsChangeListener; while it is null, step values are not parsed at all.
     */
    private CRPStepsChangeListener listener;

    /**
     * Read characteristic value.
     *
     * @param commandCode Code defined for reading command
     */

    public void readCharacteristic2(int commandCode) {
        DeviceServices deviceServices = getDeviceServices();
        if (deviceServices == null) {
            BleMessageQueueManage.getInstance().messageHandleComplete();
            return;
        }

        BluetoothGattCharacteristic characteristic = null;
        // Codes 16, 17, 18 and 20 each pick a characteristic; a getter may still return null,
        // which readCharacteristicValue handles by ending the queue message.
        switch (commandCode) {
            case 16:
                characteristic = deviceServices.getDailyStepsCharacteristic();
                break;
            case 17:
                characteristic = deviceServices.getHistoryCharacteristic();
                break;
            case 18:
                characteristic = deviceServices.getCurrentStepsCharacteristic();
                break;
            case 20:
                characteristic = deviceServices.getTotalStepsCharacteristic();
                break;
            // Any other code ends the current queue message here without starting a read.
            default:
                BleMessageQueueManage.getInstance().messageHandleComplete();
                return;
        }

        readCharacteristicValue(characteristic);
    }


    /**
     * Request steps total.
     */
    public void requestStepsTotal() {
        sendRequest((byte) 19);
    }

    /**
     * Request daily data .
     */
    public void requestDailyData() {
        sendRequest((byte) 17);
    }


    /**
     * Request current steps.
     */
    public void requestCurrentSteps() {
        sendRequest((byte) 16);
    }

    @SuppressLint("MissingPermission")
    private void readCharacteristicValue(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            BleMessageQueueManage.getInstance().messageHandleComplete();
            return;
        }


        // readCharacteristic only starts an asynchronous read; false means it could not be
        // started, and the link is then dropped.
        boolean isSuccess = GattHolder.getInstance().getGatt().readCharacteristic(characteristic);
        BleLog.d("readCharacteristic: " + isSuccess);
        if (!isSuccess) {
            disconnect();
        }


    }

    private void handleStepsData(byte[] value) {
        if (listener != null) {
            CRPStepsInfo stepsInfo = StepsParser.parseStepsWithTime(value);



                listener.onCurrentSteps(stepsInfo);


        }
    }




    private void handleDeviceName(byte[] value) {
        // Decoded with the platform default charset, with no trimming of trailing bytes.
        final String deviceName = new String(value);
        DeviceNameManager.getInstance().setDeviceName(deviceName);

    }

    /**
     * Request steps history.
     */
    public void requestStepsHistory() {
        sendRequest((byte) 18);
    }


    /**
     * Wraps the id in a one-byte array inside a type-3 CommandMessage and inserts it into the
     * shared queue; nothing is sent over GATT here.
     */
    private void sendRequest(byte cmdId) {
        byte[] cmdBytes = new byte[]{cmdId};
        CommandMessage msg = new CommandMessage(3, cmdBytes);

        BleMessageQueueManage.getInstance().insert(msg);
    }



    public void handleCharacteristicValue(BluetoothGattCharacteristic characteristic) {
        // The queue message is ended before the value is examined, so empty or unmatched values
        // still release it.
        BleMessageQueueManage.getInstance().messageHandleComplete();

        final byte[] bytes = characteristic.getValue();
        if (ByteUtils.isEmpty(bytes)) {
            return;
        }
        final String uuid = characteristic.getUuid().toString();

        // UUIDs are matched by substring of the full UUID string in this order, so the first
        // branch whose fragment appears wins; 2a28 and 2a24 are matched only to be ignored.
        if (uuid.contains("2a28")) {
            // value is not handled
        }else if (uuid.contains("2a19")) {
            //电量
            handleBatteryLevel(bytes);
        } else if (uuid.contains("fdd1")) {
            //步数
            handleStepsData(bytes);
        } else if (uuid.contains("2a24")) {
            // value is not handled
        } else if (uuid.contains("2a29")) {
            //设备名
            handleDeviceName(bytes);
        }


    }

    private void handleBatteryLevel(byte[] value) {
        // Only the first byte is used; this is reached only after ByteUtils.isEmpty rejected the
        // array.
        BatteryManager.getInstance().notifyBattery(ByteUtils.byte2int(value[0]));
    }

    /**
     * Set steps change listener.
     * <p>
     * Can be notified when {@link CRPStepsInfo} value changes.
     *
     * @param listener steps change listener
     */
    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        this.listener = listener;
    }
}
