/*
 * Stores which extra feature the device display shows and sends that choice over BLE. The stored
 * int is an index into FEATURES (heart rate, steps, calories), and -1 means nothing is stored.
 */
package app.prefs;

import com.caltenex.ble.conn.type.CRPDisplayFeature;

import app.temperature.PreferenceStore;

import device.command.BleCommandSender;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomDisplaySettings {

    private static final CRPDisplayFeature[] FEATURES = {
            CRPDisplayFeature.FEATURE_HR, CRPDisplayFeature.FEATURE_STEPS, CRPDisplayFeature.FEATURE_CALORIES
    };

    public static void clearCustomDisplay() {
        PreferenceStore.getInstance().remove("is_display_custom");
    }

    /**
     * A null or unknown feature maps to index 0, the heart-rate entry.
     */
    public static int indexOfFeature(CRPDisplayFeature crpDisplayFeature) {
        if (crpDisplayFeature != null) {
            for (int i = 0; i < FEATURES.length; i++) {
                if (crpDisplayFeature == FEATURES[i]) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static int getCustomDisplay() {
        return PreferenceStore.getInstance().getInt("is_display_custom", -1);
    }

    public static boolean isCustomDisplaySet() {
        return PreferenceStore.getInstance().contains("is_display_custom");
    }

    /**
     * Sends a two-element list with time first and the selected feature second. selectFeatureIndex
     * must be 0 to 2, or the array access throws. For example, index 1 sends time and steps.
     */
    public static void sendDisplayFeatures(int selectFeatureIndex) {
        List crpDisplayFeatures = new ArrayList();
        crpDisplayFeatures.add(CRPDisplayFeature.FEATURE_TIME);
        crpDisplayFeatures.add(FEATURES[selectFeatureIndex]);

        BleCommandSender.getInstance().setDisplayFeature(crpDisplayFeatures);
    }

    public static void setCustomDisplay(int feature) {
        PreferenceStore.getInstance().putInt("is_display_custom", feature);
    }
}
