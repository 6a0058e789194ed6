/*
 * Feed-channel handler that also serves as an internal channel handler by forwarding each internal
 * callback to an optional delegate. Every forwarding method first checks its arguments for null
 * and then calls the delegate only if one was given. Without a delegate the event is dropped
 * silently. Two extra feed callbacks are empty hooks that validate their arguments and leave the
 * behaviour to subclasses.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.poll.PollVoteEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalFeedChannelHandler extends FeedChannelHandler implements BaseInternalChannelHandler {
    /**
     * May be null; each forwarding method reads it into a local variable before the null check and
     * the call.
     */
    private final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler baseInternalChannelHandler) {
        this.internalChannelHandler = baseInternalChannelHandler;
    }

    @Override
    public void onMessageOffsetTimestampChanged(BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageOffsetTimestampChanged(baseChannel);
        }
    }

    @Override
    public void onLocalMessageUpserted(MessageUpsertResult messageUpsertResult) {
        Intrinsics.checkNotNullParameter(messageUpsertResult, "upsertResult");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageUpserted(messageUpsertResult);
        }
    }

    @Override
    public void onLocalMessageCancelled(BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseMessage, "canceledMessage");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageCancelled(baseMessage);
        }
    }

    @Override
    public void onMessageUpdateAckReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(baseMessage, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageUpdateAckReceived(baseChannel, baseMessage);
        }
    }

    @Override
    public void onPollVoteAckReceived(GroupChannel groupChannel, PollVoteEvent pollVoteEvent) {
        Intrinsics.checkNotNullParameter(groupChannel, "channel");
        Intrinsics.checkNotNullParameter(pollVoteEvent, "event");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onPollVoteAckReceived(groupChannel, pollVoteEvent);
        }
    }

    @Override
    public void onFeedbackUpdated(BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseMessage, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onFeedbackUpdated(baseMessage);
        }
    }

    /**
     * No-op apart from the argument check; a subclass must override it to react to changes in the
     * last-read value.
     */
    public void onMyLastReadUpdated(BaseChannel baseChannel, long lastRead) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Checks that both arguments are non-null and then does nothing; an empty list is accepted.
     */
    public void onNotificationMessageStatusUpdated(BaseChannel baseChannel, List<? extends BaseMessage> messages) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(messages, "messages");
    }
}
