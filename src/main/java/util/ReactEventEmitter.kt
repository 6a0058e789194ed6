package util

import com.facebook.react.bridge.ReactContext
import o.EventResult
import o.JsEventEmitter

/**
 * Sends a native event to JS through the app's event emitter; dropped without a React context.
 */
object ReactEventEmitter {
    @JvmStatic
    fun emit(context: ReactContext?, eventName: String, payload: ReactEvent.Payload) {
        when (payload) {
            is ReactEvent.Payload.MapPayload ->
                JsEventEmitter.sendEvent(context, eventName, EventResult.Action.MapResult(payload.map), false)
        }
    }
}
