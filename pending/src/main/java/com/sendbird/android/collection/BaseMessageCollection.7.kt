package com.sendbird.android.collection

import android.util.Log
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.internal.caching.GapCheckResult
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams

/**
 * Keeps a sorted cache of channel messages plus the timestamp range known to be synced with the
 * server, and fills gaps between them.
 */
public abstract class BaseMessageCollection<T : BaseChannel> : BaseCollection() {

    private var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    /**
     * Reset to false after every successful fill around a base timestamp.
     */
    internal var isDirtyHasPrevious: Boolean = false

    private lateinit var _channel: T
    private val params: MessageListParams

    // Timestamp to load around when the cache is empty
    private val startingPoint: Long

    private val prefetchMessagesOnReconnect: Boolean

    private val repository: MessageRepository

    private val cachedMessages: SortedMessageList

    /**
     * Runs gap checks and fills off the caller's thread; submissions are ignored once it is
     * disabled.
     */
    private val hugeGapDetectWorker: CancelableExecutorService

    // True if possible has previous messages, otherwise false
    @Volatile
    private var _hasPrevious: Boolean = false

    // True if possible has next messages, otherwise false
    @Volatile
    private var _hasNext: Boolean = false

    // Oldest/latest timestamps synced with the server, kept apart from cachedMessages.
    private val oldestSyncedTs: AtomicLongEx

    private val latestSyncedTs: AtomicLongEx

