// Stand-in for Instabug's PreferencesUtils (SDK code, not served): typed access to one shared-preferences file.
package com.instabug.library.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {
    private final SharedPreferences preferences;

    public PreferencesUtils(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveOrUpdateString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void saveOrUpdateLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveOrUpdateBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
