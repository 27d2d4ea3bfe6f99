package bleevent;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import logging.Logger;

/**
 * Watches the phone's Bluetooth switch for the main screen: once initialised with the
 * application context it passes every adapter state change (BluetoothAdapter.STATE_ON, STATE_OFF
 * ...) to its listener. There is one listener at a time.
 */
public class BleEventManager {

    /**
     * Receives the Bluetooth adapter's state changes; a listener overrides what it uses.
     */
    public interface Listener {
        default void onBluetoothStateChanged(int state) {
        }
    }

    private static BleEventManager instance;

    private Listener listener;
    private boolean registered;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR is only the fallback for a missing extra, and it is passed on like any other
            // state.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            Logger.info("BleEventManager bluetooth state: " + state);
            // The receiver stays registered with no listener, and changes are then dropped.
            if (listener != null) {
                listener.onBluetoothStateChanged(state);
            }
        }
    };

    private BleEventManager() {
    }

    public static synchronized BleEventManager getInstance() {
        if (instance == null) {
            instance = new BleEventManager();
        }
        return instance;
    }

    /**
     * Registers once for the whole process; later calls do nothing.
     */
    public void init(Context context) {
        // Without this flag a second init would register the receiver again, and each change would
        // be delivered twice.
        if (registered) {
            return;
        }
        // The application context keeps the registration independent of any screen. This class
        // never unregisters it.
        context.getApplicationContext().registerReceiver(stateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registered = true;
    }

    public void setListener(Listener listener) {
        // This replaces the previous listener; null stops delivery.
        this.listener = listener;
    }
}
