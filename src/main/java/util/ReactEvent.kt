package util

import com.facebook.react.bridge.WritableMap

/**
 * An event native code sends to JS; its payload is a map.
 */
class ReactEvent private constructor() {
    sealed class Payload {
        class MapPayload(val map: WritableMap) : Payload()
    }
}
