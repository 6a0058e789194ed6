/*
 * Records one message-copied event as seven wrapped values and flattens them into a property map
 * for tracking. The class also gives value equality, a matching hash code and a readable form.
 * Only channelUrl is required: the constructor checks it non-null, and the map, hash and equality
 * treat every other field as optional.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCopied implements TrackableEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final AdminFlag isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageCopied(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, AdminFlag _isAdmin, MessageType _messageType, OtherUserId _other_user_id, SenderId _senderId) {
        // Only the channel URL is checked; the other six arguments may be null.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.messageType = _messageType;
        this.otherUserId = _other_user_id;
        this.senderId = _senderId;
    }

    @Override // app.TrackableEvent
    public Map<String, Object> getProperties() {
        Map map;
        map = new HashMap();
        // eventName and channelUrl are the only keys every map contains.
        map.put("eventName", "MessageCopied");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        // Each null optional is left out of the map. Key names are copied exactly as written, so
        // some use snake_case (channel_custom_type, channel_member_count, other_user_id) and
        // others use camelCase.
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.getValue());
        }
        AdminFlag admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        MessageType type = this.messageType;
        if (type != null) {
            map.put("messageType", type.getValue());
        }
        OtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id != null) {
            map.put("other_user_id", _other_user_id.getValue());
        }
        SenderId sender = this.senderId;
        if (sender != null) {
            map.put("senderId", sender.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageCopied)) {
            return false;
        }
        MessageCopied messagecopied = (MessageCopied) other;
        // Fields are compared in declaration order, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.channelUrl, messagecopied.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messagecopied.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messagecopied.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messagecopied.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messagecopied.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messagecopied.otherUserId)) {
            return false;
        }
        return Intrinsics.areEqual(this.senderId, messagecopied.senderId);
    }

    @Override
    public int hashCode() {
        // The accumulator starts from channelUrl's hash times 31, since channelUrl is never null.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        // Each later field adds its hash, or 0 when null, and the sum is multiplied by 31 before
        // the next field. The last field, senderId, is added without a final multiplication.
        int hashCode2 = ((customType == null ? 0 : customType.hashCode()) + hashCode) * 31;
        ChannelMemberCount memberCount = this.channelMemberCount;
        int i = (hashCode2 + (memberCount != null ? memberCount.hashCode() : 0)) * 31;
        AdminFlag admin = this.isAdmin;
        int hashCode3 = (i + (admin == null ? 0 : admin.hashCode())) * 31;
        MessageType type = this.messageType;
        int hashCode4 = (hashCode3 + (type == null ? 0 : type.hashCode())) * 31;
        OtherUserId _other_user_id = this.otherUserId;
        int hashCode5 = (hashCode4 + (_other_user_id == null ? 0 : _other_user_id.hashCode())) * 31;
        SenderId sender = this.senderId;
        return hashCode5 + (sender != null ? sender.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names rather than the field names, for example
        // _isAdmin for the isAdmin field.
        return "MessageCopied(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
