/*
 * Stores the last screen state as an action string. It reads as ACTION_USER_PRESENT until
 * something else is written, and GoalsSettings treats that value as the user being present.
 */
package app.prefs;

import android.content.Intent;

import app.temperature.PreferenceStore;

public abstract class ScreenStateSettings {

    public static String getScreenState() {
        return PreferenceStore.getInstance().getString("screen_state", Intent.ACTION_USER_PRESENT);
    }

    public static void setScreenState(String screenState) {
        PreferenceStore.getInstance().putString("screen_state", screenState);
    }
}
