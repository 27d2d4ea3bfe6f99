/*
 * Singleton that reads and writes strings in one private SharedPreferences file. The holder class
 * creates it on the first getInstance() call from AppContextHolder's context, so setContext must
 * run before that call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    public static AppPreferences getInstance() {
        return InstanceHolder.instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // apply() saves in the background, but getString sees the new value at once.
        editor.apply();
    }

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("dravelio_config", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private abstract static class InstanceHolder {
        /**
         * Runs once, at class initialisation; a null context then makes the class unusable for the
         * rest of the process.
         */
        private static final AppPreferences instance = new AppPreferences(AppContextHolder.getContext());
    }

}
