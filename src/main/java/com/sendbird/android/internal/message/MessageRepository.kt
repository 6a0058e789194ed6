package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.GapCheckResult
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams

/**
 * Where a message collection gets its pages: the local cache (when local caching is on and the
 * synced chunk of the channel covers the range) or the server through [messageManager]. Pages
 * from the server are stored in the cache and widen the channel's synced chunk.
 */
internal class MessageRepository(
    private val context: SendbirdContext,
    private val channel: BaseChannel,
    private val params: MessageListParams,
    private val channelManager: ChannelManager,
    private val messageManager: MessageManager,
) {
    @Volatile
    private var disposed = false

    private val useCache: Boolean get() = context.useLocalCache && !disposed

    private val chunk: MessageChunk? get() = (channel as? GroupChannel)?.messageChunk

    private fun matches(m: BaseMessage): Boolean =
        m.sendingStatus == SendingStatus.SUCCEEDED && (params.customTypes?.let { m.customType in it } ?: true)

    private fun cached(): List<BaseMessage> =
        if (useCache) channelManager.channelCacheManager.getCachedMessages(channel.url).filter { matches(it) } else emptyList()

    private fun copyParams(prev: Int, next: Int, inclusive: Boolean) = MessageListParams().also {
        it.previousResultSize = prev
        it.nextResultSize = next
        it.isInclusive = inclusive
        it.isReverse = false
        it.messageTypeFilter = params.messageTypeFilter
        it.customTypes = params.customTypes
        it.messagePayloadFilter = params.messagePayloadFilter
    }

    /** Stores server messages in the cache and widens the synced chunk; returns the upserts and whether the chunk grew. */
    private fun store(messages: List<BaseMessage>): Pair<List<MessageUpsertResult>, Boolean> {
        if (!useCache || messages.isEmpty()) return emptyList<MessageUpsertResult>() to false
        val cachedById = channelManager.channelCacheManager.getCachedMessages(channel.url).associateBy { it.messageId }
        val upserted = channelManager.channelCacheManager.upsertMessagesAndNotify(channel, messages)
        val results = upserted.map { m ->
            val old = cachedById[m.messageId]
            val type = when (old?.sendingStatus) {
                SendingStatus.PENDING -> MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                SendingStatus.FAILED -> MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                else -> MessageUpsertResult.UpsertType.NOTHING
            }
            MessageUpsertResult(old, m, type)
        }
        val group = channel as? GroupChannel
        val extended = group != null && channelManager.channelCacheManager.updateMessageChunk(
            group, MessageChunk(messages.minOf { it.createdAt }, messages.maxOf { it.createdAt })
        )
        return results to extended
    }

    private fun fromApi(ts: Long, prev: Int, next: Int, inclusive: Boolean): RepositoryLoadResult {
        val result = messageManager.getMessagesBlocking(channel, Either.Right(ts), copyParams(prev, next, inclusive))
        val (upserts, extended) = store(result.messages)
        return RepositoryLoadResult(result, upserts, LoadSource.Api, isCacheHit = false, isChunkExtended = extended)
    }

    /** The cached messages around [timestamp]: a page before and a page after. */
    fun loadPreviousAndNextFromCache(timestamp: Long, isStarting: Boolean): GetMessagesResult {
        val all = cached()
        val before = all.filter { if (params.isInclusive || isStarting) it.createdAt <= timestamp else it.createdAt < timestamp }
        val after = all.filter { it.createdAt > timestamp }
        val next = after.take(params.nextResultSize)
        return GetMessagesResult(before.takeLast(params.previousResultSize) + next, after.size > next.size, chunk?.contains(timestamp))
    }

    /** A page before and after [timestamp] from the server, stored in the cache. */
    fun loadPreviousAndNextWithoutCache(timestamp: Long, includeStartingPoint: Boolean): RepositoryLoadResult =
        fromApi(timestamp, params.previousResultSize, params.nextResultSize, includeStartingPoint)

    /** The page after [ts]: from the cache when the synced chunk covers it, else from the server. */
    fun loadNext(ts: Long, size: Int = params.nextResultSize, hasNext: Boolean = true): RepositoryLoadResult {
        val c = chunk
        if (useCache && c != null && c.contains(ts)) {
            val after = cached().filter { it.createdAt > ts && it.createdAt <= c.latestTs }
            if (after.size >= size || !hasNext) {
                val page = after.take(size)
                return RepositoryLoadResult(GetMessagesResult(page, after.size > page.size, true), emptyList(), LoadSource.Cache(true), isCacheHit = true)
            }
        }
        return fromApi(ts, 0, size, false)
    }

    /** The page before [ts]: from the cache when the synced chunk covers it, else from the server. */
    fun loadPrevious(ts: Long, size: Int = params.previousResultSize): RepositoryLoadResult {
        val c = chunk
        if (useCache && c != null && c.contains(ts)) {
            val before = cached().filter { it.createdAt < ts && it.createdAt >= c.oldestTs }
            if (before.size >= size || c.prevSyncDone) {
                return RepositoryLoadResult(GetMessagesResult(before.takeLast(size), null, true), emptyList(), LoadSource.Cache(true), isCacheHit = true)
            }
        }
        return fromApi(ts, size, 0, false)
    }

    /** Every cached message newer than [ts]. */
    fun loadNextFromCacheUntilEnd(ts: Long): List<BaseMessage> = cached().filter { it.createdAt > ts }

    fun loadNextFromCacheUntilEnd(message: BaseMessage): List<BaseMessage> = loadNextFromCacheUntilEnd(message.createdAt)

    /**
     * Asks the server for the messages in the two unsynced ranges of [params]. The gap is huge when
     * either side holds more messages than one fill round ([GAP_FILL_LIMIT]) beyond what is cached;
     * otherwise the fetched messages come back to fill it.
     */
    fun checkHugeGap(params: GapCheckParams): Pair<Boolean, GapCheckResult?> {
        if (disposed) return false to null
        val prev = messageManager.getMessagesBlocking(channel, Either.Right(params.prevEndTs), copyParams(GAP_FILL_LIMIT + params.prevCacheCount + 1, 0, true))
            .messages.filter { it.createdAt >= params.prevStartTs }
        val next = messageManager.getMessagesBlocking(channel, Either.Right(params.nextStartTs), copyParams(0, GAP_FILL_LIMIT + params.nextCacheCount + 1, false))
            .messages.filter { it.createdAt <= params.nextEndTs }
        val prevMissing = prev.size - params.prevCacheCount
        val nextMissing = next.size - params.nextCacheCount
        Logger.d("checkHugeGap(): prevMissing=$prevMissing, nextMissing=$nextMissing")
        if (prevMissing > GAP_FILL_LIMIT || nextMissing > GAP_FILL_LIMIT) return true to null
        val prevPage = prev.takeLast(GAP_FILL_LIMIT)
        val nextPage = next.take(GAP_FILL_LIMIT)
        val (upserts, _) = store(prevPage + nextPage)
        return false to GapCheckResult(prevPage, prev.size > prevPage.size, nextPage, next.size > nextPage.size, upserts)
    }

    /**
     * Compares the cache with the server since the token's time (the token holds the latest
     * updatedAt seen, as a number) or the source's default time: messages changed since then are
     * updated, cached ones gone from the server are deleted.
     */
    fun requestMessageChangeLogs(
        tokenDataSource: TokenDataSource,
        handler: (Either<MessageChangeLogsResult, SendbirdException>) -> Unit,
    ) {
        try {
            val since = tokenDataSource.token?.toLongOrNull() ?: tokenDataSource.defaultTimestamp ?: 0L
            val server = messageManager.getMessagesBlocking(channel, Either.Right(Long.MAX_VALUE), copyParams(Int.MAX_VALUE, 0, true)).messages
            val updated = server.filter { maxOf(it.updatedAt, it.createdAt) > since }
            val oldest = server.minOfOrNull { it.createdAt } ?: Long.MIN_VALUE
            val serverIds = server.map { it.messageId }.toSet()
            val deleted = cached().filter { params.belongsTo(it) && it.createdAt >= oldest }.map { it.messageId }.filter { it > 0L && it !in serverIds }
            if (deleted.isNotEmpty()) channelManager.channelCacheManager.deleteMessagesByIds(channel.url, deleted)
            store(updated)
            val latest = maxOf(since, server.maxOfOrNull { maxOf(it.updatedAt, it.createdAt) } ?: since)
            handler(Either.Left(MessageChangeLogsResult(updated, deleted, false, latest.toString(), latest)))
        } catch (e: SendbirdException) {
            tokenDataSource.invalidateToken()
            handler(Either.Right(e))
        }
    }

    fun dispose() {
        disposed = true
    }

    companion object {
        /** Messages one gap fill round loads. */
        const val GAP_FILL_LIMIT = 100
    }
}
