package common

import android.os.Bundle
import java.io.Serializable

/**
 * Puts a map's values into a Bundle by their type (nested maps as nested Bundles); values of other
 * types are left out.
 */
object BundleConverter {
    @JvmStatic
    fun toBundle(map: Map<String, Any?>?, bundle: Bundle): Bundle? {
        if (map == null) return null
        for ((key, value) in map) {
            when (value) {
                null -> bundle.putString(key, null)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is String -> bundle.putString(key, value)
                is Map<*, *> -> bundle.putBundle(key, toBundle(value.entries.associate { it.key.toString() to it.value }, Bundle()))
                is Serializable -> bundle.putSerializable(key, value)
            }
        }
        return bundle
    }
}
