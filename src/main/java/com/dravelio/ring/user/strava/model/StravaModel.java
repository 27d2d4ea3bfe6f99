package com.dravelio.ring.user.strava.model;

import app.temperature.PreferenceStore;

/**
 * The Strava authorization kept on the phone: the access token the upload screens look for under
 * "access_token", the refresh token that renews it, and when it expires (seconds since the epoch,
 * as Strava gives it).
 */
public abstract class StravaModel {

    /**
     * Unlike the other two keys, this one has no strava_ prefix. Renaming it would lose a token
     * already stored under it.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "strava_refresh_token";
    private static final String KEY_EXPIRES_AT = "strava_expires_at";

    public static String getAccessToken() {
        return PreferenceStore.getInstance().getString(KEY_ACCESS_TOKEN, "");
    }

    public static String getRefreshToken() {
        return PreferenceStore.getInstance().getString(KEY_REFRESH_TOKEN, "");
    }

    /**
     * A token within a minute of its end counts as expired, so it is not cut off mid-request.
     */
    public static boolean isAccessTokenExpired() {
        // With nothing stored, expiresAt is 0, so the token counts as expired. A token with
        // expiresAt 1000 counts as expired from second 940 on.
        long expiresAt = PreferenceStore.getInstance().getLong(KEY_EXPIRES_AT, 0L);
        return System.currentTimeMillis() / 1000L + 60L >= expiresAt;
    }

    /**
     * expiresAt must be given in seconds; a value in milliseconds would never be reached by the
     * check above.
     */
    public static void saveToken(String accessToken, String refreshToken, long expiresAt) {
        PreferenceStore.getInstance().putString(KEY_ACCESS_TOKEN, accessToken);
        PreferenceStore.getInstance().putString(KEY_REFRESH_TOKEN, refreshToken);
        PreferenceStore.getInstance().putLong(KEY_EXPIRES_AT, expiresAt);
    }

    /**
     * All three keys go together, so afterwards the token counts as expired and both getters fall
     * back to their default.
     */
    public static void clearAccessToken() {
        PreferenceStore.getInstance().remove(KEY_ACCESS_TOKEN);
        PreferenceStore.getInstance().remove(KEY_REFRESH_TOKEN);
        PreferenceStore.getInstance().remove(KEY_EXPIRES_AT);
    }
}
