/*
 * An immutable analytics event holding an action and a channel URL. getProperties flattens them,
 * together with the event name, into a map of their getValue() results. equals, hashCode and
 * toString give value semantics over the two fields, so equal events collapse into one entry in
 * sets and map keys.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event payload named "GroupJoinPreviewSelected", with two required fields.
 */
public final class GroupJoinPreviewSelectedEvent implements app.AnalyticsEvent {
    private final common.ActionProperty action;
    private final app.ChannelUrl channelUrl;

    public GroupJoinPreviewSelectedEvent(common.ActionProperty _action, app.ChannelUrl _channelUrl) {
        Intrinsics.checkNotNullParameter(_action, "_action");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.action = _action;
        this.channelUrl = _channelUrl;
    }

    /**
     * Every key is always present, because both fields are checked non-null in the constructor.
     */
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller can change it without affecting the event.
        Map result = new HashMap();
        result.put("eventName", "GroupJoinPreviewSelected");
        result.put("action", this.action.getValue());
        result.put("channelUrl", this.channelUrl.getValue());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupJoinPreviewSelectedEvent)) {
            return false;
        }
        GroupJoinPreviewSelectedEvent that = (GroupJoinPreviewSelectedEvent) other;
        // Intrinsics.areEqual accepts nulls, although both fields are non-null here.
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        if (Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return true;
        }
        return false;
    }

    /**
     * For example, an action hashing to 2 and a channelUrl hashing to 5 give 2*31 + 5 = 67.
     */
    public int hashCode() {
        // Equals action*31 + channelUrl. The trailing +0 terms leave the result unchanged.
        return (((this.action.hashCode() * 31) + this.channelUrl.hashCode()) + 0) + 0;
    }

    public String toString() {
        return "GroupJoinPreviewSelected(_action=" + this.action + ", _channelUrl=" + this.channelUrl + ')';
    }
}
