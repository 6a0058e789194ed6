/*
 * Describes one analytics event built from eleven wrapped values. channelUrl and
 * parentMessageSenderId are required and the rest may be null. getProperties flattens the event
 * into a map of property names to unwrapped values and leaves out any optional value that is null.
 * equals, hashCode and toString each cover all eleven fields, so two events built from equal
 * values compare equal and hash alike.
 */
package o;

import app.AnalyticsEvent;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.Flow;
import app.IsAdmin;
import app.MediaType;
import app.MessageType;
import app.OtherUserId;
import app.ParentMessageSenderId;
import app.ParentMessageType;
import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageReplyInitiated implements AnalyticsEvent {
    /**
     * Required: getProperties and hashCode call methods on this field without a null check, so a
     * null here makes them throw NullPointerException.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final Flow flow;
    private final IsAdmin isAdmin;
    private final MediaType mediaType;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    /**
     * Required in the same way as channelUrl; getProperties and hashCode dereference it
     * unconditionally.
     */
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final Source source;

    /**
     * Stores each value as given, without checks; callers must pass a non-null channelUrl and
     * parentMessageSenderId.
     */
    public MessageReplyInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, Flow flow, IsAdmin isAdmin, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source) {
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
    }

    /**
     * Each set bit of mask replaces the matching parameter with null before delegating, with
     * positions counted from bit 1 for channelUrl: 2 channelCustomType, 4 channelMemberCount, 8
     * flow and so on up to 1024 for source. Bits 1 and 256 are never tested, so the two required
     * values always pass through. Example: mask 6 nulls channelCustomType and channelMemberCount
     * and keeps everything else.
     */
    public MessageReplyInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, Flow flow, IsAdmin isAdmin, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source, int mask) {
        this(channelUrl, (mask & 2) != 0 ? null : channelCustomType, (mask & 4) != 0 ? null : channelMemberCount, (mask & 8) != 0 ? null : flow, (mask & 16) != 0 ? null : isAdmin, (mask & 32) != 0 ? null : mediaType, (mask & 64) != 0 ? null : messageType, (mask & 128) != 0 ? null : otherUserId, parentMessageSenderId, (mask & 512) != 0 ? null : parentMessageType, (mask & 1024) != 0 ? null : source);
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change it freely; the eventName entry is
        // always present.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "MessageReplyInitiated");
        // Keys mix camelCase and snake_case exactly as written here; renaming any key changes the
        // map that callers receive.
        properties.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Each optional value is copied to a local and added only when present, so a null field
        // produces no key at all rather than a null entry.
        if (channelCustomType != null) {
            properties.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            properties.put("channel_member_count", channelMemberCount.getValue());
        }
        Flow flow = this.flow;
        if (flow != null) {
            properties.put("flow", flow.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            properties.put("isAdmin", isAdmin.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            properties.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            properties.put("messageType", messageType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            properties.put("other_user_id", otherUserId.getValue());
        }
        properties.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            properties.put("parentMessageType", parentMessageType.getValue());
        }
        Source source = this.source;
        if (source != null) {
            properties.put("source", source.getValue());
        }
        return properties;
    }

    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields compare without a null check; the comparison stops at the first differing field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageReplyInitiated)) {
            return false;
        }
        MessageReplyInitiated other = (MessageReplyInitiated) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSenderId, other.parentMessageSenderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, other.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined as h = h * 31 + next in declaration order, with 0 for a null
        // optional field, and int overflow wraps. Example: with only the required fields set, with
        // hashes a and b, the result is a * 31^10 + b * 31^2.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        Flow flow = this.flow;
        int hashCode4 = flow == null ? 0 : flow.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode5 = isAdmin == null ? 0 : isAdmin.hashCode();
        MediaType mediaType = this.mediaType;
        int hashCode6 = mediaType == null ? 0 : mediaType.hashCode();
        MessageType messageType = this.messageType;
        int hashCode7 = messageType == null ? 0 : messageType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode8 = otherUserId == null ? 0 : otherUserId.hashCode();
        int hashCode9 = this.parentMessageSenderId.hashCode();
        ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode10 = parentMessageType == null ? 0 : parentMessageType.hashCode();
        Source source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + i;
    }

    @Override
    public final String toString() {
        // Prints every field, including nulls as "null", under underscore-prefixed labels that
        // differ from the map keys used by getProperties.
        StringBuilder sb = new StringBuilder("MessageReplyInitiated(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _flow=");
        sb.append(this.flow);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _parentMessageSenderId=");
        sb.append(this.parentMessageSenderId);
        sb.append(", _parentMessageType=");
        sb.append(this.parentMessageType);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
