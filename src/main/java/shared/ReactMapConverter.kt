/*
 * Each method hands its argument, null included, straight to the matching ReactMapUtils conversion
 * and returns that result.
 */
package shared

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import o.ReactMapUtils
import java.io.Serializable

/** The JSI module's name for the bridge-map conversions of [ReactMapUtils]. */
object ReactMapConverter {
    @JvmStatic
    fun toReadableNativeMap(map: Map<String, Serializable?>?): ReadableNativeMap = ReactMapUtils.toReadableNativeMap(map)

    @JvmStatic
    fun toSerializableMap(map: ReadableMap?): HashMap<String, Serializable>? = ReactMapUtils.toSerializableMap(map)

    @JvmStatic
    fun toHashMap(map: ReadableMap?): HashMap<String, Any?> = ReactMapUtils.toHashMap(map)
}
