package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.message.BaseMessage

/** Receives the changes of a feed channel's NotificationCollection: its notifications and the channel itself. */
@JvmSuppressWildcards // message lists as BaseMessageCollectionHandler's (List<BaseMessage>) for Java implementers
interface NotificationCollectionHandler : BaseMessageCollectionHandler<FeedChannel, FeedChannelContext, NotificationContext> {
    override fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    override fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    override fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    override fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)
    override fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
    override fun onHugeGapDetected()
}