    /**
     * Retries only while results is still null, i.e. the fetch threw before returning; after 3
     * failures it gives up with flags unchanged. Empty results count as success and end the loop.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.d("fillPreviousAndNextBlocking(). baseTs: $baseTs")
        var retryCount = 0
        var results: List<BaseMessage>? = null
        do {
            try {
                val cacheUpsertResults = repository.loadPreviousAndNextWithoutCache(baseTs, _hasNext)
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                Logger.d("fillPreviousAndNextBlocking(). messages result: ${cacheUpsertResults.messagesResult}")
                results = cacheUpsertResults.messagesResult.messages
                if (results.isEmpty()) {
                    _hasPrevious = false
                    _hasNext = false
                } else {
                    val oldestTs = results.getOldestTsIfSorted()
                    val latestTs = results.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTs, latestTs: $latestTs")
                    oldestSyncedTs.setIfSmaller(oldestTs)
                    latestSyncedTs.setIfBigger(latestTs)
                    val excludedMessagesFromAdd = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(results),
                        cacheUpsertResults.upsertResults
                    )
                    // Previous is assumed to exist once a full page sits before baseTs; with
                    // previousResultSize 30 and 30 cached older messages this is true, with 29 it
                    // is false.
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, false) >= params.previousResultSize
                    if (prefetchMessagesOnReconnect) {
                        // Prefetch the messages after the latest cached one.
                        if (!_hasNext) {
                            cachedMessages.latestMessage?.let {
                                fillNextGap(
                                    true,
                                    it.createdAt,
                                    LONG_MAX_VALUE
                                )
                            }
                        }
                    } else {
                        // A server-supplied hasNext wins; the local count is only used to narrow
                        // an existing true value, never to turn false into true.
                        if (cacheUpsertResults.messagesResult.hasNext != null) {
                            _hasNext = cacheUpsertResults.messagesResult.hasNext
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            _hasNext = cachedMessages.getCountAfter(baseTs, false) >= params.nextResultSize
                        }
                    }
                    if (excludedMessagesFromAdd.isNotEmpty()) {
                        // Callbacks run through runOnThreadOption, while this fill runs on the gap
                        // worker.
                        runOnThreadOption(this) {
                            notifyMessagesAdded(
                                CollectionEventSource.MESSAGE_FILL,
                                excludedMessagesFromAdd
                            )
                        }
                    }

                    val sentMessages = cacheUpsertResults.upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentMessages)
                        }
                    }
                }
                // Cleared on any successful fetch, including an empty one, but not when the fetch
                // threw.
                isDirtyHasPrevious = false
            } catch (e: Exception) {
                Logger.dev(e)
                retryCount++
            }

            Logger.dev("++ results size=${results?.size ?: -1}, retry count=$retryCount")
        } while (results == null && retryCount < 3)
    }

    internal fun internalCheckHugeGapAndFillGap() {
        Logger.d("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}, hasNext: $_hasNext, prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect")
        // Cheap early exit; liveness is checked again inside the task because it can change before
        // the worker runs it.
        if (!hugeGapDetectWorker.isEnabled || !isLive) {
            return
        }

        hugeGapDetectWorker.submitIfEnabled {
            try {
                throwIfNotLive()
            } catch (e: SendbirdException) {
                return@submitIfEnabled
            }
            if (cachedMessages.size() <= 0) {
                // no cached messages: load in both previous and next directions.
                fillPreviousAndNextBlocking(startingPoint)
                return@submitIfEnabled
            }

            val oldestSyncedTs = oldestSyncedTs.get()
            val latestSyncedTs = latestSyncedTs.get()

            val oldestMessageTs: Long = cachedMessages.oldestMessage!!.createdAt
            // Without more next messages the upper bound is open, so the gap check reaches the
            // newest messages.
            val latestMessageTs: Long = if (_hasNext) cachedMessages.latestMessage!!.createdAt else LONG_MAX_VALUE

            // The synced range already covers every cached message, so no gap check is needed and
            // only prefetching remains.
            if (_hasNext && (oldestSyncedTs <= oldestMessageTs) && (latestSyncedTs >= latestMessageTs)) {
                Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(true, latestSyncedTs, latestMessageTs)
                }
                return@submitIfEnabled
            }

            try {
                // Check huge gap
                val gapCheckParams = GapCheckParams(
                    _channel.url,
                    _channel.channelType,
                    oldestMessageTs,
                    oldestSyncedTs,
                    cachedMessages.getCountBefore(oldestSyncedTs, true),
                    latestSyncedTs,
                    latestMessageTs,
                    cachedMessages.getCountAfter(latestSyncedTs, true)
                )
                val gapCheckResult: Pair<Boolean, GapCheckResult?> = repository.checkHugeGap(gapCheckParams)

                val hugeGap: Boolean = gapCheckResult.first
                val result: GapCheckResult? = gapCheckResult.second

                Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: $hugeGap, hasMore: [${result?.prevHasMore}, ${result?.nextHasMore}]")
                Logger.dev("size: [${result?.prevMessages?.size}, ${result?.nextMessages?.size}]")
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)

                // A huge gap is left to the handler instead of being filled here, so nothing is
                // inserted in that case.
                if (hugeGap) {
                    // Handle huge gap
                    runOnThreadOption(this) {
                        _baseChannelMessageCollectionHandler?.onHugeGapDetected()
                    }
                    return@submitIfEnabled
                }

                if (result == null) {
                    return@submitIfEnabled
                }

                // Start gap related actions
                if (result.prevMessages.isNotEmpty()) {
                    this.oldestSyncedTs.setIfSmaller(result.prevMessages.getOldestTsIfSorted())
                }

                if (result.nextMessages.isNotEmpty()) {
                    this.latestSyncedTs.setIfBigger(result.nextMessages.getLatestTsIfSorted())
                }

                val mergedCacheMessages = arrayListOf<BaseMessage>()
                    .apply {
                        addAll(result.nextMessages)
                        addAll(result.prevMessages)
                    }

                if (mergedCacheMessages.isNotEmpty() == true) {
                    val insertedMessages = cachedMessages.insertAllIfNotExist(mergedCacheMessages)
                    val excludedMessagesFromAdd =
                        excludeLocalUpdatedMessages(
                            insertedMessages,
                            result.upsertResults
                        )
                    if (excludedMessagesFromAdd.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(
                                CollectionEventSource.MESSAGE_FILL,
                                excludedMessagesFromAdd
                            )
                        }
                    }

                    val sentMessages = result.upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentMessages)
                        }
                    }
                }

                // The first argument is true only when the server reported no more next messages,
                // which makes the fill a prefetch; with more next messages the gap is filled
                // regardless of prefetchMessagesOnReconnect.
                if (result.nextHasMore or prefetchMessagesOnReconnect) {
                    fillNextGap(!(result.nextHasMore), this.latestSyncedTs.get(), latestMessageTs)
                }
                if (result.prevHasMore) {
                    fillPreviousGap(oldestMessageTs, this.oldestSyncedTs.get())
                }
            } catch (e: SendbirdException) {
                // If the gap check fails, the previous range is still filled by hand, and the next
                // range only when prefetching is enabled.
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                Logger.dev("Manually filling gap.")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(true, this.latestSyncedTs.get(), latestMessageTs)
                }
                fillPreviousGap(this.oldestSyncedTs.get(), oldestMessageTs)
            }
        }
    }

    private fun upsertMessagesToCache(
        source: CollectionEventSource,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")

        // Each message falls into exactly one action; messages mapped to NONE are dropped from
        // every list.
        val operationSet =
            messages.groupBy { message -> calculateUpdateAction(message) }
        val addableMessages = operationSet[UpdateAction.ADD] ?: listOf()
        val removableMessages = operationSet[UpdateAction.DELETE] ?: listOf()
        val updatableMessages = (operationSet[UpdateAction.UPDATE] ?: listOf()).toMutableList()

        // Only with threaded replies and parent info in the payload do cached children need the
        // parent's new copy; those changed children are reported as updates.
        if (params.replyType != ReplyType.NONE) {
            // check if there are messages that include parent message which needs to be updated.
            if (params.messagePayloadFilter.includeParentMessageInfo) {
                val updatableParentMessageInfo = messages.filter { it.hasChildMessages() }
                val addedMessages = updatableParentMessageInfo.flatMap { updateParentMessageInChildMessages(it) }
                updatableMessages.addAll(addedMessages)
            }
        }

        // insert/update/delete local cache
        cachedMessages.insertAllIfNotExist(addableMessages)
        cachedMessages.updateAllIfExist(updatableMessages)
        cachedMessages.removeAllIfExist(removableMessages)

        return MessageCacheUpsertResults(source, addableMessages, updatableMessages, removableMessages)
    }

    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        // Keeps only children whose applyParentMessage returned true, so unchanged children
        // produce no update event.
        return cachedMessages.filter { it.parentMessageId == parentMessage.messageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    private fun calculateUpdateAction(
        msg: BaseMessage
    ): UpdateAction {
        val belongsTo = params.belongsTo(msg)
        // With an empty cache there is no range to compare against, so any message matching params
        // is added.
        if (cachedMessages.isEmpty()) return if (belongsTo) UpdateAction.ADD else UpdateAction.NONE

        // check if same message is already there
        val isSameMessageExists = cachedMessages.contains(msg)
        Logger.dev("++ contains = $isSameMessageExists, belongsTo = $belongsTo")

        if (belongsTo && shouldAddMessageToView(msg)) {
            return if (isSameMessageExists) {
                UpdateAction.UPDATE
            } else {
                UpdateAction.ADD
            }
        } else if (isSameMessageExists) {
            return UpdateAction.DELETE
        }
        return UpdateAction.NONE
    }

    /**
     * A message outside the cached range is added only when nothing unloaded can lie between it
     * and the cache. With cache 100..200 and a message at 250, it is skipped while _hasNext is
     * true and added when false; a message at 50 is added only when _hasPrevious is false. An
     * empty cache falls back to the synced timestamps.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val messageTime = message.createdAt
        val oldestCacheTs: Long = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestCacheTs: Long = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        var shouldAdd = true
        if (!(messageTime in oldestCacheTs..latestCacheTs)) {
            // Outside the cached range: skip it while unloaded messages may lie between it and the cache.
            val isNewerThanOldest = messageTime > oldestCacheTs
            val isOlderThanLatest = messageTime < latestCacheTs
            if ((isNewerThanOldest || _hasPrevious) && (isOlderThanLatest || _hasNext)) {
                shouldAdd = false
            }
        }
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestCacheTs/$latestCacheTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    private fun filterMessagePayload(messages: List<BaseMessage>) {
        messages.forEach { message ->
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    /**
     * No events while there is no handler. Before the collection is live, events pass only once
     * initialization has started and only from local sources.
     */
    private fun notifyCacheUpsertResults(results: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        if (_baseChannelMessageCollectionHandler == null) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(results.collectionEventSource)) return
            Logger.dev("init started. local source: ${results.collectionEventSource}")
        }
        Logger.dev(">> $className::notifyCacheUpsertResults(). context: ${results.collectionEventSource}, added: ${results.addedMessages.size}, updated: ${results.updatedMessages.size}, deleted: ${results.deletedMessages.size}")
        if (results.addedMessages.isNotEmpty()) {
            notifyMessagesAdded(results.collectionEventSource, results.addedMessages, false)
        }
        if (results.updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(results.collectionEventSource, results.updatedMessages, false)
        }
        if (results.deletedMessages.isNotEmpty()) {
            notifyMessagesDeleted(results.collectionEventSource, results.deletedMessages, false)
        }
        // Sent after the per-kind events, and only when the upsert changed something.
        if (results.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataSetChangedExceptLocalSource(results.collectionEventSource)
            }
        }
    }

    companion object {
        /**
         * Used as an open upper bound meaning no newer limit.
         */
        private const val LONG_MAX_VALUE = Long.MAX_VALUE
    }
}
