/*
 * Analytics event whose property map is tagged with the event name ChatImageUploadFailed. It is
 * built from a required channel URL and five optional wrapper values. getProperties flattens these
 * into a new map under fixed keys, and equals, hashCode and toString cover the same six fields, so
 * events with equal wrappers compare and hash alike.
 */
package o;

import app.AdminFlag;
import app.AnalyticsEvent;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.OtherUserId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageUploadFailed implements AnalyticsEvent {
    private final EventSource source;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final OtherUserId otherUserId;
    private final AdminFlag isAdmin;
    private final ChannelUrl channelUrl;

    /**
     * Only _channelUrl is checked for null. The other five arguments may be null, and each method
     * below treats null as absent.
     */
    public ChatImageUploadFailed(ChannelUrl _channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag isAdmin, OtherUserId otherUserId, EventSource source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so callers may change it without affecting the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatImageUploadFailed");
        // channelUrl is always present in the map because the constructor refuses null for it.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType icon = this.channelCustomType;
        // Null optional fields are left out of the map entirely instead of being stored as null
        // values.
        if (icon != null) {
            map.put("channel_custom_type", icon.getValue());
        }
        ChannelMemberCount val = this.channelMemberCount;
        if (val != null) {
            map.put("channel_member_count", val.getValue());
        }
        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatImageUploadFailed)) {
            return false;
        }
        ChatImageUploadFailed other = (ChatImageUploadFailed) o;
        // Intrinsics.areEqual is null-safe, so two events that both lack the same optional field
        // still count as equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // channelUrl is hashed directly since it cannot be null. Each optional field contributes 0
        // when absent, which matches equals treating two nulls as equal.
        int result = this.channelUrl.hashCode();
        ChannelCustomType icon = this.channelCustomType;
        int i = 0;
        int hashCode = icon == null ? 0 : icon.hashCode();
        ChannelMemberCount v = this.channelMemberCount;
        int hashCode2 = v == null ? 0 : v.hashCode();
        AdminFlag isAdmin = this.isAdmin;
        int hashCode3 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode4 = otherUserId == null ? 0 : otherUserId.hashCode();
        EventSource source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        // Folds the six hashes with multiplier 31, and int overflow simply wraps. For example, a
        // channelUrl hash of 1 with every optional field null gives 31^5 = 28629151.
        return (((((((((result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public String toString() {
        // These labels use underscored names such as _channel_custom_type, which differ from the
        // map keys produced by getProperties.
        return "ChatImageUploadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
