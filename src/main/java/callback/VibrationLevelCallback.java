/*
 * Reconciles the ring's vibration level with the saved intensity. A saved intensity wins and is
 * sent back when the ring reports a different level. Without one, the ring's level is saved. The
 * index of the reported level is posted in both cases.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPVibrationLevelCallback;
import com.caltenex.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.RingApplication;

import app.prefs.VibrationSettings;
import device.command.BleCommandSender;
import logging.Logger;

public class VibrationLevelCallback implements CRPVibrationLevelCallback {
    @Override
    public void onVibrationLevel(CRPVibrationLevel vibrationLevel) {
        Logger.info("onVibrationLevel CRPVibrationLevel：" +vibrationLevel);
        if (vibrationLevel == null){
            return;
        }
        boolean hasVibrationLevel = VibrationSettings.hasVibrationIntensity();
        // The index comes from the reported level, so observers see the ring's value even while
        // the saved level is being sent.
        int index = VibrationSettings.getIntensityIndex(vibrationLevel);
        Logger.info("onVibrationLevel CRPVibrationLevel index:" +index);
        if (hasVibrationLevel){
            // Only a differing level is resent, which avoids a command when the ring already
            // matches.
            if (vibrationLevel != VibrationSettings.getVibrationLevel()){
                Logger.info("onVibrationLevel update");
                BleCommandSender.getInstance().setVibrationLevel(VibrationSettings.getVibrationLevel());
            }
        }else {
            VibrationSettings.setVibrationIntensity(index);
        }

        RingApplication.eventViewModel.onBandVibrationLevel.postValue(index);
    }
}
