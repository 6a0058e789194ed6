/*
 * Holds the properties of a sent chat message as an analytics event and turns them into a flat
 * map. Only messageId and channelUrl are required; the other eighteen values may be null, and the
 * mask constructor lets a caller null out any of them by bit. getProperties builds a new HashMap
 * on every call, always with eventName, MessageId and channelUrl, and adds each optional key only
 * when its value is present. equals, hashCode and toString each cover all twenty fields, with
 * nulls treated as equal to each other and hashed as 0.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSentEvent implements app.AnalyticsEvent {
    private final common.ContestChatType contestChatType;
    private final app.MessageId messageId;
    private final app.ChannelUrl channelUrl;
    private final app.ChannelCustomType channelCustomType;
    private final app.ChannelMemberCount channelMemberCount;
    private final app.ContestId contestId;
    private final app.ContestTypeProperty contestType;
    private final app.HasUrl hasUrl;
    /**
     * This admin flag is a TintContextWrapper whose value is read through InstrumentAction(), not
     * getValue() as for most other fields.
     */
    private final TintContextWrapper isAdmin;
    private final tracking.IsReply isReply;
    private final app.MediaType mediaType;
    private final app.MessageType messageType;
    private final tracking.MessageLength messageLength;
    private final app.OtherUserId otherUserId;
    /**
     * Holds a ParentMessageText, which getProperties publishes under the key parentMessage.
     */
    private final tracking.ParentMessageText parentMessage;
    private final app.ParentMessageSenderId parentMessageSenderId;
    private final app.ParentMessageType parentMessageType;
    private final app.Source source;
    private final app.TourId tourId;
    private final tracking.Url url;

    /**
     * Only messageId and channelUrl are checked: a null in either fails at once with the parameter
     * name, which is why later methods use them without a test. Every other argument is stored as
     * given, null included.
     */
    public MessageSentEvent(common.ContestChatType contestChatType, app.MessageId messageId, app.ChannelUrl channelUrl, app.ChannelCustomType channelCustomType, app.ChannelMemberCount channelMemberCount, app.ContestId contestId, app.ContestTypeProperty contestType, app.HasUrl hasUrl, TintContextWrapper isAdmin, tracking.IsReply isReply, app.MediaType mediaType, app.MessageType messageType, tracking.MessageLength messageLength, app.OtherUserId otherUserId, tracking.ParentMessageText parentMessage, app.ParentMessageSenderId parentMessageSenderId, app.ParentMessageType parentMessageType, app.Source source, app.TourId tourId, tracking.Url url) {
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.contestChatType = contestChatType;
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.contestId = contestId;
        this.contestType = contestType;
        this.hasUrl = hasUrl;
        this.isAdmin = isAdmin;
        this.isReply = isReply;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.messageLength = messageLength;
        this.otherUserId = otherUserId;
        this.parentMessage = parentMessage;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
        this.tourId = tourId;
        this.url = url;
    }

    // Bits in mask mark the optional arguments that are to be left null.
    public MessageSentEvent(common.ContestChatType contestChatType, app.MessageId messageId, app.ChannelUrl channelUrl, app.ChannelCustomType channelCustomType, app.ChannelMemberCount channelMemberCount, app.ContestId contestId, app.ContestTypeProperty contestType, app.HasUrl hasUrl, TintContextWrapper isAdmin, tracking.IsReply isReply, app.MediaType mediaType, app.MessageType messageType, tracking.MessageLength messageLength, app.OtherUserId otherUserId, tracking.ParentMessageText parentMessage, app.ParentMessageSenderId parentMessageSenderId, app.ParentMessageType parentMessageType, app.Source source, app.TourId tourId, tracking.Url url, int mask) {
        // The bit with value 2 to the power i stands for the parameter at zero-based position i.
        // For example, 8 is channelCustomType at position 3, and 524288 is url at position 19.
        // Bits 2 and 4 would stand for messageId and channelUrl, but they are never tested, so
        // those two always pass through and still meet the null checks. For example, mask 24 (8
        // plus 16) nulls channelCustomType and channelMemberCount and keeps everything else.
        this((mask & 1) != 0 ? null : contestChatType, messageId, channelUrl, (mask & 8) != 0 ? null : channelCustomType, (mask & 16) != 0 ? null : channelMemberCount, (mask & 32) != 0 ? null : contestId, (mask & 64) != 0 ? null : contestType, (mask & 128) != 0 ? null : hasUrl, (mask & 256) != 0 ? null : isAdmin, (mask & 512) != 0 ? null : isReply, (mask & 1024) != 0 ? null : mediaType, (mask & 2048) != 0 ? null : messageType, (mask & 4096) != 0 ? null : messageLength, (mask & 8192) != 0 ? null : otherUserId, (mask & 16384) != 0 ? null : parentMessage, (mask & 32768) != 0 ? null : parentMessageSenderId, (mask & 65536) != 0 ? null : parentMessageType, (mask & 131072) != 0 ? null : source, (mask & 262144) != 0 ? null : tourId, (mask & 524288) != 0 ? null : url);
    }

    @Override
    public final Map<String, Object> getProperties() {
        // Each call returns a fresh map that the caller may change freely. An event with only the
        // two required values gives exactly three entries: eventName, MessageId and channelUrl.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "MessageSent");
        final common.ContestChatType node = this.contestChatType;
        if (node != null) {
            // ContestChatType is read with value() rather than getValue(). Its key is capitalised,
            // as is MessageId, unlike the camel-case and snake-case keys that follow.
            map.put("ContestChatType", node.value());
        }
        // These two are written without a null check, which relies on the constructor having
        // rejected null for both.
        map.put("MessageId", this.messageId.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        final app.ChannelCustomType icon1 = this.channelCustomType;
        if (icon1 != null) {
            // The keys follow their own naming rather than the field names. For example,
            // channelCustomType becomes channel_custom_type, hasUrl becomes hasURL and mediaType
            // becomes media_type. Absent values produce no key at all.
            map.put("channel_custom_type", icon1.getValue());
        }
        if (this.channelMemberCount != null) {
            map.put("channel_member_count", this.channelMemberCount.getValue());
        }
        if (this.contestId != null) {
            map.put("contestId", this.contestId.getValue());
        }
        if (this.contestType != null) {
            map.put("contestType", this.contestType.getValue());
        }
        if (this.hasUrl != null) {
            map.put("hasURL", this.hasUrl.getValue());
        }
        if (this.isAdmin != null) {
            // This is the only optional value taken through InstrumentAction() instead of
            // getValue().
            map.put("isAdmin", this.isAdmin.InstrumentAction());
        }
        if (this.isReply != null) {
            map.put("isReply", this.isReply.getValue());
        }
        if (this.mediaType != null) {
            map.put("media_type", this.mediaType.getValue());
        }
        if (this.messageType != null) {
            map.put("messageType", this.messageType.getValue());
        }
        if (this.messageLength != null) {
            map.put("message_length", this.messageLength.getValue());
        }
        if (this.otherUserId != null) {
            map.put("other_user_id", this.otherUserId.getValue());
        }
        if (this.parentMessage != null) {
            map.put("parentMessage", this.parentMessage.getValue());
        }
        if (this.parentMessageSenderId != null) {
            map.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        }
        if (this.parentMessageType != null) {
            map.put("parentMessageType", this.parentMessageType.getValue());
        }
        if (this.source != null) {
            map.put("source", this.source.getValue());
        }
        if (this.tourId != null) {
            map.put("tourId", this.tourId.getValue());
        }
        if (this.url != null) {
            map.put("url", this.url.getValue());
        }
        return map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSentEvent)) {
            return false;
        }
        MessageSentEvent other = (MessageSentEvent) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so events
        // match only when all twenty fields match. The instanceof test already returns false for a
        // null obj.
        return Intrinsics.areEqual(this.contestChatType, other.contestChatType) && Intrinsics.areEqual(this.messageId, other.messageId) && Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.contestId, other.contestId) && Intrinsics.areEqual(this.contestType, other.contestType) && Intrinsics.areEqual(this.hasUrl, other.hasUrl) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.isReply, other.isReply) && Intrinsics.areEqual(this.mediaType, other.mediaType) && Intrinsics.areEqual(this.messageType, other.messageType) && Intrinsics.areEqual(this.messageLength, other.messageLength) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.parentMessage, other.parentMessage) && Intrinsics.areEqual(this.parentMessageSenderId, other.parentMessageSenderId) && Intrinsics.areEqual(this.parentMessageType, other.parentMessageType) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.tourId, other.tourId) && Intrinsics.areEqual(this.url, other.url);
    }

    public final int hashCode() {
        int hashCode;
        common.ContestChatType node = this.contestChatType;
        // Each optional field contributes 0 when null, so an absent value and a value whose own
        // hash is 0 give the same contribution.
        int hashCode2 = node == null ? 0 : node.hashCode();
        int hashCode3 = this.messageId.hashCode();
        int hashCode4 = this.channelUrl.hashCode();
        app.ChannelCustomType icon1 = this.channelCustomType;
        int hashCode5 = icon1 == null ? 0 : icon1.hashCode();
        app.ChannelMemberCount value = this.channelMemberCount;
        int hashCode6 = value == null ? 0 : value.hashCode();
        app.ContestId uri = this.contestId;
        int hashCode7 = uri == null ? 0 : uri.hashCode();
        app.ContestTypeProperty contestType = this.contestType;
        int hashCode8 = contestType == null ? 0 : contestType.hashCode();
        app.HasUrl hasUrl = this.hasUrl;
        int hashCode9 = hasUrl == null ? 0 : hasUrl.hashCode();
        TintContextWrapper tintContextWrapper = this.isAdmin;
        int hashCode10 = tintContextWrapper == null ? 0 : tintContextWrapper.hashCode();
        tracking.IsReply isReply = this.isReply;
        int hashCode11 = isReply == null ? 0 : isReply.hashCode();
        app.MediaType mediaType = this.mediaType;
        int hashCode12 = mediaType == null ? 0 : mediaType.hashCode();
        app.MessageType messageType = this.messageType;
        int hashCode13 = messageType == null ? 0 : messageType.hashCode();
        tracking.MessageLength messageLength = this.messageLength;
        int hashCode14 = messageLength == null ? 0 : messageLength.hashCode();
        app.OtherUserId otherUserId = this.otherUserId;
        int hashCode15 = otherUserId == null ? 0 : otherUserId.hashCode();
        tracking.ParentMessageText parentMessage = this.parentMessage;
        int hashCode16 = parentMessage == null ? 0 : parentMessage.hashCode();
        app.ParentMessageSenderId parentMessageSenderId = this.parentMessageSenderId;
        int hashCode17 = parentMessageSenderId == null ? 0 : parentMessageSenderId.hashCode();
        app.ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode18 = parentMessageType == null ? 0 : parentMessageType.hashCode();
        app.Source viewUtils = this.source;
        int hashCode19 = viewUtils == null ? 0 : viewUtils.hashCode();
        app.TourId tourId = this.tourId;
        int hashCode20 = tourId == null ? 0 : tourId.hashCode();
        tracking.Url url = this.url;
        // url gets the same null-as-0 rule through an if/else, and it feeds the final term of the
        // fold.
        if (url != null) {
            hashCode = url.hashCode();
        } else {
            hashCode = 0;
        }
        // Folds all twenty contributions with 31 in field declaration order, with int overflow
        // wrapping around. For example, with only the two required fields set, the sum is
        // ((messageIdHash*31)+channelUrlHash) multiplied by 31 eighteen more times, once for each
        // trailing null field.
        return (((((((((((((((((((((((((((((((((((((hashCode2 * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19) * 31) + hashCode20) * 31) + hashCode;
    }

    public final String toString() {
        // The labels use the underscore names from the constructor's null checks, so they differ
        // from the getProperties keys, for example _hasURL here against hasURL there.
        return "MessageSent(_contestChatType=" + this.contestChatType + ", _messageId=" + this.messageId + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _contestId=" + this.contestId + ", _contestType=" + this.contestType + ", _hasURL=" + this.hasUrl + ", _isAdmin=" + this.isAdmin + ", _isReply=" + this.isReply + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _message_length=" + this.messageLength + ", _other_user_id=" + this.otherUserId + ", _parentMessage=" + this.parentMessage + ", _parentMessageSenderId=" + this.parentMessageSenderId + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ", _tourId=" + this.tourId + ", _url=" + this.url + ")";
    }
}
