/*
 * Keeps a feed channel's cached notification messages in step with read-state changes.
 * Construction registers, besides the base handlers, a feed-channel handler under an id unique to
 * this instance, and unregisterEventHandler removes it by that id. When the user's last-read
 * timestamp moves, each cached message created before it that is not READ is cloned, marked READ,
 * written back to the cache and reported to the handler. Status-update events replace matching
 * cached messages, and offset timestamp changes are passed to the base. A foreground,
 * network-connected or refresh command that arrives without WebSocket use makes the collection
 * re-check changes through checkChanges.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

/**
 * NotificationCollection class is implementation of [BaseMessageCollection] for feedChannel.
 */
class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    reverse: Boolean,
    statCollector: StatCollector?
) : BaseMessageCollection<FeedChannel>(
    context = context,
    channelManager = channelManager,
    messageManager = messageManager,
    esHandler = withEventDispatcher,
    collectionCreator = userId,
    channel = channel,
    params = params, // the base orders its cache by params.reverse
    startingPoint = startingPoint,
    prefetchMessagesOnReconnect = false,
    statCollector = statCollector
) {
    /** @suppress */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    /**
     * The handler id property is declared above this block, so it is already set when the
     * overridden registerEventHandler reads it; placing the declaration below init would leave it
     * null at that point.
     */
    init {
        // Sets event handler to handle local and push events.
        registerEventHandler()
    }

    /** @suppress */
    val feedChannel: FeedChannel
        get() {
            return _channel
        }

    /**
     * Gets [NotificationCollectionHandler] associated to this [BaseMessageCollection].
     */
    var notificationCollectionHandler: NotificationCollectionHandler?
        get() {
            // The safe cast yields null when the stored base handler is not a
            // NotificationCollectionHandler.
            return _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        }
        set(notificationCollectionHandler) {
            // Only a non-null handler is refused after disposal, so a handler can still be cleared
            // with null.
            if (notificationCollectionHandler != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }

            _baseChannelMessageCollectionHandler = notificationCollectionHandler
        }

    override fun registerEventHandler() {
        super.registerEventHandler()

        // The id embeds System.identityHashCode(this), so each collection gets its own
        // subscription and unsubscribes only its own handler.
        channelManager.subscribeInternal(notificationCollectionGroupChannelHandlerId, object : InternalFeedChannelHandler(
            object : BaseInternalChannelHandler {
                override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                }

                override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                }

                override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
                }

                override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
                }

                override fun onFeedbackUpdated(message: BaseMessage) {
                }

                // Of the local events, only the offset timestamp change is forwarded; the others
                // are empty on purpose.
                override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                    handleMessageOffsetTimestampChanged(channel)
                }
            }
        ) {
            // Received messages are not handled by this collection.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            }

            // Events for other channels are dropped by the URL check.
            override fun onMyLastReadUpdated(channel: BaseChannel, ts: Long) {
                if (isCurrentChannel(channel.url)) {
                    updateAllNotificationMessageStatusBefore(ts)
                }
            }

            override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                if (isCurrentChannel(channel.url)) {
                    updateAllNotificationMessageStatus(messages)
                }
            }
        })
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    /**
     * The comparison is strict: with ts=1000, an unread message created at 900 becomes READ, while
     * one created at 1000 is left as is.
     */
    private fun updateAllNotificationMessageStatusBefore(ts: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$ts)")

        // Every message in cachedMessages with createdAt below ts is considered, whatever order
        // the cache iterates in.
        val modifiedMessages = cachedMessages
            .filter { it.createdAt < ts }
            .mapNotNull { message ->
                if (message.notificationMessageStatus != NotificationMessageStatus.READ) {
                    // Only the clone is changed, and the cache entry is replaced through
                    // updateAllIfExist below; a null clone drops that message from the update.
                    BaseMessage.clone(message)?.apply { notificationMessageStatus = NotificationMessageStatus.READ }
                } else {
                    null
                }
            }

        // No event is sent when nothing changed, for example when every older message is already
        // READ.
        if (modifiedMessages.isNotEmpty()) {
            cachedMessages.updateAllIfExist(modifiedMessages)
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, modifiedMessages)
        }
    }

    private fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")

        // takeIf keeps a message only when updateIfExist returns true, so messages not in the
        // cache are neither stored nor reported.
        val modifiedMessages = messages.mapNotNull { message -> message.takeIf(cachedMessages::updateIfExist) }
        if (modifiedMessages.isNotEmpty()) {
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, modifiedMessages)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(SendbirdException::class)
    override fun refreshChannelByApi(): FeedChannel {
        // The channel is looked up by type FEED and this channel's URL, and any SendbirdException
        // reaches the caller.
        return channelManager.refreshChannel(ChannelType.FEED, feedChannel.url)
    }

    internal fun refresh() {
        checkChanges()
    }

    /**
     * The base handling runs first. Each of the three commands then triggers refresh only when the
     * WebSocket is not in use.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        if (command is EnterForegroundCommand) {
            // If WS is not usable, then refresh by HTTP after enter foreground.
            if (!command.isUsingWebSocket) refresh()
        } else if (command is NetworkConnectedCommand) {
            if (!command.isUsingWebSocket) refresh()
        } else if (command is RefreshNotificationCollectionCommand) {
            if (!command.isUsingWebSocket) refresh()
        }
    }
}
