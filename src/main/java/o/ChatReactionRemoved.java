/*
 * Represents one analytics event for a reaction being removed from a chat message, built from six
 * wrapper values. messageId and reactionId are required and null-checked in the constructor, while
 * the other four may be null. getProperties turns the values that are set into a string-keyed map
 * tagged "ChatReactionRemoved". equals, hashCode and toString all walk the six fields in
 * declaration order.
 */
package o;

import app.AnalyticsEvent;
import app.ChannelUrl;
import app.MessageId;
import app.SenderId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import shared.ReactionCount;
import shared.ReactionId;

public final class ChatReactionRemoved implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final MessageId messageId;
    private final ReactionCount reactionCount;
    private final ReactionId reactionId;
    private final SenderId senderId;
    private final ViewUtils source;

    /**
     * Only messageId and reactionId are checked, so channelUrl, reactionCount, senderId and source
     * may all be null here. This differs from ChatOpened, where channelUrl and source are
     * required.
     */
    public ChatReactionRemoved(ChannelUrl channelUrl, MessageId messageId, ReactionCount reactionCount, ReactionId reactionId, SenderId senderId, ViewUtils source) {
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.reactionCount = reactionCount;
        this.reactionId = reactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Example: with only messageId and reactionId set, the map holds exactly three keys:
        // eventName, messageId and reactionId.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "ChatReactionRemoved");
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        // messageId and reactionId are written unconditionally because the constructor rejects
        // null for them.
        hashMap.put("messageId", this.messageId.getValue());
        ReactionCount reactionCount = this.reactionCount;
        if (reactionCount != null) {
            hashMap.put("reactionCount", reactionCount.getValue());
        }
        hashMap.put("reactionId", this.reactionId.getValue());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            hashMap.put("senderId", senderId.getValue());
        }
        ViewUtils source = this.source;
        if (source != null) {
            // source is read through value(), unlike the other fields, which use getValue().
            hashMap.put("source", source.value());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionRemoved)) {
            return false;
        }
        ChatReactionRemoved other = (ChatReactionRemoved) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionCount, other.reactionCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, other.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channelUrl = this.channelUrl;
        // The required messageId and reactionId are hashed directly, and the nullable fields add
        // 0. With all four optional fields null, the result is messageId.hashCode() * 31^4 +
        // reactionId.hashCode() * 31^2, wrapped to int.
        int hashCode = (((channelUrl == null ? 0 : channelUrl.hashCode()) * 31) + this.messageId.hashCode()) * 31;
        ReactionCount reactionCount = this.reactionCount;
        int hashCode2 = (((hashCode + (reactionCount == null ? 0 : reactionCount.hashCode())) * 31) + this.reactionId.hashCode()) * 31;
        SenderId senderId = this.senderId;
        hashCode2 += senderId != null ? senderId.hashCode() : 0;
        ViewUtils source = this.source;
        return (hashCode2 * 31) + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is included, and null ones print as "null", so the text shows which optional
        // attributes were absent.
        return "ChatReactionRemoved(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _reactionCount=" + this.reactionCount + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
    }
}
