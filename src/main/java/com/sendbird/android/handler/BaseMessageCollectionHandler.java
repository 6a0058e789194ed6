/*
 * Callback contract for a message collection, typed so that channel, channel-context and
 * message-context arguments all belong to one channel kind. Channel events carry a channel
 * context. Message events carry a message context, the channel and the list of affected messages.
 * onHugeGapDetected takes no arguments at all.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.collection.BaseChannelContext;
import com.sendbird.android.collection.BaseMessageContext;
import com.sendbird.android.message.BaseMessage;

import java.util.List;

public interface BaseMessageCollectionHandler<C extends BaseChannel, CC extends BaseChannelContext, MC extends BaseMessageContext> {

    public void onChannelDeleted(CC context, String channelUrl);

    public abstract void onChannelUpdated(CC context, C channel);

    public abstract void onHugeGapDetected();

    public abstract void onMessagesAdded(MC context, C channel, List<BaseMessage> messages);

    public abstract void onMessagesDeleted(MC context, C channel, List<BaseMessage> messages);

    public abstract void onMessagesUpdated(MC context, C channel, List<BaseMessage> messages);
}
