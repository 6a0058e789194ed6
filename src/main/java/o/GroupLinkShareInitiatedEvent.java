/*
 * Analytics event for a shared group link. It holds up to six wrapped values, of which only
 * channelUrl is required. getProperties flattens them into a map keyed by the analytics property
 * names. equals and hashCode compare all six fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLinkShareInitiatedEvent implements app.AnalyticsEvent {

    private final app.ChannelUrl channelUrl;

    private final app.ChannelCustomType channelCustomType;

    private final app.ChannelMemberCount channelMemberCount;

    private final app.Group group;

    private final app.IsAdmin isAdmin;

    private final app.Source source;

    /**
     * Only _channelUrl is checked for null; the other five arguments may be null and are then left
     * out of getProperties.
     */
    public GroupLinkShareInitiatedEvent(app.ChannelUrl _channelUrl, app.ChannelCustomType _channel_custom_type, app.ChannelMemberCount _channel_member_count, app.Group _group, app.IsAdmin _isAdmin, app.Source _source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.group = _group;
        this.isAdmin = _isAdmin;
        this.source = _source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so callers may change it without touching the event.
        Map<String, Object> inObject = new HashMap<String, Object>();
        // eventName and channelUrl are always present; two keys use snake_case to match the
        // analytics names, unlike the fields.
        inObject.put("eventName", "GroupLinkShareInitiated");
        inObject.put("channelUrl", this.channelUrl.getValue());
        if (this.channelCustomType != null) {
            inObject.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.channelMemberCount != null) {
            inObject.put("channel_member_count", this.channelMemberCount.getValue());
        }
        if (this.group != null) {
            inObject.put("group", this.group.getValue());
        }
        if (this.isAdmin != null) {
            inObject.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.source != null) {
            inObject.put("source", this.source.getValue());
        }
        return inObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GroupLinkShareInitiatedEvent)) return false;
        GroupLinkShareInitiatedEvent __ = this;
        GroupLinkShareInitiatedEvent ___ = (GroupLinkShareInitiatedEvent) obj;
        // areEqual treats two nulls as equal, so events that both lack the same optional values
        // can still match.
        if (!Intrinsics.areEqual(__.channelUrl, ___.channelUrl)) return false;
        if (!Intrinsics.areEqual(__.channelCustomType, ___.channelCustomType)) return false;
        if (!Intrinsics.areEqual(__.channelMemberCount, ___.channelMemberCount)) return false;
        if (!Intrinsics.areEqual(__.group, ___.group)) return false;
        if (!Intrinsics.areEqual(__.isAdmin, ___.isAdmin)) return false;
        if (!Intrinsics.areEqual(__.source, ___.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // channelUrl needs no null guard because the constructor rejects null; each optional field
        // adds 0 when null, keeping equal events on equal hashes.
        int result = this.channelUrl.hashCode();
        result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = result * 31 + (this.group == null ? 0 : this.group.hashCode());
        result = result * 31 + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        result = result * 31 + (this.source == null ? 0 : this.source.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels reuse the constructor parameter names rather than the field names.
        return "GroupLinkShareInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ')';
    }
}
