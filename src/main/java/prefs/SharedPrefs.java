/*
 * Lazily creates one wrapper around the private SharedPreferences file named crp, using the
 * application context from AppContextHolder on first use. A single editor is created with the
 * instance and reused for every write, and each write is followed by a synchronous commit.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

public class SharedPrefs {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private static SharedPrefs instance;

    private SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("crp", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Checks again under the class lock, so two threads that both pass the first null check still
     * build only one instance.
     */
    private static void create(Context context) {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs(context);
                }
            }
        }
    }

    public static SharedPrefs getInstance() {
        if (instance == null) {
            create(AppContextHolder.getContext());
        }

        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * commit writes to disk before returning, so the value is stored once this call ends.
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
