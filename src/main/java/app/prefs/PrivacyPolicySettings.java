package app.prefs;

import app.temperature.PreferenceStore;

/**
 * Records acceptance of the privacy policy as a single flag. It reads false until
 * setPrivacyPolicyAccepted writes true, and nothing here sets it back.
 */
public abstract class PrivacyPolicySettings {

    private static final String KEY = "privacy_policy";


    public static void setPrivacyPolicyAccepted() {
        PreferenceStore.getInstance().putBoolean(KEY, true);
    }


    public static boolean isPrivacyPolicyAccepted() {
        return PreferenceStore.getInstance().getBoolean(KEY, false);
    }

}
