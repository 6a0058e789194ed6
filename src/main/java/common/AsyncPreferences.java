/*
 * Wraps a SharedPreferences so every read, contains() and listener call goes straight to the
 * wrapped instance, while edits go through an inner editor that turns commit() into apply().
 * wrap() is the only way to build one, since the constructor is private. The name is stored only
 * so getName() can return it.
 */
package common;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences whose commit() writes asynchronously (as apply()), so callers that commit on
 * the main thread do not wait for the disk.
 */
public final class AsyncPreferences implements SharedPreferences {
    private final SharedPreferences delegate;
    private final String name;

    private AsyncPreferences(SharedPreferences delegate, String name) {
        this.delegate = delegate;
        this.name = name;
    }

    public static SharedPreferences wrap(SharedPreferences preferences, String name) {
        // An instance that is already wrapped comes back unchanged, so wrapping twice never stacks
        // editors; the name passed in that case is dropped, and getName() keeps reporting the
        // first name.
        if (preferences instanceof AsyncPreferences) return preferences;
        return new AsyncPreferences(preferences, name);
    }

    public String getName() {
        return name;
    }

    @Override public Map<String, ?> getAll() { return delegate.getAll(); }
    @Override public String getString(String key, String defValue) { return delegate.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return delegate.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return delegate.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return delegate.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return delegate.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return delegate.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return delegate.contains(key); }
    /**
     * Each call wraps whatever editor the delegate returns, so the puts made on it stay in that
     * editor until apply() or commit() is called.
     */
    @Override public Editor edit() { return new AsyncEditor(delegate.edit()); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.unregisterOnSharedPreferenceChangeListener(l); }

    private static final class AsyncEditor implements Editor {
        private final Editor editor;

        AsyncEditor(Editor editor) {
            this.editor = editor;
        }

        /**
         * Every put, remove and clear returns this wrapper rather than the inner editor, so a
         * chain such as putInt(...).commit() still ends in the wrapped commit().
         */
        @Override public Editor putString(String key, String value) { editor.putString(key, value); return this; }
        @Override public Editor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
        @Override public Editor putInt(String key, int value) { editor.putInt(key, value); return this; }
        @Override public Editor putLong(String key, long value) { editor.putLong(key, value); return this; }
        @Override public Editor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
        @Override public Editor remove(String key) { editor.remove(key); return this; }
        @Override public Editor clear() { editor.clear(); return this; }

        /** Written in the background; the in-memory values change at once. */
        @Override public boolean commit() { editor.apply(); return true; }

        /**
         * apply() and commit() end in the same call, and commit() reports true whatever then
         * happens to the write.
         */
        @Override public void apply() { editor.apply(); }
    }
}
