/*
 * Reconciles the ring's RF power with the saved Bluetooth range. If a range was saved in the app,
 * the saved power is sent back whenever the ring differs; otherwise the ring's value is adopted.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPRFPowerCallback;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.dravelio.ring.RingApplication;

import app.prefs.BtRangeSettings;
import device.command.BleCommandSender;
import logging.Logger;

public class RfPowerCallback implements CRPRFPowerCallback {
    @Override
    public void onPower(CRPRFPower power) {
        Logger.info("BandRFPowerCallback  onPower :" + power);
        if (power == null) {
            return;
        }
        boolean hasBtRange = BtRangeSettings.hasBtRange();
        // The index of the ring's own power is posted at the end even when a different saved power
        // is being sent.
        int index = BtRangeSettings.indexOfBtRange(power);
        Logger.info("BandRFPowerCallback  onPower index:" + index);
        if (hasBtRange) {
            // Only a mismatch triggers a command, so a ring that already matches gets nothing
            // sent.
            if (power != BtRangeSettings.getBtRangePower()) {
                Logger.info("BandRFPowerCallback  update");

                BleCommandSender.getInstance().setRfPower(BtRangeSettings.getBtRangePower());
            }
        } else {
            // With no saved range, the ring's current power becomes the saved setting.
            BtRangeSettings.setBtRange(index);
        }

        RingApplication.eventViewModel.onBandBTRange.postValue(index);

    }
}
