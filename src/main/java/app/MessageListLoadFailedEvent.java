/*
 * Immutable analytics event for a failed message-list load. The constructor stores seven value
 * wrappers, toProperties flattens them into a property map, and equals, hashCode and toString
 * treat the event as a value over all seven fields. Only the channel URL and the error code are
 * required. The other five may be null; a null one is left out of the map, counts as equal to
 * another null, and hashes as zero.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import o.TintContextWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListLoadFailedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final TintContextWrapper isAdmin;
    private final OtherUserId otherUserId;

    /**
     * checkNotNullParameter throws if channelUrl or errorCode is null. The remaining arguments are
     * stored as given, null included, so every later method must guard them.
     */
    public MessageListLoadFailedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ErrorCode errorCode, ErrorMessage errorMessage, TintContextWrapper isAdmin, OtherUserId otherUserId) {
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

    /**
     * Builds a new HashMap on each call. The eventName, channelUrl and errorCode entries are
     * always present. Each optional field is added only when it is non-null, so a missing value
     * shows up as an absent key rather than a null entry. Keys mix camelCase and snake_case, and
     * renaming one changes the emitted property name.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map;
        map = new HashMap();
        map.put("eventName", "MessageListLoadFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;
        if (message != null) {
            map.put("errorMessage", message.getValue());
        }
        TintContextWrapper admin = this.isAdmin;
        if (admin != null) {
            // The admin wrapper is read through InstrumentAction rather than getValue, unlike
            // every other field.
            map.put("isAdmin", admin.InstrumentAction());
        }
        OtherUserId userId = this.otherUserId;
        if (userId != null) {
            map.put("other_user_id", userId.getValue());
        }
        return map;
    }

    /**
     * Compares the seven fields in declaration order and returns false at the first mismatch.
     * areEqual treats two nulls as equal, so two events missing the same optional fields can still
     * match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageListLoadFailedEvent)) {
            return false;
        }
        MessageListLoadFailedEvent messageListLoadFailedEvent = (MessageListLoadFailedEvent) obj;
        if (!Intrinsics.areEqual(this.channelUrl, messageListLoadFailedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageListLoadFailedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messageListLoadFailedEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, messageListLoadFailedEvent.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, messageListLoadFailedEvent.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageListLoadFailedEvent.isAdmin)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherUserId, messageListLoadFailedEvent.otherUserId);
    }

    /**
     * Uses the 31-multiplier fold in field order, which keeps it consistent with equals; a null
     * optional contributes 0. With only the required fields set, say channelUrl hashing to 1 and
     * errorCode to 2, the result is 1*31^6 + 2*31^3 = 887503681 + 59582 = 887563263. Larger inputs
     * overflow and wrap.
     */
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (customType == null ? 0 : customType.hashCode());
        ChannelMemberCount memberCount = this.channelMemberCount;
        int hashCode3 = ((((hashCode2 * 31) + (memberCount == null ? 0 : memberCount.hashCode())) * 31) + this.errorCode.hashCode()) * 31;
        ErrorMessage message = this.errorMessage;
        int hashCode4 = (hashCode3 + (message == null ? 0 : message.hashCode())) * 31;
        TintContextWrapper admin = this.isAdmin;
        int hashCode5 = (hashCode4 + (admin == null ? 0 : admin.hashCode())) * 31;
        OtherUserId userId = this.otherUserId;
        if (userId != null) {
            i = userId.hashCode();
        }
        return hashCode5 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return "MessageListLoadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
