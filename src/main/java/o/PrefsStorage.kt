/*
 * Every read, write and key lookup checks the shared enabled flag first. Writes go through edit,
 * which opens an editor only while the flag is on, runs the block on it and applies it. reset is
 * the one path that clears the file regardless of the flag, and it then turns the flag back on.
 * The flag is @Volatile, so a setEnabled call on one thread is seen by the next call on another.
 */
package o

import android.content.Context
import android.content.SharedPreferences

/**
 * Storage over a private SharedPreferences file. While disabled, reads give their defaults and
 * writes are dropped.
 */
class PrefsStorage(context: Context, name: String) : Storage {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    @Volatile private var enabled = true

    override fun setEnabled(enabled: Boolean) { this.enabled = enabled }

    override fun getInt(key: String, default: Int): Int = if (enabled) prefs.getInt(key, default) else default

    override fun getLong(key: String, default: Long): Long = if (enabled) prefs.getLong(key, default) else default

    override fun getBoolean(key: String, default: Boolean): Boolean =
        if (enabled) prefs.getBoolean(key, default) else default

    override fun getString(key: String, default: String?): String? =
        if (enabled) prefs.getString(key, default) else default

    override fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    override fun putLong(key: String, value: Long) = edit { putLong(key, value) }

    override fun putString(key: String, value: String) = edit { putString(key, value) }

    override fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    /**
     * While disabled this gives false even for a key that is in the file.
     */
    override fun contains(key: String): Boolean = enabled && prefs.contains(key)

    override fun remove(key: String) = edit { remove(key) }

    /**
     * While disabled this gives null; an enabled but empty file gives an empty array instead.
     */
    override fun keys(): Array<String>? = if (enabled) prefs.all.keys.toTypedArray() else null

    override fun clear() = edit { clear() }

    override fun reset() {
        // Bypasses edit, so the file is emptied even while disabled: for example, after
        // setEnabled(false), reset() wipes the stored values and makes reads live again.
        prefs.edit().clear().apply()
        enabled = true
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        if (enabled) prefs.edit().apply(block).apply()
    }
}
