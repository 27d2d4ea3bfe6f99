package app.flags;

import app.temperature.PreferenceStore;

/**
 * Whether the user chose a step length on the profile screen; until then the step length follows
 * the height.
 */
public abstract class StepLengthFlag {

    public static void setStepLengthSet(boolean set) {
        // Read back below with false as the default, so an unset key means the step length follows
        // the height.
        PreferenceStore.getInstance().putBoolean("step_length_set", set);
    }

    public static boolean isStepLengthSet() {
        return PreferenceStore.getInstance().getBoolean("step_length_set", false);
    }
}
