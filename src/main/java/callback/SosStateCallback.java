/*
 * Records the SOS state the ring reports; receiving any report also marks SOS as supported, and
 * the enabled flag is always stored.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPSosStateCallback;

import app.prefs.SosSettings;
import logging.Logger;

public class SosStateCallback implements CRPSosStateCallback {
    @Override
    public void onSosState(boolean enabled) {
        Logger.info("hj onSosState = " + enabled);
        if (!SosSettings.isSosSupported()) {
            SosSettings.setSosSupported(true);
        }
        SosSettings.setSosEnabled(enabled);
    }
}
