/*
 * Carries the details of a long press on a chat message and turns them into a map keyed by event
 * and field names. The constructor checks that the channel URL and the message type are present.
 * The other six values are optional and are left out of the map when null. equals, hashCode and
 * toString cover all eight values in the same order, so two events with the same values compare
 * equal and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPressEvent implements EventPayload {
    private final app.ChannelUrl channel;
    private final app.ChannelCustomType channelMeta;
    private final app.ChannelMemberCount memberCount;
    private final app.IsAdmin member;
    private final app.MessageId message;
    private final app.MessageType messageType;
    private final app.OtherUserId otherUser;
    private final app.SenderId sender;

    public MessageLongPressEvent(app.ChannelUrl channel, app.ChannelCustomType channelMeta, app.ChannelMemberCount memberCount, app.IsAdmin member, app.MessageId message, app.MessageType messageType, app.OtherUserId otherUser, app.SenderId sender) {
        // The Kotlin null checks throw if either required value is null, so toMap and hashCode can
        // dereference these two without checking.
        Intrinsics.checkNotNullParameter(channel, "_channelUrl");
        Intrinsics.checkNotNullParameter(messageType, "_messageType");
        this.channel = channel;
        this.channelMeta = channelMeta;
        this.memberCount = memberCount;
        this.member = member;
        this.message = message;
        this.messageType = messageType;
        this.otherUser = otherUser;
        this.sender = sender;
    }

    @Override
    public Map<String, Object> toMap() {
        // A HashMap keeps no insertion order, so readers must look keys up by name and not rely on
        // their order.
        Map<String, Object> map = new HashMap<>();
        // The event name is fixed; every other entry stores the unwrapped value from getValue, not
        // the wrapper.
        map.put("eventName", "MessageLongPress");
        map.put("channelUrl", this.channel.getValue());
        app.ChannelCustomType channelMeta = this.channelMeta;
        // A null optional value is skipped entirely rather than stored as null, so a reader finds
        // the key absent.
        if (channelMeta != null) {
            map.put("channel_custom_type", channelMeta.getValue());
        }

        app.ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }

        app.IsAdmin member = this.member;
        if (member != null) {
            map.put("isAdmin", member.getValue());
        }

        app.MessageId message = this.message;
        if (message != null) {
            map.put("messageId", message.getValue());
        }

        map.put("messageType", this.messageType.getValue());
        app.OtherUserId otherUser = this.otherUser;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }

        app.SenderId sender = this.sender;
        if (sender != null) {
            map.put("senderId", sender.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual treats two nulls as equal, so two events that lack the same optional
        // values still match.
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageLongPressEvent)) {
            return false;
        } else {
            MessageLongPressEvent event = (MessageLongPressEvent) other;
            if (!Intrinsics.areEqual(this.channel, event.channel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelMeta, event.channelMeta)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberCount, event.memberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.member, event.member)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, event.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.messageType, event.messageType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherUser, event.otherUser)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sender, event.sender);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the eight hashes by multiplying by 31 at each step in field order, using 0 for
        // each null optional value; int overflow wraps. For example, with every optional value
        // null, a channel hash c and a message type hash t, the result is c times 31 to the 7th
        // power plus t times 961.
        int channelHash = this.channel.hashCode();
        app.ChannelCustomType channelMeta = this.channelMeta;
        int emptyHash = 0;
        int channelMetaHash;
        if (channelMeta == null) {
            channelMetaHash = 0;
        } else {
            channelMetaHash = channelMeta.hashCode();
        }

        app.ChannelMemberCount memberCount = this.memberCount;
        int fieldHash;
        if (memberCount == null) {
            fieldHash = 0;
        } else {
            fieldHash = memberCount.hashCode();
        }

        app.IsAdmin member = this.member;
        int result;
        if (member == null) {
            result = 0;
        } else {
            result = member.hashCode();
        }

        app.MessageId message = this.message;
        int nextHash;
        if (message == null) {
            nextHash = 0;
        } else {
            nextHash = message.hashCode();
        }

        result = ((((channelHash * 31 + channelMetaHash) * 31 + fieldHash) * 31 + result) * 31 + nextHash) * 31 + this.messageType.hashCode();
        app.OtherUserId otherUser = this.otherUser;
        if (otherUser == null) {
            nextHash = 0;
        } else {
            nextHash = otherUser.hashCode();
        }

        result = (result * 31 + nextHash) * 31;
        app.SenderId sender = this.sender;
        // emptyHash is 0, so a null sender adds nothing to the final sum.
        fieldHash = emptyHash;
        if (sender != null) {
            fieldHash = sender.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Each field is labelled with a leading underscore, matching the names given to the
        // constructor's null checks.
        return "MessageLongPress(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelMeta + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.member + ", _messageId=" + this.message + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUser + ", _senderId=" + this.sender + ')';
    }
}
