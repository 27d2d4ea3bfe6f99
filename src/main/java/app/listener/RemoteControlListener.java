/*
 * Handles the ring's report of its remote-control settings. A locally saved model takes precedence
 * over the reported type and state. The result is saved back as JSON, then either used to refresh
 * reading mode or posted to observers. After that the listener bonds with the current device if it
 * is not paired and sets the smart-touch flag.
 */
package app.listener;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.caltenex.ble.conn.listener.CRPRemoteControlDetailsListener;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.touch.SmartTouchModel;

import ble.BleManager;
import app.chart2.JsonUtils;
import app.convert.SmartTouchConverter;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.prefs.PairingSettings;
import app.prefs.SmartTouch;
import device.command.BleCommandSender;
import device.command.BondManager;

public class RemoteControlListener implements CRPRemoteControlDetailsListener {

    public RemoteControlListener() {
    }

    @Override
    public void onRemoteControlDetails(int mode, boolean b, CRPRemoteControlType crpRemoteControlType) {
        Logger.log("hj" + " onRemoteControlDetails mode = " + mode + " b = " + b + " " + "type =" + crpRemoteControlType);

        // If a saved model exists and its type differs from the reported one, the saved type and
        // checked state replace the reported values and are sent back to the ring.
        String smartTouchModelJson = SmartTouch.getSmartTouchModel();
        if (!TextUtils.isEmpty(smartTouchModelJson)) {
            SmartTouchModel smartTouchModel = JsonUtils.fromJson(smartTouchModelJson, SmartTouchModel.class);
            if (smartTouchModel != null && smartTouchModel.getTouchType() != crpRemoteControlType) {
                crpRemoteControlType = smartTouchModel.getTouchType();
                b = smartTouchModel.isChecked();
                BleCommandSender.getInstance().setRemoteControlType(crpRemoteControlType);
                BleCommandSender.getInstance().setRemoteControlState(b);
            }
        }

        // The model saved here carries the possibly overridden type and state, not necessarily
        // those the ring reported.
        SmartTouchModel smartTouchModel = SmartTouchConverter.createSmartTouchModel(mode, b, crpRemoteControlType);
        SmartTouch.setSmartTouchModel(JsonUtils.toJson(smartTouchModel));

        // The READER type triggers a read-book-mode refresh instead of the smartTouchLoaded event;
        // all other types are posted to observers.
        if (crpRemoteControlType == CRPRemoteControlType.READER) {
            BleCommandSender.getInstance().refreshReadBookMode();
        } else {
            RingApplication.eventViewModel.smartTouchLoaded.postValue(smartTouchModel);
        }

        boolean oldIsSmartTouch = SmartTouch.isSmartTouch();
        // Bond with the device if it is not paired yet
        if (!PairingSettings.isDevicePaired(DeviceInfo.getMacAddress())) {
            // The result of getBleDevice is dereferenced directly, so BleManager must know a
            // device for the current MAC.
            BluetoothDevice bluetoothDevice = BleManager.getInstance().getBleDevice(DeviceInfo.getMacAddress()).getBluetoothDevice();
            BondManager bondManager = new BondManager();
            bondManager.createBond(bluetoothDevice);
        }

        // The flag is read before bonding and written only when it was false.
        if (!oldIsSmartTouch) {
            SmartTouch.setSmartTouch(true);
        }
    }
}
