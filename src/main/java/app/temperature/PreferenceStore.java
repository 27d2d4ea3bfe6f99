package app.temperature;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravelio.ring.RingApplication;

/**
 * The app's key-value settings store: one private SharedPreferences file of the application
 * context. Every typed setting in app.prefs reads and writes through it.
 */
public class PreferenceStore {

    private static final String FILE_NAME = "dravelio_ring";

    /**
     * Built at class load; it holds no context, so it can exist before the application starts.
     */
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    /**
     * RingApplication must have run onCreate before the store is read or written.
     */
    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, as the context is only there after RingApplication.onCreate. Android
     * caches the instance per file name, so each call gets the same object.
     */
    private SharedPreferences preferences() {
        return RingApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        // Reading a key stored under another type throws ClassCastException; the default is
        // returned only when the key is absent.
        return preferences().getString(key, defValue);
    }

    /**
     * Writes go through apply(): in memory at once, on disk shortly after.
     */
    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        // Afterwards the getters return their defaults again and contains gives false.
        preferences().edit().remove(key).apply();
    }
}
