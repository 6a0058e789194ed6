package common;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import o.EventResult;
import o.JsEventEmitter;

/**
 * Sends a native event with its data to JS through the app's event emitter.
 */
public final class ReactEventEmitter {
    private ReactEventEmitter() {
    }

    /** With no context or no running React instance the event is dropped. */
    public static void emit(ReactContext context, String eventName, EventPayload.Data.MapData data, boolean clear) {
        Map<String, Object> values = new HashMap<>(data.getMap());
        WritableMap map = Arguments.makeNativeMap(values);
        JsEventEmitter.sendEvent(context, eventName, new EventResult.Action.MapResult(map), clear);
    }
}
