// Stand-in for the chat SDK's internal ChannelManager (SDK core not in the tree): the channel cache,
// the request queue and the fan-out to the app's channel handlers; only the members the in-tree SDK
// parts use.
package com.sendbird.android.internal.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.RequestQueue

class ChannelManager(val context: SendbirdContext) {
    val requestQueue: RequestQueue get() = context.requestQueue

    @get:JvmName("getChannelCacheManager\$sendbird_release")
    val channelCacheManager = ChannelCacheManager()

    /** Calls [block] for every channel handler the app registered, on the main thread. */
    fun broadcast(block: (BaseChannelHandler) -> Unit) {
        val handlers = StandInStore.channelHandlersSnapshot()
        StandInStore.postEvent { handlers.forEach(block) }
    }

    private val internalHandlers = LinkedHashMap<String, BaseChannelHandler>()

    /** Registers a handler of the SDK's own parts (collections) under [id]. */
    fun subscribeInternal(id: String, handler: BaseChannelHandler) {
        synchronized(internalHandlers) { internalHandlers[id] = handler }
    }

    /** Removes the handler registered under [id] ([isInternal]: an SDK part's, else the app's). */
    fun unsubscribe(isInternal: Boolean, id: String) {
        if (isInternal) synchronized(internalHandlers) { internalHandlers.remove(id) }
        else synchronized(StandInStore.channelHandlers) { StandInStore.channelHandlers.remove(id) }
    }

    /** Calls [block] for every handler of the SDK's own parts, on the main thread. */
    fun broadcastInternal(block: (BaseChannelHandler) -> Unit) {
        val handlers = synchronized(internalHandlers) { internalHandlers.values.toList() }
        StandInStore.post { handlers.forEach(block) }
    }

    /**
     * Finds a channel of [channelType] by url off the calling thread and hands it (or the error) to
     * [handler]: the cached copy when [allowCache] and it is not dirty, else the chat service's.
     */
    fun <T : BaseChannel> getChannel(
        channelType: ChannelType,
        isInternal: Boolean,
        channelUrl: String,
        allowCache: Boolean,
        handler: (T?, SendbirdException?) -> Unit,
    ) {
        Thread({
            val result: Pair<T?, SendbirdException?> = try {
                getChannelBlocking<T>(channelType, isInternal, channelUrl, allowCache) to null
            } catch (e: SendbirdException) {
                null to e
            }
            handler(result.first, result.second)
        }, "cm-gc").start()
    }

    /** As [getChannel], on the calling thread. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Throws(SendbirdException::class)
    fun <T : BaseChannel> getChannelBlocking(channelType: ChannelType, isInternal: Boolean, channelUrl: String, allowCache: Boolean): T {
        if (channelUrl.isEmpty()) throw SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
        val cached = channelCacheManager.getChannelFromCache(channelUrl)
        if (allowCache && cached != null && cached.channelType == channelType && !cached.isDirty) return cached as T
        StandInStore.requireSession()?.let { throw it }
        val live: BaseChannel = when (channelType) {
            ChannelType.FEED -> StandInStore.findFeedChannel(channelUrl)
            else -> synchronized(StandInStore.channels) { StandInStore.channels[channelUrl] }
        } ?: throw SendbirdException("Channel not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND)
        live.isDirty = false
        return (if (cached == null || cached.channelType == channelType) channelCacheManager.upsertChannel(live) else live) as T
    }

    /** The channel as the chat service has it now (for a collection's refresh). */
    @Throws(SendbirdException::class)
    fun <T : BaseChannel> refreshChannel(channelType: ChannelType, channelUrl: String): T =
        getChannelBlocking(channelType, true, channelUrl, false)

    /** Records a notification stat ([eventType]: impression or custom) for each message; false when none was recorded. */
    fun appendNotificationStat(eventType: String, messages: List<BaseMessage>, topic: String? = null): Boolean {
        if (messages.isEmpty()) return false
        val main = SendbirdChat.sendbirdChatMain
        return messages.map { m ->
            main.appendStat("noti:stats", mapOf(
                "action" to eventType, "channel_url" to m.channelUrl, "message_id" to m.messageId,
                "message_ts" to m.createdAt, "source" to "notification", "topic" to topic,
            ))
        }.all { it }
    }
}
