/*
 * Stores the last known band battery value and derives threshold checks from it. With nothing
 * stored the value reads as 0, so all three checks report true.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class BandElectricitySettings {

    public static void clearBandElectricity() {
        PreferenceStore.getInstance().remove("band_electricity");
    }

    public static int getBandElectricity() {
        return PreferenceStore.getInstance().getInt("band_electricity", 0);
    }

    public static boolean isBandElectricityLow() {
        return getBandElectricity() < 5;
    }

    /**
     * Anything under 30 is a warning, so a value of 4 counts as both a warning and low.
     */
    public static boolean isBandElectricityWarning() {
        return getBandElectricity() < 30;
    }

    public static boolean isBandElectricityCritical() {
        return getBandElectricity() < 5;
    }

    public static void setBandElectricity(int battery) {
        PreferenceStore.getInstance().putInt("band_electricity", battery);
    }
}
