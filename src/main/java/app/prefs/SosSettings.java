/*
 * Stores two separate SOS flags, support and enablement; both read false until set, and clearSos
 * removes both.
 */
package app.prefs;

import app.temperature.PreferenceStore;

public abstract class SosSettings {
    private static final String KEY_SUPPORT_SOS = "support_sos";
    private static final String KEY_ENABLE_SOS = "enable_sos";

    public static void setSosSupported(boolean isSupported) {
        PreferenceStore.getInstance().putBoolean(KEY_SUPPORT_SOS, isSupported);
    }

    public static boolean isSosSupported() {
        return PreferenceStore.getInstance().getBoolean(KEY_SUPPORT_SOS, false);
    }

    public static void setSosEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean(KEY_ENABLE_SOS, enabled);
    }

    public static boolean isSosEnabled() {
        // Does not check isSosSupported, so a caller that needs both conditions must test each
        // flag.
        return PreferenceStore.getInstance().getBoolean(KEY_ENABLE_SOS, false);
    }

    public static void clearSos() {
        PreferenceStore.getInstance().remove(KEY_SUPPORT_SOS);
        PreferenceStore.getInstance().remove(KEY_ENABLE_SOS);
    }
}
