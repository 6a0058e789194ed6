// Stand-in for the chat SDK's public MessageCollection (not in the tree), built on the first commit's
// BaseMessageCollection; replaces stubs/com/sendbird/android/collection/MessageCollection.kt when the
// collection parts move into the build. Loads come from the in-memory chat service through
// InMemoryMessageManager; its channel changes reach the collection as message/channel events.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.InMemoryMessageManager
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams

/** Messages of one group channel around a starting point, paged both ways and kept live while open. */
class MessageCollection private constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: GroupChannel,
    params: MessageListParams,
    startingPoint: Long,
) : BaseMessageCollection<GroupChannel>(
    context, channelManager, InMemoryMessageManager(), { block -> block(eventDispatcher) },
    context.currentUser?.userId ?: "", channel, params, startingPoint, false, null,
) {
    internal constructor(params: MessageCollectionCreateParams) : this(
        SendbirdChat.sendbirdChatMain.context, SendbirdChat.sendbirdChatMain.channelManager,
        params.channel, params.messageListParams, params.startingPoint,
    ) {
        setMessageCollectionHandler(params.messageCollectionHandler)
    }

    /** The chat service's change events for this channel: a stored message is added, a change is reported. */
    private val listener: (GroupChannel, String) -> Unit = { ch, reason ->
        if (ch.url == channel.url) when (reason) {
            "EVENT_MESSAGE_SENT" -> ch.lastMessage?.let { m ->
                val source = if (m.sender?.userId == context.currentUser?.userId) CollectionEventSource.EVENT_MESSAGE_SENT
                else CollectionEventSource.EVENT_MESSAGE_RECEIVED
                onMessageAdded(source, ch, m)
            }
            "EVENT_CHANNEL_CHANGED" -> onChannelUpdated(CollectionEventSource.EVENT_CHANNEL_CHANGED, EventDetail.None, ch)
        }
    }

    init {
        synchronized(StandInStore.listeners) { StandInStore.listeners.add(listener) }
    }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        if (handler != null && isDisposed) return
        _baseChannelMessageCollectionHandler = handler
    }

    @Throws(SendbirdException::class)
    override fun refreshChannelByApi(): GroupChannel {
        StandInStore.requireSession()?.let { throw it }
        return GroupChannel.find(channel.url)
            ?: throw SendbirdException("Channel not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND)
    }

    override fun cleanUp(disposed: Boolean) {
        synchronized(StandInStore.listeners) { StandInStore.listeners.remove(listener) }
        super.cleanUp(disposed)
    }

    private companion object {
        /** The SDK's command dispatcher the collections subscribe to (the stand-in core dispatches no commands). */
        val eventDispatcher = EventDispatcher()
    }
}
