package o

import android.content.Context
import common.DeviceInfo

/** The app's own preferences on this device (the device info's preference file), by key. */
class Prefs(context: Context) {
    private val preferences = context.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Stores [value] under [key] as its own type (strings, numbers, booleans); null removes the key. */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)
}

/** The device's preferences as screens reach them through the device service. */
class DevicePreferences(context: Context) {
    val prefs: Prefs = Prefs(context)
}

fun DeviceService.getPreferences(): DevicePreferences = DevicePreferences(context)
