package com.dravelio.ring.common.ble.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

import device.command.BandServiceHelper;
import logging.Logger;

/**
 * Follows the phone's Bluetooth switch while a screen has it registered: each on or off is posted
 * to the screens, and turning Bluetooth on starts the connection service again for the bound ring.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    /**
     * One instance, so unregister removes the same object register added. Unregistering an
     * unregistered receiver throws IllegalArgumentException.
     */
    private static final BluetoothStateReceiver INSTANCE = new BluetoothStateReceiver();

    public static void register(Context context) {
        context.registerReceiver(INSTANCE, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ERROR when the extra is absent, which matches neither branch.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        Logger.info("bluetooth state: " + state);
        // TURNING_ON and TURNING_OFF are ignored. The service restarts only once the adapter is
        // fully on, since connectBoundRing returns while Bluetooth is disabled.
        if (state == BluetoothAdapter.STATE_ON) {
            RingApplication.eventViewModel.bluetoothEnabled.postValue(true);
            BandServiceHelper.startService();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            RingApplication.eventViewModel.bluetoothEnabled.postValue(false);
        }
    }
}
