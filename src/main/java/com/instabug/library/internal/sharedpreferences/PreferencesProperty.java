/*
 * Binds one SharedPreferences key to a typed value with a default, for use as a Kotlin property
 * delegate. Reads choose the typed getter from the default's runtime type, and writes choose the
 * putter from the given value's runtime type. Subclasses supply the preferences through getPref;
 * when that is null, reads return the default and writes do nothing. Setting null removes the key,
 * so the next read gives the default again.
 */
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept in SharedPreferences under one key, with a default; usable as a Kotlin delegate.
 * The stored type follows the default (Boolean, Integer, Long, Float, String or Set of String).
 */
public abstract class PreferencesProperty<T> implements ReadWriteProperty<Object, T> {
    private final String key;
    private final T defaultValue;

    public PreferencesProperty(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract SharedPreferences getPref();

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = getPref();
        // A missing key returns the default without calling the typed getters, so a null default
        // never reaches them.
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The branch follows the default's type, so the stored value must have been written with
        // that type. For example, a key written with putString but read with an Integer default
        // makes getInt throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            value = prefs.getStringSet(key, (Set<String>) defaultValue);
        } else {
            // A null default also lands here, and the value is read as a string.
            value = prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        persistValue(value);
    }

    @SuppressWarnings("unchecked")
    public void persistValue(T value) {
        SharedPreferences prefs = getPref();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Null deletes the key instead of storing it, so later reads fall back to the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type is stored as its string form; for example, a Double 2.5 becomes
            // "2.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a result.
        editor.apply();
    }

    public void clearPersistedValue() {
        SharedPreferences prefs = getPref();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public void clear() {
        clearPersistedValue();
    }
}
