/*
 * Shared base for messages that carry files, with no state of its own. Every construction path
 * goes straight to BaseMessage. A message can be built locally from a channel, request id,
 * creation time, sender and sending status, optionally with the original message it was copied
 * from, or it can be parsed from a JSON object. The public overloads that take a
 * DefaultConstructorMarker forward to the private constructors, and MultipleFilesMessage calls
 * them with a null marker. Subclasses must supply copy$sendbird_release.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract public class BaseFileMessage extends BaseMessage {

    private BaseFileMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
                              String requestId,
                              long createdAt,
                              Sender sender,
                              SendingStatus sendingStatus) {
        // BaseMessage stores all of these values, including the sending status; this class only
        // forwards them.
        super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus);
    }

    // Constructor that contains original message reference
    private BaseFileMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
                              String requestId,
                              long createdAt,
                              Sender sender,
                              SendingStatus sendingStatus,
                              BaseMessage originalMessage) {
        super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus, originalMessage);
    }

    /**
     * BaseMessage parses the common fields here; file-specific fields such as the files list are
     * read by the subclass constructor after this returns.
     */
    private BaseFileMessage(SendbirdContext context, ChannelManager channelManager, JsonObject messageObj) {
        super(context, channelManager, messageObj);
    }

    // The overloads taking a DefaultConstructorMarker expose the private constructors to subclasses.
    public BaseFileMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
                           String requestId,
                           long createdAt,
                           Sender sender,
                           SendingStatus sendingStatus,
                           BaseMessage originalMessage,
                           DefaultConstructorMarker marker) {
        this(context, channelManager, channel, requestId, createdAt, sender, sendingStatus, originalMessage);
    }

    public BaseFileMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
                           String requestId,
                           long createdAt,
                           Sender sender,
                           SendingStatus sendingStatus,
                           DefaultConstructorMarker marker) {
        this(context, channelManager, channel, requestId, createdAt, sender, sendingStatus);
    }

    public BaseFileMessage(SendbirdContext context, ChannelManager channelManager, JsonObject messageObj,
                           DefaultConstructorMarker marker) {
        // The marker is never read, so passing null is enough to select this overload.
        this(context, channelManager, messageObj);
    }

    /**
     * Each subclass returns its own type; MultipleFilesMessage builds the copy by serializing
     * itself, parsing that JSON back and then carrying over its extras.
     */
    public abstract BaseFileMessage copy$sendbird_release();
}
