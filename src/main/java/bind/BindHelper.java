package bind;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.BandConnectService;

import app.prefs.DeviceInfo;
import app.prefs.PairingSettings;
import ble.BleManager;
import device.DeviceManager;
import device.command.BandServiceHelper;
import device.command.BleCommandSender;
import device.command.BondManager;

/**
 * Unbinds the ring: the ring is told to forget the phone while still connected, the link is
 * dropped without reconnecting, the connection service stops, the phone's bond is removed, and
 * everything stored about the ring is cleared.
 */
public abstract class BindHelper {

    public static void unbindDevice(Context context) {
        // The address is read now because clearDeviceInfo below wipes it.
        String address = DeviceInfo.getMacAddress();
        // The forget command must go out while the link is still up. After disconnect() it could
        // not reach the ring.
        BleCommandSender.getInstance().unbond();
        // Reconnection is turned off before the link drops, so the drop does not trigger a new
        // connect.
        BandServiceHelper.setAutoReconnect(false);
        BandServiceHelper.disconnect();
        BandConnectService.stop(context);
        if (!TextUtils.isEmpty(address)) {
            // With no stored address, the bond removal is skipped but the rest of the stored state
            // is still cleared.
            BluetoothDevice device = BleManager.getInstance().getBleDevice(address).getBluetoothDevice();
            new BondManager().removeBond(device);
        }
        DeviceInfo.clearDeviceInfo();
        DeviceInfo.clearBandData();
        PairingSettings.clearPaired();
        DeviceManager.getInstance().saveSettings(null);
        RingApplication.eventViewModel.boundState.postValue(false);
    }
}
