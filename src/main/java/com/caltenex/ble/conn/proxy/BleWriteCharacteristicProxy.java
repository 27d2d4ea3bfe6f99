package com.caltenex.ble.conn.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.caltenex.ble.conn.callback.CRPRemoteControlStateCallback;
import com.caltenex.ble.conn.callback.CRPShutDownCallback;
import com.caltenex.ble.conn.queue.BleMessageQueueManage;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import app.ble.command.RemoteControlCommandFactory;
import app.ble.command.SettingCommand;
import dispatch.GattOperator;
import gatt.GattHolder;
import message.CommandMessage;
import services.DeviceServices;

import java.util.Arrays;

/**
 * Writes command frames to the ring's write characteristic. Frames are queued through the three
 * insert methods and written by the message queue one at a time, in packets of at most 20 bytes,
 * each packet waiting for the write callback of the one before.
 */
public class BleWriteCharacteristicProxy extends BaseBleProxy {

    /**
     * Largest packet per write. For example, a 45-byte frame goes out as 20, 20 and 5 bytes over
     * three write callbacks, and the fourth call ends the frame.
     */
    private static final int MAX_PACKET_LENGTH = 20;

    /**
     * State of the one frame being sent. It is read and changed only under this object's lock.
     */
    private byte[] frame;
    private int offset;
    /**
     * Both callbacks are one-shot: each is cleared before it is called, so it must be set again
     * for the next send.
     */
    private CRPRemoteControlStateCallback remoteControlStateCallback;
    private CRPShutDownCallback shutDownCallback;

    private BleWriteCharacteristicProxy() {
    }

    public static BleWriteCharacteristicProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final BleWriteCharacteristicProxy INSTANCE = new BleWriteCharacteristicProxy();
    }

    /**
     * Queues a frame behind everything already waiting. Null or empty frames, which the command
     * builders return for unusable input, are dropped.
     */
    public void insertBleMessage(byte[] data) {
        insert(CommandMessage.TYPE_BLE, data);
    }

    /**
     * Queues a frame for a user action ahead of the waiting ordinary frames.
     */
    public void insertNotificationMessage(byte[] data) {
        insert(CommandMessage.TYPE_NOTIFICATION, data);
    }

    /**
     * Queues the shutter mode frame; it replaces a shutter frame not yet sent.
     */
    public void insertShutterMessage(byte[] data) {
        insert(CommandMessage.TYPE_SHUTTER, data);
    }

    private void insert(int type, byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }
        BleMessageQueueManage.getInstance().insert(new CommandMessage(type, data));
    }

    /**
     * Told once the remote control state frames have been written.
     */
    public void setRemoteControlStateCallback(CRPRemoteControlStateCallback callback) {
        // Only one callback is held. Setting another before the frame is written replaces the
        // first, which then never hears back.
        remoteControlStateCallback = callback;
    }

    /**
     * Told once the shutdown frame has been written.
     */
    public void setShutDownCallback(CRPShutDownCallback callback) {
        shutDownCallback = callback;
    }

    /**
     * Starts writing the frame of a queued message with its first packet.
     */
    public synchronized void writeMessage(CommandMessage message) {
        // Any unfinished frame is dropped. The queue calls this only after the previous message
        // completed.
        frame = message.getData();
        offset = 0;
        writeNextPacket();
    }

    /**
     * Writes the next packet of the current frame. Returns false when the whole frame has been
     * written, after telling the callback waiting for that frame.
     */
    public synchronized boolean writeNextPacket() {
        if (frame == null) {
            return false;
        }
        // This is reached on the completion of the last packet, so callbacks hear of a frame only
        // after the GATT confirmed all of it.
        if (offset >= frame.length) {
            notifyFrameWritten(frame);
            frame = null;
            return false;
        }

        DeviceServices deviceServices = getDeviceServices();
        BluetoothGattCharacteristic characteristic = deviceServices == null
                ? null : deviceServices.getWriteCharacteristic();
        // Without the characteristic the frame is given up and the queue released, as the other
        // proxies do.
        if (characteristic == null) {
            frame = null;
            BleMessageQueueManage.getInstance().messageHandleComplete();
            // Returns true so the caller's messageHandleComplete does not advance the queue a
            // second time, because the call above already did.
            return true;
        }

        int end = Math.min(frame.length, offset + MAX_PACKET_LENGTH);
        // This is a copy, so setValue never sees bytes past this packet.
        byte[] packet = Arrays.copyOfRange(frame, offset, end);
        offset = end;
        characteristic.setValue(packet);
        BleLog.d("write: " + ByteUtils.byte2hex(packet));
        boolean isSuccess = GattOperator.writeCharacteristic(GattHolder.getInstance().getGatt(), characteristic);
        // A rejected write gets no callback, so the link is dropped instead of waiting.
        if (!isSuccess) {
            disconnect();
        }
        return true;
    }

    /**
     * Frames are matched by exact bytes against freshly built commands. Any change in those
     * builders changes which frames fire the callbacks.
     */
    private void notifyFrameWritten(byte[] written) {
        if (shutDownCallback != null && Arrays.equals(written, SettingCommand.queryHistoryData())) {
            CRPShutDownCallback callback = shutDownCallback;
            shutDownCallback = null;
            callback.onSuccess();
        }
        // The extra state frame is the last of the two remote control state frames.
        if (remoteControlStateCallback != null
                && (Arrays.equals(written, RemoteControlCommandFactory.setRemoteControlStateExtra(true))
                || Arrays.equals(written, RemoteControlCommandFactory.setRemoteControlStateExtra(false)))) {
            // Cleared before the call, so a new callback set from inside onSendSuccess is kept.
            CRPRemoteControlStateCallback callback = remoteControlStateCallback;
            remoteControlStateCallback = null;
            callback.onSendSuccess();
        }
    }
}
