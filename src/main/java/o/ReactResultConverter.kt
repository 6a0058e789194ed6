package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** A native result map as a JS map (nested maps and lists included). */
fun convert(map: HashMap<String, Any>): WritableMap {
    return Arguments.makeNativeMap(map)
}
