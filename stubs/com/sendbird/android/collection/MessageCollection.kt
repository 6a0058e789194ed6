// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageCollectionCreateParams

/** Messages of one channel around a starting point, paged both ways and kept live while open. */
class MessageCollection internal constructor(params: MessageCollectionCreateParams) {
    val channel: GroupChannel = params.channel
    val startingPoint: Long = params.startingPoint
    private val listParams = params.messageListParams
    private var handler: MessageCollectionHandler? = params.messageCollectionHandler
    @Volatile private var disposed = false
    @Volatile private var oldest = Long.MAX_VALUE
    @Volatile private var newest = Long.MIN_VALUE
    var hasPrevious: Boolean = true
        private set
    var hasNext: Boolean = true
        private set

    private val listener: (GroupChannel, String) -> Unit = { ch, reason -> if (ch.url == channel.url) onChange(reason) }

    init { synchronized(StandInStore.listeners) { StandInStore.listeners.add(listener) } }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) { this.handler = handler }

    private fun typeOk(m: BaseMessage): Boolean = when (listParams.messageTypeFilter) {
        MessageTypeFilter.ALL -> true
        MessageTypeFilter.USER -> m is UserMessage
        MessageTypeFilter.FILE -> m is FileMessage
        MessageTypeFilter.ADMIN -> m is AdminMessage
    } && (listParams.customTypes?.let { m.customType in it } ?: true)

    private fun all(): List<BaseMessage> = channel.messagesSnapshot().filter { typeOk(it) }.sortedBy { it.createdAt }

    private fun ordered(list: List<BaseMessage>) = if (listParams.isReverse) list.reversed() else list

    private fun track(list: List<BaseMessage>) {
        list.forEach { oldest = minOf(oldest, it.createdAt); newest = maxOf(newest, it.createdAt) }
    }

    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        val err = StandInStore.requireConnected()
        val msgs = all()
        val before = msgs.filter { if (listParams.isInclusive) it.createdAt <= startingPoint else it.createdAt < startingPoint }
        val after = msgs.filter { it.createdAt > startingPoint }
        val prev = before.takeLast(listParams.previousResultSize)
        val next = after.take(listParams.nextResultSize)
        hasPrevious = before.size > prev.size
        hasNext = after.size > next.size
        val result = prev + next
        if (result.isEmpty()) { oldest = minOf(oldest, startingPoint); newest = maxOf(newest, minOf(startingPoint, Long.MAX_VALUE - 1)) } else track(result)
        StandInStore.post {
            handler?.onCacheResult(emptyList(), null)
            if (err != null) handler?.onApiResult(null, err) else handler?.onApiResult(ordered(result), null)
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        val err = StandInStore.requireConnected()
        if (err != null || disposed) { StandInStore.post { handler?.onResult(if (err != null) null else emptyList(), err) }; return }
        val before = all().filter { it.createdAt < oldest }
        val page = before.takeLast(listParams.previousResultSize)
        hasPrevious = before.size > page.size
        track(page)
        StandInStore.post { handler?.onResult(ordered(page), null) }
    }

    fun loadNext(handler: BaseMessagesHandler?) {
        val err = StandInStore.requireConnected()
        if (err != null || disposed) { StandInStore.post { handler?.onResult(if (err != null) null else emptyList(), err) }; return }
        val after = all().filter { it.createdAt > newest }
        val page = after.take(listParams.nextResultSize)
        hasNext = after.size > page.size
        track(page)
        StandInStore.post { handler?.onResult(ordered(page), null) }
    }

    private fun onChange(reason: String) {
        val h = handler
        if (disposed || h == null) return
        if (reason == "EVENT_MESSAGE_SENT" && !hasNext) {
            val added = all().filter { it.createdAt > newest }
            if (added.isNotEmpty()) {
                track(added)
                StandInStore.post { h.onMessagesAdded(MessageContext(CollectionEventSource.EVENT_MESSAGE_SENT, SendingStatus.SUCCEEDED), channel, added) }
            }
        } else if (reason == "EVENT_CHANNEL_CHANGED") {
            StandInStore.post { h.onChannelUpdated(GroupChannelContext(CollectionEventSource.EVENT_CHANNEL_CHANGED), channel) }
        }
    }

    fun dispose() {
        disposed = true
        handler = null
        synchronized(StandInStore.listeners) { StandInStore.listeners.remove(listener) }
    }
}
