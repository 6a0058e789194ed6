/*
 * Holds the details of a failed message send as an analytics event and turns them into a flat
 * property map. The constructor takes seven wrapped values, of which only the channel URL and
 * error code must be non-null. getProperties builds a new map on every call, with the event name
 * and the two required values always present and each optional value added only when it is set.
 * equals, hashCode and toString each cover all seven fields, with absent fields treated as equal
 * to one another and hashed as 0.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSendingFailedEvent implements app.AnalyticsEvent {
    private final app.ChannelUrl channelUrl;
    private final app.ChannelCustomType channelCustomType;
    private final app.ChannelMemberCount channelMemberCount;
    private final app.ErrorCode errorCode;
    private final app.ErrorMessage errorMessage;
    /**
     * Unlike the other fields, this admin flag is a TintContextWrapper whose value is read through
     * InstrumentAction() rather than getValue().
     */
    private final TintContextWrapper isAdmin;
    private final app.OtherUserId otherUserId;

    public MessageSendingFailedEvent(app.ChannelUrl channelUrl, app.ChannelCustomType channelCustomType, app.ChannelMemberCount channelMemberCount, app.ErrorCode errorCode, app.ErrorMessage errorMessage, TintContextWrapper isAdmin, app.OtherUserId otherUserId) {
        // A null channelUrl or errorCode fails here with the parameter name in the exception. That
        // check is what lets getProperties and hashCode dereference these two fields without a
        // test. The other five fields are stored as given, null included.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(errorCode, "_errorCode");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // Each call returns a fresh map, so a caller can change it without affecting the event.
        // With only the required fields set, it holds three entries: eventName, channelUrl and
        // errorCode.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "MessageSendingFailed");
        final app.ChannelUrl channelUrl2 = this.channelUrl;
        map.put("channelUrl", channelUrl2.getValue());
        final app.ChannelCustomType icon1 = this.channelCustomType;
        // Optional values that are absent are left out of the map as keys, not stored with a null
        // value.
        if (icon1 != null) {
            map.put("channel_custom_type", icon1.getValue());
        }
        if (this.channelMemberCount != null) {
            map.put("channel_member_count", this.channelMemberCount.getValue());
        }
        map.put("errorCode", this.errorCode.getValue());
        if (this.errorMessage != null) {
            map.put("errorMessage", this.errorMessage.getValue());
        }
        if (this.isAdmin != null) {
            map.put("isAdmin", this.isAdmin.InstrumentAction());
        }
        if (this.otherUserId != null) {
            map.put("other_user_id", this.otherUserId.getValue());
        }
        return map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSendingFailedEvent)) {
            return false;
        }
        MessageSendingFailedEvent other = (MessageSendingFailedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two events
        // match only when all seven fields match.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId);
    }

    public final int hashCode() {
        int hashCode2 = this.channelUrl.hashCode();
        app.ChannelCustomType icon1 = this.channelCustomType;
        int hashCode = icon1 == null ? 0 : icon1.hashCode();
        app.ChannelMemberCount value = this.channelMemberCount;
        int hashCode3 = value == null ? 0 : value.hashCode();
        int hashCode4 = this.errorCode.hashCode();
        app.ErrorMessage errorMessage = this.errorMessage;
        int hashCode5 = errorMessage == null ? 0 : errorMessage.hashCode();
        TintContextWrapper tintContextWrapper = this.isAdmin;
        int hashCode6 = tintContextWrapper == null ? 0 : tintContextWrapper.hashCode();
        app.OtherUserId otherUserId = this.otherUserId;
        int i3 = otherUserId == null ? 0 : otherUserId.hashCode();
        // Folds the fields with 31 in declaration order, with null fields contributing 0, the same
        // as in MessageSentEvent.
        return (((((((((((hashCode2 * 31) + hashCode) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i3;
    }

    public final String toString() {
        // The labels use the underscore names from the constructor's null checks, not the keys
        // that getProperties writes.
        return "MessageSendingFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ")";
    }
}
