package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event whose valueOf map always carries eventName and channelUrl; every other field is
 * added only when non-null.
 */
public final class GroupLinkShareInitiatedEvent implements ensureImeVisible {

    private final getIcon2 channelUrl;

    private final getIcon1 channelCustomType;

    private final getDrawableFromResourceValue channelMemberCount;

    private final setSwitchTextAppearance group;

    private final TintContextWrapper isAdmin;

    private final ViewUtils source;

    public GroupLinkShareInitiatedEvent(getIcon2 _channelUrl, getIcon1 _channel_custom_type, getDrawableFromResourceValue _channel_member_count, setSwitchTextAppearance _group, TintContextWrapper _isAdmin, ViewUtils _source) {
        // channelUrl is the only argument checked here, so valueOf and hashCode dereference it
        // without a null test.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.group = _group;
        this.isAdmin = _isAdmin;
        this.source = _source;
    }

    @Override
    public Map<String, Object> valueOf() {
        // A fresh map per call, so callers may mutate the result without affecting later calls.
        Map<String, Object> inObject = new HashMap<String, Object>();
        inObject.put("eventName", "GroupLinkShareInitiated");
        inObject.put("channelUrl", this.channelUrl.$values());
        // Null optional fields are left out of the map entirely rather than stored as null values.
        if (this.channelCustomType != null) {
            inObject.put("channel_custom_type", this.channelCustomType.Instrument());
        }
        if (this.channelMemberCount != null) {
            inObject.put("channel_member_count", this.channelMemberCount.InstrumentAction());
        }
        if (this.group != null) {
            inObject.put("group", this.group.Instrument());
        }
        if (this.isAdmin != null) {
            inObject.put("isAdmin", this.isAdmin.InstrumentAction());
        }
        if (this.source != null) {
            inObject.put("source", this.source.Instrument());
        }
        return inObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GroupLinkShareInitiatedEvent)) return false;
        GroupLinkShareInitiatedEvent __ = this;
        GroupLinkShareInitiatedEvent ___ = (GroupLinkShareInitiatedEvent) obj;
        // Compares all six fields in declaration order; hashCode must keep using exactly these
        // fields so equal events hash alike.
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
        // Seeded from channelUrl with no null guard because the constructor rejects a null
        // channelUrl; nullable fields contribute 0.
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
        // Uses the constructor parameter names as labels and prints null fields as "null".
        return "GroupLinkShareInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ')';
    }
}
