/*
 * Immutable payload for a failed chat reaction that toMap flattens into a string-keyed map of the
 * event name plus each wrapper's getValue(). messageId and reactionId are required and are checked
 * at construction. The other five fields may be null; a null field is left out of the map and
 * counts as 0 in hashCode. equals and hashCode both cover all seven fields, so two payloads are
 * equal only when every wrapper matches.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionFailed implements EventPayload {
    private final app.ChannelUrl channelInfo;

    private final app.ErrorCode errorCode;

    private final app.ErrorMessage errorMessage;

    private final app.MessageId messageId;

    private final shared.ReactionId reactionId;

    private final app.Selection selection;

    private final app.Source source;

    public ChatReactionFailed(app.ChannelUrl channelInfo, app.ErrorCode errorCode, app.ErrorMessage errorMessage, app.MessageId messageId, shared.ReactionId reactionId, app.Selection selection, app.Source source) {
        // A null messageId or reactionId throws here, at construction, which lets toMap, hashCode
        // and equals call methods on those two fields without guards.
        Intrinsics.checkNotNull(messageId, "_messageId");
        Intrinsics.checkNotNull(reactionId, "_reactionId");
        this.channelInfo = channelInfo;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        // Each call builds a fresh HashMap, so callers get their own map, and the order of its
        // keys is not defined.
        Map<String, Object> map = new HashMap();
        // eventName is written first and is always the literal ChatReactionFailed.
        map.put("eventName", "ChatReactionFailed");
        app.ChannelUrl channelInfo = this.channelInfo;
        if (channelInfo != null) {
            // The whole app.ChannelUrl is not stored under this key, only its URL.
            map.put("channelUrl", channelInfo.getValue());
        }


        // An absent optional field adds no key at all rather than a null value, so consumers must
        // read a missing key as unset.
        app.ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getValue());
        }


        app.ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }


        // Both required fields are written on every call.
        map.put("messageId", this.messageId.getValue());
        map.put("reactionId", this.reactionId.getValue());
        app.Selection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.getValue());
        }


        app.Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }


        return map;
    }

    public String toString() {
        // The labels carry leading underscores and _channelUrl prints the whole app.ChannelUrl, so
        // this output does not match the toMap keys.
        return "ChatReactionFailed(_channelUrl=" + this.channelInfo + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }

    public int hashCode() {
        app.ChannelUrl channelInfo = this.channelInfo;
        int channelHash = channelInfo == null ? 0 : channelInfo.hashCode();
        app.ErrorCode errorCode = this.errorCode;
        int errorCodeHash = errorCode == null ? 0 : errorCode.hashCode();
        app.ErrorMessage errorMessage = this.errorMessage;
        int errorMessageHash = errorMessage == null ? 0 : errorMessage.hashCode();
        int messageIdHash = this.messageId.hashCode();
        int reactionIdHash = this.reactionId.hashCode();
        app.Selection selection = this.selection;
        int selectionHash = selection == null ? 0 : selection.hashCode();
        app.Source source = this.source;
        // Folds the seven field hashes with 31 in declaration order, with overflow wrapping.
        // Example: if only messageId (hash m) and reactionId (hash r) are non-null, the result is
        // (31·m + r)·961.
        return (((((channelHash * 31 + errorCodeHash) * 31 + errorMessageHash) * 31 + messageIdHash) * 31 + reactionIdHash) * 31 + selectionHash) * 31
                + (source != null ? source.hashCode() : 0);
    }

    /**
     * Compares fields in the same order as hashCode and returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal, so payloads missing the same optional fields
     * can still be equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChatReactionFailed)) {
                return false;
            } else {
                ChatReactionFailed other = (ChatReactionFailed) obj;
                if (!Intrinsics.areEqual(this.channelInfo, other.channelInfo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.reactionId, other.reactionId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selection, other.selection)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.source, other.source);
                }
            }
        } else {
            return true;
        }
    }
}
