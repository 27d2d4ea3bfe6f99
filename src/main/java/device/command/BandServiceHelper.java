/*
 * Static wrappers that start or stop the band connection service and pass disconnect and
 * auto-reconnect requests to the account manager.
 */
package device.command;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.BandConnectService;

import account.AccountManager;
import logging.Logger;
import app.prefs.DeviceInfo;

public abstract class BandServiceHelper {

    public static void disconnect() {
        AccountManager.getInstance().disconnect();
    }

    public static void setAutoReconnect(boolean autoConnect) {
        AccountManager.getInstance().setAutoReconnect(autoConnect);
    }

    public static void startService() {
        // Starting is skipped unless DeviceInfo reports band state, while stopService has no such
        // check and always reaches the service.
        if (!DeviceInfo.isBandState()) {
            return;
        }
        Logger.debug("start BandConnectService");
        BandConnectService.start(RingApplication.getAppContext());
    }

    public static void stopService() {
        BandConnectService.stop(RingApplication.getAppContext());
    }
}
