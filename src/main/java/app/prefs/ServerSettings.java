package app.prefs;

import app.temperature.PreferenceStore;

/**
 * The server the app's HTTP clients talk to. Empty (the default) means the hosts named in the
 * code (phact, pollux, rigel, insights...); a value such as "http://127.0.0.1:8080" sends every
 * request to that scheme, host and port instead, keeping each request's path.
 */
public abstract class ServerSettings {

    public static String getServerBaseUrl() {
        return PreferenceStore.getInstance().getString("server_base_url", "");
    }

    /**
     * The next request already uses it, as the rewrite reads the setting each time. An empty
     * string restores the default hosts.
     */
    public static void setServerBaseUrl(String serverBaseUrl) {
        PreferenceStore.getInstance().putString("server_base_url", serverBaseUrl);
    }
}
