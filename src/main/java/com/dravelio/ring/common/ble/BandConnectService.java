package com.dravelio.ring.common.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.dravelio.ring.RingApplication;

import account.AccountManager;
import app.prefs.DeviceInfo;
import ble.BleManager;
import ble.connection.BleConnectionSession;
import device.command.BandCommander;
import device.command.BleCommandSender;
import logging.Logger;

/**
 * Keeps the app connected to the bound ring. It connects when started, hands the connection to
 * BandCommander and BleCommandSender, posts every state change to the screens, and once the ring
 * is connected syncs its data, refreshes its settings, checks its activation and reads its
 * firmware version, which starts the check for newer firmware. A dropped link is connected
 * again after a pause while auto reconnect is on, the ring is bound and Bluetooth is on.
 * Stopping the service closes the connection.
 */
public class BandConnectService extends Service {

    /**
     * Pause between a drop and the next connect attempt.
     */
    private static final long RECONNECT_DELAY_MS = 5000L;

    /**
     * Main looper, so retries run on the same thread as onStartCommand.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance, so removeCallbacks can cancel a pending retry.
     */
    private final Runnable reconnectTask = this::connectBoundRing;

    private final CRPBleConnectionStateListener stateListener = this::onConnectionStateChange;

    public static void start(Context context) {
        context.startService(new Intent(context, BandConnectService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, BandConnectService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start turns auto reconnect back on.
        AccountManager.getInstance().setAutoReconnect(true);
        connectBoundRing();
        // Sticky, so the system restarts the service after killing it. The intent, then null, is
        // not read.
        return START_STICKY;
    }

    /**
     * Does nothing while the ring is connected or being connected.
     */
    private void connectBoundRing() {
        // Cancels a pending retry so a direct start and a retry do not both connect.
        handler.removeCallbacks(reconnectTask);
        String address = DeviceInfo.getMacAddress();
        // Returns without scheduling a retry. With Bluetooth off, the retry loop ends until
        // BluetoothStateReceiver starts the service again.
        if (!DeviceInfo.isBandState() || TextUtils.isEmpty(address) || !BleManager.getInstance().isBluetoothEnable()) {
            return;
        }
        // Relies on the state recorded by postState.
        if (AccountManager.getInstance().getConnectState() != BleConnectionSession.STATE_DISCONNECTED) {
            return;
        }
        Logger.info("BandConnectService connect " + address);
        BleConnectionSession session = BleManager.getInstance().getBleDevice(address);
        // Set before connect so the first state change is not missed.
        session.setConnectionStateListener(stateListener);
        CRPBleConnection connection = session.connect();
        // Both senders get the new connection before the CONNECTED callback uses them.
        BandCommander.getInstance().setConnection(connection);
        BleCommandSender.getInstance().setConnection(connection);
    }

    /**
     * Only changes are posted, so a failed attempt while disconnected posts nothing again.
     */
    private void postState(int state) {
        Logger.info("BandConnectService connection state: " + state);
        if (AccountManager.getInstance().getConnectState() == state) {
            return;
        }
        AccountManager.getInstance().setConnectState(state);
        // postValue works from any thread. Observers see only the latest of values posted in quick
        // succession.
        RingApplication.eventViewModel.connectionState.postValue(state);
    }

    private void onConnectionStateChange(int state) {
        postState(state);
        if (state == BleConnectionSession.STATE_CONNECTED) {
            BandCommander.getInstance().syncAllData();
            BleCommandSender.getInstance().refreshAll();
            BleCommandSender.getInstance().checkActivationState();
            BleCommandSender.getInstance().refreshFirmwareVersion();
        } else if (state == BleConnectionSession.STATE_DISCONNECTED && AccountManager.getInstance().isAutoReconnect()) {
            handler.postDelayed(reconnectTask, RECONNECT_DELAY_MS);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending retry from connecting after the service is gone.
        handler.removeCallbacks(reconnectTask);
        CRPBleConnection connection = BleManager.getInstance().getConnection();
        if (connection != null) {
            // A closed GATT reports no state change, so the drop is posted here.
            connection.close();
            postState(BleConnectionSession.STATE_DISCONNECTED);
        }
        super.onDestroy();
    }
}
