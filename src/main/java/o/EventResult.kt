package o

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * What native code sends to JS with an event: a map or an array.
 */
sealed class EventResult {
    sealed class Action : EventResult() {
        class MapResult(val map: WritableMap) : Action()

        class ArrayResult(val array: WritableArray) : Action()
    }
}
