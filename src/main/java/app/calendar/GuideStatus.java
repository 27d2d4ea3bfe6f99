/*
 * Records in PreferenceStore, under one boolean key, that the guide was finished; it reads false
 * until markGuideComplete runs.
 */
package app.calendar;

import app.temperature.PreferenceStore;

public abstract class GuideStatus {

    public static void markGuideComplete() {
        PreferenceStore.getInstance().putBoolean("physiological_guide_complete", true);
    }

    public static boolean isGuideComplete() {
        return PreferenceStore.getInstance().getBoolean("physiological_guide_complete", false);
    }
}
