/*
 * Keeps the user's measurement system in PreferenceStore, 0 or 1 with 1 meaning imperial, and can
 * reset it from the phone's region.
 */
package app.prefs;

import com.dravelio.ring.RingApplication;
import app.prefs.DeviceInfo;
import app.temperature.PreferenceStore;

public abstract class MeasureUnit {

    /**
     * get measurement system
     */
    public static int getMeasurementSystem() {
        int system = PreferenceStore.getInstance().getInt("measurement_system", 0);
        // Any stored value other than 0 or 1 is read back as 0.
        if (isValidSystem(system)) {
            return system;
        }
        return 0;
    }

    public static boolean isImperial() {
        return getMeasurementSystem() == 1;
    }

    private static boolean isValidSystem(int system) {
        return system == 0 || system == 1;
    }

    public static void setMeasurementSystem(int system) {
        // Invalid values are silently ignored, leaving the previous setting in place.
        if (isValidSystem(system)) {
            PreferenceStore.getInstance().putInt("measurement_system", system);
        }
    }

    public static void syncMeasurementSystem() {
        // Writes the preference and posts the same value to unitLiveData so that observers update;
        // LiveData.setValue must be called on the main thread.
        if (DeviceInfo.isImperialDefault()) {
            setMeasurementSystem(1);
            RingApplication.eventViewModel.unitLiveData.setValue(1);
        } else {
            RingApplication.eventViewModel.unitLiveData.setValue(0);
            setMeasurementSystem(0);
        }
    }

}
