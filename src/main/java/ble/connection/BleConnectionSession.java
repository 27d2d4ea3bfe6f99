/*
 * Owns the GATT link to one ring and puts its setup in order. connect opens the GATT, and once the
 * link is up the callback asks for service discovery and checks that the ring's services are
 * complete. It then queues every notify characteristic and enables them one descriptor write at a
 * time, reporting STATE_CONNECTED only after that queue is empty. The state listener gets
 * STATE_CONNECTING from connect and STATE_DISCONNECTED whenever the link drops. Discovered
 * services are published through ServicesHolder and the GATT through GattHolder, and each finished
 * characteristic write tells the shared message queue it may send the next message.
 */
package ble.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPDeviceRssiListener;
import com.caltenex.ble.conn.proxy.StepsProxy;
import com.caltenex.ble.conn.queue.BleMessageQueueManage;
import com.caltenex.ble.log.BleLog;

import java.util.LinkedList;

import app.ble.dispatch.BleDataDispatcher;
import dispatch.GattOperator;
import gatt.GattHolder;
import services.DeviceServices;
import services.ServicesHolder;

/**
 * One ring and its GATT connection. connect() opens the GATT and returns the connection the app
 * drives; once the link is up the services are discovered and the notifications turned on one
 * descriptor at a time, and only then is the ring reported connected (2). Notifications go to
 * the dispatcher, reads to the steps proxy, and each finished write or read frees the message
 * queue for the next one.
 */
@SuppressLint("MissingPermission")
public class BleConnectionSession {

    /**
     * States passed to the connection state listener; 1 is sent by connect itself, while 0 and 2
     * come from the GATT callback.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final Context context;
    private final BluetoothDevice device;
    private final BleDataDispatcher dataDispatcher = new BleDataDispatcher();
    private final StepsProxy stepsProxy = new StepsProxy();
    /**
     * Notify characteristics still to enable; filled on service discovery, drained one per
     * descriptor write, and cleared when the link is lost.
     */
    private final LinkedList<BluetoothGattCharacteristic> pendingNotifications = new LinkedList<>();
    private CRPBleConnectionImpl connection;
    private CRPBleConnectionStateListener connectionStateListener;
    private CRPDeviceRssiListener deviceRssiListener;
    private BluetoothGatt gatt;

    public BleConnectionSession(Context context, BluetoothDevice device) {
        this.context = context.getApplicationContext();
        this.device = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public StepsProxy getStepsProxy() {
        return stepsProxy;
    }

    public BleDataDispatcher getDataDispatcher() {
        return dataDispatcher;
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener connectionStateListener) {
        this.connectionStateListener = connectionStateListener;
    }

    public void setDeviceRssiListener(CRPDeviceRssiListener deviceRssiListener) {
        this.deviceRssiListener = deviceRssiListener;
    }

    /**
     * Opens a new GATT to the ring, closing one left from before, and returns this session's
     * connection; the same connection is returned on every call.
     */
    public synchronized CRPBleConnection connect() {
        // The connection is created once and bound to this session, so the app keeps the same
        // object across reconnects.
        if (connection == null) {
            connection = new CRPBleConnectionImpl();
            connection.initialize(this);
        }
        // Closing the previous GATT releases it before a new one replaces the field.
        if (gatt != null) {
            gatt.close();
        }
        notifyState(STATE_CONNECTING);
        // autoConnect false asks for a direct connection attempt, over the LE transport.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        GattHolder.getInstance().setGatt(gatt);
        return connection;
    }

    /**
     * The connection returned by connect(), or null before the first connect.
     */
    public synchronized CRPBleConnection getConnection() {
        return connection;
    }

    /**
     * Drops the link; the state change arrives through the GATT callback.
     */
    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    private void notifyState(int state) {
        BleLog.d("connection state: " + state);
        if (connectionStateListener != null) {
            connectionStateListener.onConnectionStateChange(state);
        }
    }

    private void onLinkLost() {
        // Drops notifications still queued from an unfinished setup, so a later discovery starts
        // from an empty list.
        pendingNotifications.clear();
        ServicesHolder.getInstance().setDeviceServices(null);
        // With no services every waiting message is dropped, which also ends the one in flight.
        BleMessageQueueManage.getInstance().messageHandleComplete();
        notifyState(STATE_DISCONNECTED);
    }

    private void enableNextNotification(BluetoothGatt gatt) {
        while (!pendingNotifications.isEmpty()) {
            BluetoothGattCharacteristic characteristic = pendingNotifications.poll();
            // A false result is logged and the loop moves on, so one failing characteristic does
            // not stall setup; STATE_CONNECTED is reported once the list is empty either way.
            if (GattOperator.enableNotification(gatt, characteristic)) {
                // onDescriptorWrite continues with the next one.
                return;
            }
            BleLog.e("enable notification failed: " + characteristic.getUuid());
        }
        notifyState(STATE_CONNECTED);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLog.d("onConnectionStateChange status: " + status + " newState: " + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // If discovery cannot start, the link is dropped, and the resulting
                // STATE_DISCONNECTED callback runs onLinkLost.
                if (!gatt.discoverServices()) {
                    gatt.disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onLinkLost();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BleLog.d("onServicesDiscovered status: " + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                return;
            }
            DeviceServices deviceServices = new DeviceServices(gatt);
            // A ring without the expected services is refused by disconnecting instead of being
            // reported connected.
            if (!deviceServices.isComplete()) {
                BleLog.e("ring service not found");
                gatt.disconnect();
                return;
            }
            // Services are published before any notification is enabled and before STATE_CONNECTED
            // is reported.
            ServicesHolder.getInstance().setDeviceServices(deviceServices);
            pendingNotifications.clear();
            pendingNotifications.addAll(deviceServices.getNotifyCharacteristics());
            enableNextNotification(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleLog.d("onDescriptorWrite " + descriptor.getCharacteristic().getUuid() + " status: " + status);
            // Runs for every descriptor write, failed or not, so setup always moves on to the next
            // characteristic.
            enableNextNotification(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            dataDispatcher.dispatchCharacteristic(characteristic);
        }

        // Newer Android versions pass the value separately, so it is copied into the
        // characteristic and the dispatcher reads it the same way as on older versions.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            dataDispatcher.dispatchCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            stepsProxy.handleCharacteristicValue(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            // As above, the value is copied in before the steps proxy reads it.
            characteristic.setValue(value);
            stepsProxy.handleCharacteristicValue(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Signals completion whatever the status, so a failed write still lets the queue go
            // on.
            BleMessageQueueManage.getInstance().messageHandleComplete();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // Only successful RSSI reads are reported; failed reads are dropped.
            if (status == BluetoothGatt.GATT_SUCCESS && deviceRssiListener != null) {
                deviceRssiListener.onDeviceRssi(rssi);
            }
        }
    };
}
