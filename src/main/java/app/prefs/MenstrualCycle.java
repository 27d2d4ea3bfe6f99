/*
 * Stores the menstrual-cycle on/off switch; hasMenstrualCycleState tells an explicit false apart
 * from a switch that was never set.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class MenstrualCycle {
    private static final String KEY_MENSTRUAL_CYCLE_STATE = "menstrual_cycle_state";

    public static void setMenstrualCycleState(boolean state) {
        PreferenceStore.getInstance().putBoolean(KEY_MENSTRUAL_CYCLE_STATE, state);
    }

    public static boolean isMenstrualCycleOn() {
        // Reads false both when the switch is off and when it was never set; use
        // hasMenstrualCycleState to tell the two apart.
        return PreferenceStore.getInstance().getBoolean(KEY_MENSTRUAL_CYCLE_STATE, false);
    }

    public static boolean hasMenstrualCycleState() {
        return PreferenceStore.getInstance().contains(KEY_MENSTRUAL_CYCLE_STATE);
    }
}
