/*
 * Pages through one channel's message history from a starting timestamp, toward older (PREV) or
 * newer (NEXT) messages, and merges each page into one running chunk. runInDirection drives the
 * loop and calls syncOnce once per page. syncOnce calls loadMessages, which requests the page,
 * writes it to the local cache when the channel supports that, and makes up to three attempts.
 * syncOnce then builds the chunk, can write it into the channel's cached chunk, and decides
 * whether another page is needed. That decision uses a full page, a page count or target
 * timestamp, and shouldContinueLoading, and every page result is also passed to runLoopHandler
 * when one is set.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.connectionConfig
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.GetMessageListRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.params.MessageListParams
import java.util.concurrent.atomic.AtomicLong

/**
 * Each loop bound is either Left(max pages), where -1 removes the limit, or Right(target
 * timestamp); the Left(1) defaults fetch a single page per direction.
 */
internal abstract class MessageSync(
    context: SendbirdContext,
    manager: ChannelManager,
    internal val channel: BaseChannel,
    internal val startingTs: Long,
    internal val prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    internal val nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    internal val fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : BaseSync<MessageSyncResult>(context, manager), Comparable<MessageSync> {
    /**
     * When set, this replaces channel.url only in the request path; parsed messages are still
     * built with channel.url.
     */
    internal var customChannelUrl: String? = null
    private var retryCount: Int = 0
    /**
     * Read only by compareTo, so sorting orders syncs by creation time, oldest first.
     */
    internal val createdAt = AtomicLong(System.currentTimeMillis())

    enum class Direction {
        PREV, NEXT
    }

    /**
     * Cursor state for one direction; syncOnce increments loopCount in place, and the data-class
     * copy in runInDirection keeps that count while moving ts.
     */
    private data class MessageSyncData(
        val ts: Long,
        val direction: Direction,
        val maxLoopCountOrTargetTs: Either<Int, Long>,
        var loopCount: Int = 0
    )

    protected var runLoopHandler: BaseSync.RunLoopHandler<MessageSyncResult>? = null

    /**
     * Anonymous subclasses have no simple name, so the tag falls back to an empty string.
     */
    override val tag: String
        get() = this::class.simpleName ?: ""

    abstract fun copy(
        context: SendbirdContext = this.context,
        manager: ChannelManager = this.channelManager,
        channel: BaseChannel = this.channel,
        startingTs: Long = this.startingTs,
        prevLoopCountOrTargetTs: Either<Int, Long> = this.prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs: Either<Int, Long> = this.nextLoopCountOrTargetTs,
        fetchLimit: Int = this.fetchLimit
    ): MessageSync

    /**
     * Returns the chunk merged over all pages, or null if the target timestamp is out of bounds or
     * the first page yields no chunk; with updateChunk each page result is the channel's whole
     * cached chunk, not just the fetched page.
     */
    protected fun runInDirection(direction: Direction, startingTs: Long, updateChunk: Boolean = true): MessageChunk? {
        val maxLoopCountOrTs = when (direction) {
            Direction.PREV -> prevLoopCountOrTargetTs
            Direction.NEXT -> nextLoopCountOrTargetTs
        }
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "runInDirection: $direction. startingTs: $startingTs, loopCountOrTs: $maxLoopCountOrTs, updateChunk: $updateChunk"
        )
        // Example: PREV from startingTs 1000 runs toward target 500, but a target of 1500 or -1
        // returns null before any request is made.
        if (maxLoopCountOrTs is Either.Right) {
            val targetTs = maxLoopCountOrTs.value
            // the target must lie beyond the starting point in the sync direction
            val isInBound = when (direction) {
                Direction.PREV -> targetTs != -1L && targetTs < startingTs
                Direction.NEXT -> targetTs != -1L && targetTs > startingTs
            }
            if (!isInBound) {
                return null
            }
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "direction: $direction, startingTs: $startingTs, targetTs: ${maxLoopCountOrTs.value}"
            )
        }
        var chunk: MessageChunk? = null
        var syncData = MessageSyncData(startingTs, direction, maxLoopCountOrTs)
        do {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "syncData: $syncData")
            val syncResult = syncOnce(syncData, updateChunk)
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "syncResult: $syncResult")
            runLoopHandler?.onNext(syncResult)
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "newChunk: ${syncResult.newMessageChunk}")
            // If the merge gives null the loop ends, and the chunk from earlier rounds is returned
            // unchanged.
            val resultChunk = chunk.mergedOrNew(syncResult.newMessageChunk)
            resultChunk ?: break

            Logger.devt(PredefinedTag.MESSAGE_SYNC, "resultChunk: $resultChunk")

            chunk = resultChunk
            // The next request is anchored at the outer edge of everything fetched so far: the
            // oldest timestamp going back, the latest going forward.
            syncData = syncData.copy(
                ts = when (direction) {
                    Direction.PREV -> resultChunk.oldestTs
                    Direction.NEXT -> resultChunk.latestTs
                }
            )
        } while (syncResult.runLoopAgain)
        return chunk
    }

    /**
     * Only group or feed channels reach the cache manager here; for other channel types the result
     * stays false.
     */
    private fun updateChannelChunk(chunk: MessageChunk): Boolean {
        var updated = false
        channel.eitherGroupOrFeed { groupChannel ->
            updated = channelManager.channelCacheManager.updateMessageChunk(groupChannel, chunk)
        }
        return updated
    }

    @Suppress("LongMethod")
    private fun syncOnce(syncData: MessageSyncData, updateChunk: Boolean): MessageSyncResult {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "syncOnce: $syncData, updateChannelChunk: $updateChunk")

        val params = createMessageListParamsWithoutFilter(syncData.direction, fetchLimit)
        val messages = loadMessages(channel, syncData.ts, params)

        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "limit: [${params.previousResultSize}, ${params.nextResultSize}], messages : ${messages.size}. [${messages.firstOrNull()?.summarizedToString()} - ${messages.lastOrNull()?.summarizedToString()}]"
        )
        // A direction counts as having more only if the page filled its requested slots; e.g.
        // previousResultSize 100 with 100 older messages gives true, and with 40 gives false.
        val hasPrev = params.countLessThanTsMessages(messages, syncData.ts) >= params.previousResultSize
        val hasNext = params.countGreaterThanTsMessages(messages, syncData.ts) >= params.nextResultSize

        // The flag is true only for a PREV page that came back short of the requested older
        // messages.
        val newChunk = MessageChunk.from(messages, syncData.direction == Direction.PREV && !hasPrev)
        val resultChunk = if (updateChunk) {
            newChunk?.let { updateChannelChunk(newChunk) }
            // Other channel types give null here, which also stops the loop through runAgain.
            channel.eitherGroupOrFeed { it.messageChunk } as MessageChunk?
        } else {
            newChunk
        }
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "newChunk: $newChunk, updatedChunk: $resultChunk, updateChannelChunk: $updateChunk"
        )

        // Looping again needs a full page in the current direction and a non-null chunk.
        var runAgain = when (syncData.direction) {
            Direction.PREV -> hasPrev
            Direction.NEXT -> hasNext
        } && resultChunk != null
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "hasPrev: $hasPrev, hasNext: $hasNext, runAgain: $runAgain")

        when (val maxLoopCountOrTargetTs = syncData.maxLoopCountOrTargetTs) {
            is Either.Left -> {
                val maxLoopCount = maxLoopCountOrTargetTs.value
                syncData.loopCount += 1
                // With a max of 3, the third call to syncOnce stops the loop; -1 never stops it by
                // count.
                if (syncData.loopCount >= maxLoopCount && maxLoopCount != -1) {
                    runAgain = false
                }
            }

            is Either.Right -> {
                val targetTs = maxLoopCountOrTargetTs.value
                // Stops once the channel's cached chunk covers the target; this reads the channel
                // chunk even when updateChunk is false, and only for group or feed channels.
                channel.eitherGroupOrFeed { groupChannel ->
                    val channelChunk = groupChannel.messageChunk
                    if (channelChunk != null && targetTs in channelChunk.oldestTs..channelChunk.latestTs) {
                        runAgain = false
                    }
                }
            }
        }

        val result = MessageSyncResult(
            direction = syncData.direction,
            newMessageChunk = resultChunk,
            runLoopAgain = runAgain && shouldContinueLoading()
        )
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "run result : $result")

        return result
    }

    private fun loadMessages(
        channel: BaseChannel,
        ts: Long,
        params: MessageListParams,
    ): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "loadMessages from $ts, limit=(${params.previousResultSize},${params.nextResultSize})"
        )

        // The counter is reset per call, so every page gets its own three attempts.
        retryCount = 0
        var messages: List<BaseMessage> = emptyList()
        do {
            try {
                val response = requestOrThrow(
                    GetMessageListRequest(
                        channel.isOpenChannel,
                        customChannelUrl ?: channel.url,
                        0L,
                        Either.Right(ts),
                        params,
                        false,
                        okHttpType = OkHttpType.BACK_SYNC,
                    )
                )
                when (response) {
                    is Response.Success -> {
                        // Messages the factory cannot build are dropped, so the list can be
                        // shorter than the page the server returned.
                        messages = response.value.getAsJsonObjectList("messages", emptyList()).mapNotNull { json ->
                            MessageFactory.createMessage(context, channelManager, json, channel.url, channel.channelType)
                        }

                        if (channel.isMessageCacheSupported && messages.isNotEmpty()) {
                            // If the cache keeps none of the messages, an empty list is returned
                            // in place of the page, which ends the paging.
                            if (channelManager.channelCacheManager.upsertMessagesAndNotify(channel, messages).isEmpty()) {
                                Logger.devt(PredefinedTag.MESSAGE_SYNC, "failed to save messages (${messages.size}).")
                                return emptyList() // stop loop
                            }
                        }
                        return messages
                    }

                    is Response.Failure -> {
                        // Rethrown so that failures go through the same retry path as thrown
                        // exceptions.
                        throw response.e
                    }
                }
            } catch (e: SendbirdException) {
                Logger.dev(e)
                // Session errors are not retried and go straight to the caller.
                if (SendbirdException.isSessionRelatedError(e.code)) {
                    throw e
                }

                // The third failure rethrows; earlier failures wait for backSyncApiDelayMs and
                // then try again.
                if (++retryCount >= 3) {
                    Logger.devt(
                        PredefinedTag.MESSAGE_SYNC,
                        "exceeded max retry count when loading ts=$ts, limit=(${params.previousResultSize},${params.nextResultSize})."
                    )
                    throw e
                }
                delay()
            }
        } while (retryCount < 3)

        return messages
    }

    override fun shouldContinueLoading(): Boolean {
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, cacheSupported: ${channel.isMessageCacheSupported}"
        )
        // All three conditions must hold, so turning off useLocalCache stops every message sync
        // after its current page.
        return super.shouldContinueLoading() && context.useLocalCache && channel.isMessageCacheSupported
    }

    private fun delay() {
        // Thread.sleep blocks the calling thread for the configured delay.
        Thread.sleep(context.connectionConfig.backSyncApiDelayMs)
    }

    /**
     * Equality uses only the channel URL, so two syncs for the same channel with different
     * timestamps or limits are equal; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageSync
        if (channel.url != other.channel.url) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(channel.url)
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, startingTs=$startingTs, loopCountOrTargetTs=[$prevLoopCountOrTargetTs, " +
                "$nextLoopCountOrTargetTs], fetchLimit=$fetchLimit) ${super.toString()}"
    }

    /**
     * Orders by creation time only, so two syncs created in the same millisecond compare as 0 even
     * for different channels.
     */
    override fun compareTo(other: MessageSync): Int {
        return createdAt.get().compareTo(other.createdAt.get())
    }
}
