package shared

import android.content.Context
import android.content.SharedPreferences
import common.DeviceInfo

/**
 * Cached API responses by request key (a SharedPreferences file), which JS may list and clear.
 */
class ApiCache(context: Context) {
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun put(key: String, response: String) = prefs.edit().putString(key, response).apply()

    fun get(key: String): String? = prefs.getString(key, null)

    fun all(): HashMap<String, String> {
        val result = HashMap<String, String>()
        for ((key, value) in prefs.all) {
            if (value is String) result[key] = value
        }
        return result
    }

    fun allKeys(): ArrayList<String> = ArrayList(prefs.all.keys)

    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        val editor = prefs.edit()
        keys.forEach { editor.remove(it) }
        return editor.commit()
    }

    fun deleteAll(): Boolean? = prefs.edit().clear().commit()

    companion object {
        /** The store the app's cache manager (o.CacheManager) writes, through common.DeviceInfo. */
        const val NAME = DeviceInfo.CACHE_STORE_NAME
    }
}
