/*
 * Adapts a SharedPreferences file to the PreferenceStore interface. It wraps the file once in
 * DeviceInfo.SharedPreferenceStore and forwards each read and write to that store unchanged, keys
 * and defaults included.
 */
package shared;

import android.content.SharedPreferences;

import common.DeviceInfo;
import o.PreferenceStore;

/**
 * The app's account preferences (the device's "app_preferences" store), readable before the
 * application has finished starting.
 */
public class AppPreferences implements PreferenceStore {
    private final PreferenceStore store;

    public AppPreferences(SharedPreferences prefs) {
        // The wrapper is built once here, so every call on this instance goes to the one
        // SharedPreferences passed in. Callers choose which file that is.
        this.store = new DeviceInfo.SharedPreferenceStore(prefs);
    }

    @Override
    public void putLong(String key, long value) {
        store.putLong(key, value);
    }

    @Override
    public void remove(String key) {
        store.remove(key);
    }

    @Override
    public void putString(String key, String value) {
        store.putString(key, value);
    }

    /**
     * Defaults are passed through as given; this class adds no fallback or conversion of its own.
     */
    @Override
    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }
}
