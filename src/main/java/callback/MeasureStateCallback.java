/*
 * Turns the ring's measuring type into the app's measure code, stores the measuring flag and code,
 * and posts a StatusHolder to observers. Two of the types depend on stored settings.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPMeasureStateCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.StatusHolder;

import app.prefs.BloodOxygenSettings;
import app.prefs.MeasureState;
import app.prefs.StressSettings;
import logging.Logger;

public class MeasureStateCallback implements CRPMeasureStateCallback {

    public MeasureStateCallback() {
    }

    @Override
    public void onMeasuring(int type) {
        Logger.info("onMeasuring " + type);
        // 0 means not measuring; any type not listed leaves it at 0.
        int measure = 0;
        switch (type) {
            case 5:
                // For type 5 the code depends on the supported blood oxygen type: 2 gives 23, and
                // anything else gives 6.
                int type1 = BloodOxygenSettings.getSupportBloodOxygenType();
                if (type1 == 2) {
                    measure = 23;
                } else {
                    measure = 6;
                }
                break;
            case 3:
                measure = 8;
                break;
            case 7:
                measure = 25;
                break;
            case 8:
                measure = 9;
                break;
            case 9:
                // For type 9 the code is 24 when a stress interval is stored, otherwise 11.
                if (StressSettings.hasStressInterval()) {
                    measure = 24;
                } else {
                    measure = 11;
                }
                break;
            case 4:
                measure = 22;
                break;
            default:
                break;
        }
        StatusHolder holder = new StatusHolder();
        holder.setType(measure);
        // For example, type 3 gives 8, so the holder is enabled and measuring is stored as true;
        // type 1 gives 0, so both are false.
        holder.setEnabled(measure != 0);
        MeasureState.setMeasuring(measure != 0);
        MeasureState.setMeasureType(measure);
        RingApplication.eventViewModel.workoutStatusEvent.postValue(holder);
    }
}
