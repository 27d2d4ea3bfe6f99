/*
 * Tracks three busy flags for the device (measuring, training and charging) in PreferenceStore,
 * together with the current measurement type and two first-use flags. isIdle combines the three
 * busy flags. setCharging also resets measuring and the type when charging starts, so the caller
 * does not have to clear them separately. Every flag defaults to false except first_wear_reminder,
 * which defaults to true.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class MeasureState {

    public static boolean isIdle() {
        // Idle only when none of the three flags is set; each call reads all three from the store.
        return !isCharging() && !isTraining() && !isMeasuring();
    }

    public static void setMeasuring(boolean measuring) {
        PreferenceStore.getInstance().putBoolean("measure_state", measuring);
    }

    public static boolean isMeasuring() {
        return PreferenceStore.getInstance().getBoolean("measure_state", false);
    }

    public static void setTraining(boolean training) {
        PreferenceStore.getInstance().putBoolean("training_state", training);
    }

    public static boolean isTraining() {
        return PreferenceStore.getInstance().getBoolean("training_state", false);
    }

    public static void setCharging(boolean charging) {
        PreferenceStore.getInstance().putBoolean("charging_state", charging);

        // Starting to charge ends any measurement by resetting the flag and the type to 0.
        // Stopping charging leaves both as they are, and the training flag is untouched either
        // way.
        if (charging) {
            setMeasuring(false);
            setMeasureType(0);
        }
    }

    public static boolean isCharging() {
        return PreferenceStore.getInstance().getBoolean("charging_state", false);
    }

    /**
     * Record the type of measured data
     */
    public static void setMeasureType(int measureType) {
        PreferenceStore.getInstance().putInt("measure_type", measureType);
    }

    public static int getMeasureType() {
        // 0 is both the default and the value setCharging writes when it stops a measurement.
        return PreferenceStore.getInstance().getInt("measure_type", 0);
    }

    public static void setFirstConnect(boolean firstConnect) {
        PreferenceStore.getInstance().putBoolean("is_first_connect", firstConnect);
    }

    public static boolean isFirstConnect() {
        return PreferenceStore.getInstance().getBoolean("is_first_connect", false);
    }

    public static void setFirstWearReminder(boolean reminder) {
        PreferenceStore.getInstance().putBoolean("first_wear_reminder", reminder);
    }

    public static boolean isFirstWearReminder() {
        // Unlike the other flags this one defaults to true, so it reads true until set to false.
        return PreferenceStore.getInstance().getBoolean("first_wear_reminder", true);
    }

}
