package shared

import android.content.Context
import android.content.SharedPreferences
import o.PreferenceStore

/**
 * The device's key-value preference store (the device preferences native code keeps the session
 * in, e.g. the access token), which JS reads and writes.
 */
class KeyValueStorage(context: Context, name: String = NAME) : PreferenceStore {
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    override fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    override fun remove(key: String) = prefs.edit().remove(key).apply()

    fun clear() = prefs.edit().clear().apply()

    /** The experiment token the server last sent; empty when none is stored. */
    fun getExperimentToken(): String = getString("experiment_token", "")

    companion object {
        const val NAME = common.DeviceInfo.PREFERENCES_NAME
    }
}
