/*
 * Immutable analytics event tagged "MessageDoubleTapped" and built from seven wrapper values, of
 * which only the channel URL and the message id are required. getProperties flattens the wrappers
 * through getValue into a map and leaves out optional values that are null. equals, hashCode and
 * toString cover all seven fields.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDoubleTappedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MessageId messageId;
    private final MessageType messageType;
    private final SenderId senderId;

    public MessageDoubleTappedEvent(
        ChannelUrl _channelUrl,
        ChannelCustomType channelCustomType,
        ChannelMemberCount channelMemberCount,
        IsAdmin isAdmin,
        MessageId _messageId,
        MessageType messageType,
        SenderId senderId
    ) {
        // These checks throw at construction when the channel URL or message id is null. That is
        // why getProperties and hashCode dereference those two fields without guards while the
        // other five are guarded.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");

        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.messageId = _messageId;
        this.messageType = messageType;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        // The key strings are what consumers of the map see, and they mix snake_case
        // (channel_custom_type, channel_member_count) with camelCase, so renaming one changes the
        // emitted data.
        map.put("eventName", "MessageDoubleTapped");
        map.put("channelUrl", channelUrl.getValue());
        // A null optional field leaves its key out of the map rather than mapping it to null, so
        // with every optional field null the map holds exactly three entries.
        if (this.channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        if (this.channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        if (this.isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("messageId", messageId.getValue());
        if (this.messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        if (this.senderId != null) {
            map.put("senderId", senderId.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageDoubleTappedEvent)) {
            return false;
        }

        MessageDoubleTappedEvent that = (MessageDoubleTappedEvent) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two events
        // match only when all seven fields match, absent values included.
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, that.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, that.senderId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 + hash, with null as 0. For example, if only the
        // URL hash 3 and message id hash 7 were nonzero, the result would be 3 * 31^6 + 7 * 31^2.
        // int overflow wraps as Java defines.
        int result = 0;

        result = result * 31 + channelUrl.hashCode();
        result = result * 31 + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        result = result * 31 + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        result = result * 31 + (isAdmin == null ? 0 : isAdmin.hashCode());
        result = result * 31 + messageId.hashCode();
        result = result * 31 + (messageType == null ? 0 : messageType.hashCode());
        result = result * 31 + (senderId == null ? 0 : senderId.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The labels here use underscore names that differ from the map keys, and absent fields
        // print as "null".
        return "MessageDoubleTapped(" +
            "_channelUrl" + '=' + this.channelUrl +
            ", _channel_custom_type" + '=' + this.channelCustomType +
            ", _channel_member_count" + '=' + this.channelMemberCount +
            ", _isAdmin" + '=' + this.isAdmin +
            ", _messageId" + '=' + this.messageId +
            ", _messageType" + '=' + this.messageType +
            ", _senderId" + '=' + this.senderId +
            ')';
    }
}
