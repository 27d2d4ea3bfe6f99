/*
 * Persists the band's notification list as a JSON array of Integers under a single PreferenceStore
 * key.
 */
package app.prefs;

import app.chart2.JsonUtils;
import app.temperature.PreferenceStore;

import java.util.List;

public abstract class NotificationList {

    public static void setNotificationList(Integer[] list) {
        String json = JsonUtils.toJson(list);
        PreferenceStore.getInstance().putString("band_notification_list", json);
    }

    public static List getNotificationList() {
        // Passes null on when nothing is stored, and the result comes from fromJsonListOrNull, so
        // the caller must be ready for null.
        String json = PreferenceStore.getInstance().getString("band_notification_list", null);
        return JsonUtils.fromJsonListOrNull(json, Integer[].class);
    }

    public static boolean hasNotificationList() {
        // Requires both the key and a non-null parse, so an entry for which fromJsonListOrNull
        // returns null counts as absent.
        return PreferenceStore.getInstance().contains("band_notification_list") && getNotificationList() != null;
    }

    public static void clearNotificationList() {
        PreferenceStore.getInstance().remove("band_notification_list");
    }

}
