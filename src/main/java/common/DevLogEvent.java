/*
 * An analytics event that carries a log message and a tag. toMap flattens it to a fixed event name
 * plus the values of both. Equality and hash code use both fields.
 */
package common;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DevLogEvent implements AnalyticsEvent {
    private final LogMessage message;
    private final LogTag tag;

    public DevLogEvent(LogMessage _message, LogTag _tag) {
        // Both arguments must be non-null. hashCode and toMap depend on this, since they call
        // methods on the fields directly.
        Intrinsics.checkNotNullParameter(_message, "_message");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        message = _message;
        tag = _tag;
    }

    @Override
    public final Map<String, Object> toMap() {
        // Builds a new mutable map on every call, so a caller can change the result without
        // affecting the event.
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DevLogEvent");
        map.put("message", message.value());
        map.put("tag", tag.value());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevLogEvent)) {
            return false;
        }
        DevLogEvent devLogEvent = (DevLogEvent) obj;
        if (!Intrinsics.areEqual(this.message, devLogEvent.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, devLogEvent.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * message + tag, in line with equals, which compares the
        // same two fields.
        return (this.message.hashCode() * 31) + this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return "DevLogEvent(_message=" + this.message + ", _tag=" + this.tag + ')';
    }
}
