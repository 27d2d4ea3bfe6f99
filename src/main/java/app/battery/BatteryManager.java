/*
 * Relays battery readings to one registered listener through a shared instance that a nested
 * holder class creates on the first getInstance call; both notify methods log the value and
 * forward it only when a listener is set.
 */
package app.battery;

import com.caltenex.ble.conn.listener.CRPBatteryListener;
import com.caltenex.ble.log.BleLog;

public class BatteryManager {
    /**
     * One slot only: setListener replaces any earlier listener, and setting null stops forwarding
     * while logging continues.
     */
    private CRPBatteryListener listener;

    public static BatteryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void notifyBattery(int battery) {
        BleLog.d("battery: " + battery);
        if (listener != null) {
            listener.onBattery(battery);
        }
    }

    public void notifyRealTimeBattery(int battery, int len) {
        BleLog.d("battery: " + battery + ", mv");
        if (listener != null) {
            listener.onRealTimeBattery(battery, len);
        }
    }

    public void setListener(CRPBatteryListener listener) {
        this.listener = listener;
    }

    private static abstract class InstanceHolder {
        private static BatteryManager INSTANCE = new BatteryManager();
    }

}
