// The SDK core's feed-channel members that the stand-in core (stubs/com/sendbird/android/internal/**) lacks:
// ChannelManager's read-state fan-out to the SDK's feed handlers and SendbirdChatMain's notification
// collection factory.
package com.sendbird.android.channel

import com.sendbird.android.collection.NotificationCollection
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.message.InMemoryMessageManager
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams

/** Tells the SDK's feed handlers (notification collections) that the user's read time of [channel] moved to [ts]. */
internal fun ChannelManager.handleMyLastReadUpdated(channel: FeedChannel, ts: Long) =
    broadcastInternal { (it as? InternalFeedChannelHandler)?.onMyLastReadUpdated(channel, ts) }

/** Tells the SDK's feed handlers that [messages] of [channel] changed their read state. */
internal fun ChannelManager.handleNotificationMessageStatusUpdated(channel: FeedChannel, messages: List<BaseMessage>) =
    broadcastInternal { (it as? InternalFeedChannelHandler)?.onNotificationMessageStatusUpdated(channel, messages) }

/** The command dispatcher notification collections subscribe to (the stand-in core dispatches no commands). */
private val notificationEventDispatcher = EventDispatcher()

/** Creates a notification collection of [feedChannel] in this init, set up with [handler]. */
@Suppress("UNUSED_PARAMETER")
internal fun SendbirdChatMain.createNotificationCollection(
    feedChannel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    handler: NotificationCollectionHandler?,
    hasNoParams: Boolean,
): NotificationCollection = NotificationCollection(
    context, channelManager, InMemoryMessageManager(), { block -> block(notificationEventDispatcher) },
    context.currentUser?.userId ?: "", feedChannel, params, startingPoint, params.reverse, statCollector,
).also { it.notificationCollectionHandler = handler }
