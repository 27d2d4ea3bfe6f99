package config;

import app.network.AuthConstants;

/**
 * Values shared by the services that sign their requests.
 */
public abstract class ApiConfig {

    /**
     * The Authorization header value those requests carry: the app's auth token.
     */
    public static String getHeaders() {
        // The field is read on every call, so a token changed after login is picked up.
        return AuthConstants.authToken;
    }
}
