// Stand-in for the chat SDK's internal ChannelCacheManager (SDK core not in the tree): the client's
// channel and message cache as real maps, filled from the server's JSON replies; only the members the
// in-tree SDK parts use.
package com.sendbird.android.internal.caching

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** The cache's channel store: the cached channels by url. */
class ChannelDataSourceImpl {
    val channelCache: MutableMap<String, BaseChannel> = ConcurrentHashMap()
}

class ChannelCacheManager {
    val channelDataSource = ChannelDataSourceImpl()
    private val channels get() = channelDataSource.channelCache
    private val messages = ConcurrentHashMap<String, MutableMap<Long, BaseMessage>>()
    /** Messages not sent yet (pending or failed) by channel url, then by request id. */
    private val localMessages = ConcurrentHashMap<String, MutableMap<String, BaseMessage>>()

    @Volatile var isReducingDbSize: Boolean = false
        internal set

    /** Builds the channel a server reply describes (the live in-memory one when the service has it). */
    fun createChannel(type: ChannelType, json: JsonObject, isDirty: Boolean, upsert: Boolean): BaseChannel? {
        if (type == ChannelType.OPEN) return null
        val url = json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        val channel: BaseChannel = if (type == ChannelType.FEED) {
            // Feed channels are built by the SDK's feed part; the service hands back the one it holds.
            StandInStore.findFeedChannel(url) ?: return null
        } else synchronized(StandInStore.channels) { StandInStore.channels[url] }
            ?: GroupChannel.fromJson(JSONObject(json.toString()))
        channel.isDirty = isDirty
        if (upsert) upsertChannel(channel)
        return channel
    }

    fun createChannels(type: ChannelType, jsons: List<JsonObject>, isDirty: Boolean, upsert: Boolean): List<BaseChannel> =
        jsons.mapNotNull { createChannel(type, it, isDirty, upsert) }

    fun getChannelFromCache(channelUrl: String): BaseChannel? = channels[channelUrl]

    fun getCachedChannels(): List<BaseChannel> = channels.values.toList()

    /** Puts the channel in the cache; with [updatingOnlyIfExists] a channel not cached yet is left out. */
    @JvmOverloads
    fun upsertChannel(updatingChannel: BaseChannel, updatingOnlyIfExists: Boolean = false): BaseChannel {
        if (updatingOnlyIfExists && !channels.containsKey(updatingChannel.url)) return updatingChannel
        channels[updatingChannel.url] = updatingChannel
        return updatingChannel
    }

    fun upsertChannels(channels: List<BaseChannel>): List<BaseChannel> = channels.map { upsertChannel(it) }

    fun deleteChannels(channelUrls: List<String>) {
        channelUrls.forEach { channels.remove(it); messages.remove(it); localMessages.remove(it) }
    }

    fun deleteChannel(channelUrl: String, isPublic: Boolean) {
        deleteChannels(listOf(channelUrl))
    }

    fun updateMessageChunk(channel: GroupChannel, chunk: MessageChunk?): Boolean {
        val updated = channel.updateMessageChunk(chunk)
        if (updated) upsertChannel(channel)
        return updated
    }

    /** Stores the messages under their channel and returns them. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<BaseMessage> {
        val map = this.messages.getOrPut(channel.url) { ConcurrentHashMap() }
        val local = localMessages.getOrPut(channel.url) { ConcurrentHashMap() }
        messages.forEach {
            if (it.sendingStatus == SendingStatus.SUCCEEDED && it.messageId > 0L) {
                map[it.messageId] = it
                local.remove(it.requestId)
            } else if (it.requestId.isNotEmpty()) {
                local[it.requestId] = it
            }
        }
        return messages
    }

    /** Puts the updated polls into the cached messages of the channel that carry them. */
    fun updateMessagesWithPolls(channelUrl: String, polls: List<com.sendbird.android.poll.Poll>) {
        val map = messages[channelUrl] ?: return
        val byId = polls.associateBy { it.id }
        map.values.forEach { m -> m.poll?.let { p -> byId[p.id]?.let { m.poll = it } } }
    }

    fun deleteMessagesByIds(channelUrl: String, messageIds: List<Long>) {
        val map = messages[channelUrl] ?: return
        messageIds.forEach { map.remove(it) }
    }

    fun loadMessage(channelUrl: String, messageId: Long): BaseMessage? = messages[channelUrl]?.get(messageId)

    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> =
        localMessages[channel.url]?.values?.filter { it.sendingStatus == SendingStatus.PENDING }?.sortedBy { it.createdAt } ?: emptyList()

    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> =
        localMessages[channel.url]?.values?.filter { it.sendingStatus == SendingStatus.FAILED }?.sortedBy { it.createdAt } ?: emptyList()

    /** Removes the given failed messages of [channel]; returns the request ids removed. */
    fun deleteFailedMessages(channel: BaseChannel, failedMessages: List<BaseMessage>): List<String> {
        val local = localMessages[channel.url] ?: return emptyList()
        return failedMessages.filter { it.sendingStatus == SendingStatus.FAILED }
            .mapNotNull { m -> local.remove(m.requestId)?.let { m.requestId } }
    }

    /** Removes every failed message of [channel]; returns the request ids removed. */
    fun deleteAllFailedMessages(channel: BaseChannel): List<String> =
        deleteFailedMessages(channel, loadFailedMessages(channel))

    fun getCachedMessages(channelUrl: String): List<BaseMessage> =
        messages[channelUrl]?.values?.sortedBy { it.createdAt } ?: emptyList()

    fun updateMessageCollectionLastAccessedAt(channelUrl: String) {
        channels[channelUrl]?.let { it.lastAccessedAt = System.currentTimeMillis() }
    }

    fun clear() {
        channels.clear(); messages.clear(); localMessages.clear()
    }
}
