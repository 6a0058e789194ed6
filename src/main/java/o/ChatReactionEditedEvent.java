/*
 * Analytics event for a changed chat reaction. It holds six wrapped values (channel, message, new
 * and previous reaction, sender, source) and turns them into a property map for tracking. It also
 * gives value equality over all six. getProperties unwraps each field with getValue, while equals
 * and hashCode work on the wrapper objects themselves.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event payload named "ChatReactionEdited". Only messageId is required, and all other fields may
 * be null.
 */
public final class ChatReactionEditedEvent implements app.AnalyticsEvent {
    private final app.ChannelUrl channelUrl;
    private final app.MessageId messageId;
    private final tracking.NewReactionId newReactionId;
    private final tracking.PrevReactionId previousReactionId;
    private final app.SenderId senderId;
    private final app.Source source;

    /**
     * Only messageId is null-checked, so every other argument may be null.
     */
    public ChatReactionEditedEvent(app.ChannelUrl _channelUrl, app.MessageId _messageId, tracking.NewReactionId _newReactionId, tracking.PrevReactionId _previousReactionId, app.SenderId _senderId, app.Source _source) {
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        this.channelUrl = _channelUrl;
        this.messageId = _messageId;
        this.newReactionId = _newReactionId;
        this.previousReactionId = _previousReactionId;
        this.senderId = _senderId;
        this.source = _source;
    }

    /**
     * "eventName" and "messageId" are always present. Any other field that is null is left out of
     * the map.
     */
    public Map<String, Object> getProperties() {
        // A HashMap keeps no key order, so readers of this map must look keys up by name rather
        // than by position.
        Map result = new HashMap();
        result.put("eventName", "ChatReactionEdited");
        if (this.channelUrl != null) {
            result.put("channelUrl", this.channelUrl.getValue());
        }
        // messageId is unwrapped without a null check, because the constructor has already
        // rejected a null messageId.
        result.put("messageId", this.messageId.getValue());
        if (this.newReactionId != null) {
            result.put("newReactionId", this.newReactionId.getValue());
        }
        if (this.previousReactionId != null) {
            result.put("previousReactionId", this.previousReactionId.getValue());
        }
        if (this.senderId != null) {
            result.put("senderId", this.senderId.getValue());
        }
        if (this.source != null) {
            result.put("source", this.source.getValue());
        }
        return result;
    }

    /**
     * Every field is compared with Intrinsics.areEqual, which treats two nulls as equal. Two
     * events that lack the same optional fields can therefore still be equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatReactionEditedEvent)) {
            return false;
        }
        ChatReactionEditedEvent that = (ChatReactionEditedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newReactionId, that.newReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousReactionId, that.previousReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, that.senderId)) {
            return false;
        }
        // Once the first five fields match, the source comparison alone decides the result.
        if (Intrinsics.areEqual(this.source, that.source)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0. hashCode
     * is reused as scratch for each optional field. With only messageId set, hashing to m, the
     * result is m*31^4 = m*923521, with int overflow wrapping.
     */
    public int hashCode() {
        int hashCode;
        // i stays 0 when source is null, so a missing source adds nothing to the final sum.
        int i = 0;
        if (this.channelUrl == null) {
            hashCode = 0;
        } else {
            hashCode = this.channelUrl.hashCode();
        }
        // channelUrl, messageId and newReactionId are folded in one expression. The result is
        // already multiplied by 31, ready for previousReactionId to be added.
        int hashCode2 = ((((hashCode * 31) + this.messageId.hashCode()) * 31) + (this.newReactionId == null ? 0 : this.newReactionId.hashCode())) * 31;
        if (this.previousReactionId == null) {
            hashCode = 0;
        } else {
            hashCode = this.previousReactionId.hashCode();
        }
        hashCode2 = (hashCode2 + hashCode) * 31;
        if (this.senderId == null) {
            hashCode = 0;
        } else {
            hashCode = this.senderId.hashCode();
        }
        hashCode2 = (hashCode2 + hashCode) * 31;
        if (this.source != null) {
            i = this.source.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Each field is labelled with its constructor parameter name, after the event name rather than
     * the class name. For example, an event with no channel prints
     * ChatReactionEdited(_channelUrl=null, ...).
     */
    public String toString() {
        return "ChatReactionEdited(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _newReactionId=" + this.newReactionId + ", _previousReactionId=" + this.previousReactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
    }
}
