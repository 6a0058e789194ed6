/*
 * Holds an analytics event describing a message report, with immutable fields and value equality.
 * toMap flattens the event into a map with an eventName entry plus one entry per set field.
 * equals, hashCode and toString all cover the same seven fields. Channel URL, other user id and
 * sender id are required. The other four may be null, in which case they are left out of the map
 * and hash as 0.
 */
package o;

import app.AnalyticsEvent;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.MessageType;
import app.OtherUserId;
import app.SenderId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageReportInitiated implements AnalyticsEvent {
    private final ChannelUrl channel;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final TintContextWrapper isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageReportInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, TintContextWrapper tintContextWrapper, MessageType messageType, OtherUserId otherUserId, SenderId senderId) {
        // These three fields are dereferenced unconditionally in toMap and hashCode, so a null is
        // rejected here with a NullPointerException naming the parameter, rather than failing
        // later.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(senderId, "_senderId");
        this.channel = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = channelMemberCount;
        // This field is stored under the name isAdmin, and toMap reports its InstrumentAction()
        // result rather than the object itself.
        this.isAdmin = tintContextWrapper;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, so a caller that changes the result does not affect
        // this event or later calls.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "MessageReportInitiated");
        // The keys mix camelCase and snake_case, and they are the names the event is reported
        // under, so renaming one changes the output.
        hashMap.put("channelUrl", this.channel.getValue());
        ChannelCustomType customType = this.channelCustomType;
        // A null optional field is omitted rather than stored as a null value, so a reader of the
        // map sees the key only when a value exists.
        if (customType != null) {
            hashMap.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount count = this.memberCount;
        if (count != null) {
            hashMap.put("channel_member_count", count.getValue());
        }
        TintContextWrapper tintContextWrapper = this.isAdmin;
        if (tintContextWrapper != null) {
            hashMap.put("isAdmin", tintContextWrapper.InstrumentAction());
        }
        MessageType type = this.messageType;
        if (type != null) {
            hashMap.put("messageType", type.getValue());
        }
        hashMap.put("other_user_id", this.otherUserId.getValue());
        hashMap.put("senderId", this.senderId.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageReportInitiated)) {
            return false;
        }
        MessageReportInitiated messageReportInitiated = (MessageReportInitiated) obj;
        // All seven fields are compared with the null-tolerant areEqual, so two events with null
        // in the same optional fields still count as equal.
        if (!Intrinsics.areEqual(this.channel, messageReportInitiated.channel) || !Intrinsics.areEqual(this.channelCustomType, messageReportInitiated.channelCustomType) || !Intrinsics.areEqual(this.memberCount, messageReportInitiated.memberCount) || !Intrinsics.areEqual(this.isAdmin, messageReportInitiated.isAdmin) || !Intrinsics.areEqual(this.messageType, messageReportInitiated.messageType) || !Intrinsics.areEqual(this.otherUserId, messageReportInitiated.otherUserId) || !Intrinsics.areEqual(this.senderId, messageReportInitiated.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int fieldHash;
        // This is a multiply-by-31 fold in field order with 0 for each null optional field. For
        // example, with only channel hash c, other-user hash o and sender hash s set, the result
        // is c·31^6 + o·31 + s, wrapping on int overflow.
        int hashCode = this.channel.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        // It starts at 0 so that a null messageType adds nothing before the final two
        // multiplications.
        int messageTypeHash = 0;
        if (customType == null) {
            fieldHash = 0;
        } else {
            fieldHash = customType.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        ChannelMemberCount count = this.memberCount;
        if (count == null) {
            fieldHash = 0;
        } else {
            fieldHash = count.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        TintContextWrapper tintContextWrapper = this.isAdmin;
        if (tintContextWrapper == null) {
            fieldHash = 0;
        } else {
            fieldHash = tintContextWrapper.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        MessageType type = this.messageType;
        if (type != null) {
            messageTypeHash = type.hashCode();
        }
        return ((((hashCode + messageTypeHash) * 31) + this.otherUserId.hashCode()) * 31) + this.senderId.hashCode();
    }

    @Override
    public String toString() {
        // The labels are the constructor parameter names with leading underscores, not the field
        // names; for example, channel prints as _channelUrl.
        return "MessageReportInitiated(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
