package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.WritableMap
import java.io.Serializable

/**
 * Converts between the bridge's maps and plain Java maps for the native modules: values JS sent
 * become HashMaps/ArrayLists, and native maps become bridge maps for JS.
 */
object ReactMapUtils {

    /** A bridge map of [map] (nested maps and lists are converted too). */
    @JvmStatic
    fun toWritableMap(map: Map<String, Any?>?): WritableMap {
        @Suppress("UNCHECKED_CAST")
        return Arguments.makeNativeMap(map as Map<String, Any>?)
    }

    /** The plain values of [map]: numbers, strings, booleans, HashMaps and ArrayLists. */
    @JvmStatic
    fun toHashMap(map: ReadableMap?): HashMap<String, Any?> = HashMap(map?.toHashMap() ?: emptyMap<String, Any?>())

    /** Like [toHashMap], keeping only the serializable values (what a route or intent can carry). */
    @JvmStatic
    fun toSerializableMap(map: ReadableMap?): HashMap<String, Serializable>? {
        map ?: return null
        val result = HashMap<String, Serializable>()
        toHashMap(map).forEach { (key, value) -> if (value is Serializable) result[key] = value }
        return result
    }

    /** A bridge map holding [map]'s values (what a call from the JS runtime carries as a HashMap). */
    @JvmStatic
    fun toReadableMap(map: Map<String, Serializable?>?): ReadableMap = toReadableNativeMap(map)

    @JvmStatic
    fun toReadableNativeMap(map: Map<String, Serializable?>?): ReadableNativeMap =
        toWritableMap(map) as ReadableNativeMap

    @JvmStatic
    fun toList(array: ReadableArray?): ArrayList<Any?> = if (array == null) ArrayList() else ArrayList(Arguments.toList(array))
}
