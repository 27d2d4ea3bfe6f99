package smarttouch;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.dravelio.ring.user.touch.SmartTouchModel;

import app.chart2.JsonUtils;
import app.prefs.DeviceInfo;
import app.prefs.PairingSettings;
import app.prefs.SmartTouch;
import ble.BleManager;
import device.command.BondManager;
import logging.Logger;

/**
 * Smart touch makes the ring a Bluetooth remote of the phone, which needs the phone bonded with
 * it. Once smart touch is switched off on the ring, the bond is removed again, so the ring no
 * longer acts as the phone's remote.
 */
public abstract class SmartTouchManager {

    /**
     * Acts only when the stored smart-touch setting is off; without one nothing is known to be
     * off.
     */
    public static void turnOff(Context context) {
        String json = SmartTouch.getSmartTouchModel();
        SmartTouchModel model = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, SmartTouchModel.class);
        // isChecked means smart touch is on. Only an explicitly stored off setting goes on.
        if (model == null || model.isChecked()) {
            return;
        }
        String address = DeviceInfo.getMacAddress();
        // The ring's device can only be looked up with a known address and Bluetooth switched on.
        if (TextUtils.isEmpty(address) || !BleManager.getInstance().isBluetoothEnable()) {
            return;
        }
        BluetoothDevice device = BleManager.getInstance().getBleDevice(address).getBluetoothDevice();
        boolean removed = new BondManager().removeBond(device);
        Logger.info("smart touch off, bond removed: " + removed);
        // The paired flag is cleared only when removal reports success, so a failed removal leaves
        // it set.
        if (removed) {
            PairingSettings.setPaired(false);
        }
    }
}
