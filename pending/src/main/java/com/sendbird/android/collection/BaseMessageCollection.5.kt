package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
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
import com.sendbird.android.params.MessageListParams
import java.util.concurrent.atomic.AtomicReference

// This file shows part 5 of 8 of the abstract class BaseMessageCollection. This part reads the
// pending and failed messages from the cache, and loads the next and previous pages of messages.
//
// Members used here and declared in other parts:
//   val className: String
//   val hasNext: Boolean
//   val hasPrevious: Boolean
//   fun confirmHasPrevious()
//   private fun excludeLocalUpdatedMessages(list: List<BaseMessage>, list1: List<MessageUpsertResult>): MutableList<BaseMessage>
//   private fun appendLocalCacheEventStat(on: LocalCacheEventMeasuredOn, event: LocalCacheEvent)
abstract class BaseMessageCollection<T : BaseChannel> : BaseCollection() {
    private lateinit var _channel: T
    private lateinit var params: MessageListParams
    private lateinit var repository: MessageRepository
    private lateinit var cachedMessages: SortedMessageList
    private lateinit var worker: CancelableExecutorService
    private lateinit var oldestSyncedTs: AtomicLongEx
    private lateinit var latestSyncedTs: AtomicLongEx

    /**
     * Volatile because the worker thread writes it and caller threads read it.
     */
    @Volatile
    private var _hasNext = false

    @Volatile
    private var _hasPrevious = false

    /**
     * This is set to true when a non-continuous load ends hasPrevious. It makes loadPrevious run
     * confirmHasPrevious instead of answering empty.
     */
    var isDirtyHasPrevious: Boolean = false

    private lateinit var comparator: Comparator<BaseMessage>

    val pendingMessages: List<BaseMessage>
        get() {
            // Before initialization starts, this returns empty instead of touching the channel
            // cache.
            if (!collectionLifecycle.initializeStarted()) {
                Logger.w("Collection is not initialized.")

                return emptyList()
            }

            // Each read reloads from the channel cache rather than cachedMessages. It keeps only
            // messages matching params and orders them with the collection's comparator.
            return channelManager.channelCacheManager.loadPendingMessages(_channel)
                .filter { params.belongsTo(it) }
                .sortedWith(comparator)
        }

    val failedMessages: List<BaseMessage>
        get() {
            if (!collectionLifecycle.initializeStarted()) {
                Logger.w("Collection is not initialized.")

                return emptyList()
            }

            return channelManager.channelCacheManager.loadFailedMessages(_channel)
                .filter { params.belongsTo(it) }
                .sortedWith(comparator)
        }

    fun loadNext(handler: BaseMessagesHandler) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")

        // When the collection is not loadable, the lifecycle picks the reply. Before
        // initialization it sends error 800100, after dispose it sends 800600. A live collection
        // with no next page gets an empty list and no error.
        if (!(hasNext && isLive)) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE -> {
                        it.onResult(
                            null,
                            SendbirdException(
                                "Collection has not been initialized.",
                                800100
                            )
                        )
                    }

                    CollectionLifecycle.DISPOSED -> {
                        it.onResult(
                            null,
                            SendbirdException(
                                "Collection has been disposed.",
                                800600
                            )
                        )
                    }

                    else -> {
                        it.onResult(emptyList(), null)
                    }
                }
            }

            return
        }

        worker.submitIfEnabled {
            val exception = AtomicReference<SendbirdException?>()
            val result = AtomicReference<LoadResult>()
            try {
                throwIfNotLive()

                // This is checked again on the worker because hasNext can change between
                // submission and execution. Returning here still runs the finally block, so the
                // handler gets an empty list.
                if (!hasNext) {
                    result.set(LoadResult())
                    return@submitIfEnabled
                }

                val latestMessage = cachedMessages.latestMessage
                // With an empty cache the MIN_VALUE fallback makes hasNoGap true. Otherwise there
                // is no gap only when the newest cached message is not past latestSyncedTs, so the
                // new page joins onto synced data.
                val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
                // The anchor is the newest cached message's createdAt. With nothing cached it
                // falls back to latestSyncedTs.
                val ts = latestMessage?.createdAt ?: latestSyncedTs.get()

                Logger.d(">> $className::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

                val loadResult = repository.loadNext(ts, hasNext = _hasNext)
                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_NEXT,
                    if (loadResult.isCacheHit) {
                        LocalCacheEvent.CACHE_HIT
                    } else {
                        LocalCacheEvent.CACHE_MISS
                    }
                )
                if (!loadResult.isCacheHit && loadResult.isChunkExtended) {
                    appendLocalCacheEventStat(
                        LocalCacheEventMeasuredOn.LOAD_NEXT,
                        LocalCacheEvent.CACHE_FETCH
                    )
                }

                val messageLoadResult = loadResult.messagesResult
                val insertedMessages =
                    cachedMessages.insertAllIfNotExist(messageLoadResult.messages)
                val filteredMessages =
                    excludeLocalUpdatedMessages(insertedMessages, loadResult.upsertResults)
                val sentMessages = loadResult.upsertResults.filterMapToSentMessages()

                result.set(LoadResult(filteredMessages, sentMessages))

                val source = loadResult.source
                // hasNext is decided by this filtered count against nextResultSize, not by the raw
                // page size.
                val messageCount = params.countExceptSameTsMessages(messageLoadResult.messages, ts)

                Logger.dev(
                    ">> $className::loadNext() result: $messageLoadResult. params size: ${params.nextResultSize}" +
                        ", count : ${messageCount}",
                )

                val prevHasNext = _hasNext
                // Without a hasNext from the result, it is derived from the number of loaded messages.
                _hasNext = messageLoadResult.hasNext ?: run {
                    Logger.d("manual hasNext")
                    messageCount >= params.nextResultSize
                }

                Logger.d(
                    ">> $className::loadNext(). " +
                        "source: $source" +
                        ", messages: $messageLoadResult" +
                        ", messageCount: $messageCount" +
                        ", prevHasNext: $prevHasNext" +
                        ", hasNext: $_hasNext",
                )

                // When hasNext flips from true to false, cached messages newer than the current
                // latest are pulled in up to the end. They are appended to the result already set
                // above, so the result must be set before this step.
                if (prevHasNext && !_hasNext) {
                    // This reads latestMessage again after the page was inserted, so loading
                    // resumes after the page just added.
                    val latestMessage = cachedMessages.latestMessage?.createdAt
                    if (latestMessage != null) {
                        val endedCacheMessages =
                            repository.loadNextFromCacheUntilEnd(latestMessage).let {
                                cachedMessages.insertAllIfNotExist(it)
                            }
                        if (endedCacheMessages.isNotEmpty()) {
                            result.get().messages.addAll(endedCacheMessages)
                        }

                        Logger.d("-- list size = ${endedCacheMessages.size}")
                    }
                }

                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // latestSyncedTs only advances when the source is continuous and the page started
                // with no gap. Otherwise the synced range would cover messages that were never
                // fetched.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.latestMessage?.let {
                        // setIfBigger keeps the synced bound moving only forward.
                        latestSyncedTs.setIfBigger(it.createdAt)
                    }
                }

                Logger.d("cached latest=${cachedMessages.latestMessage?.createdAt}, syncedLatest=${latestSyncedTs.get()}")
            } catch (e: Exception) {
                // Every exception, including the one from throwIfNotLive, reaches the handler as a
                // SendbirdException.
                exception.set(SendbirdException(e))
            } finally {
                // Delivers the error or the loaded messages to the handler.
                runOnThreadOption {
                    val error = exception.get()
                    if (error != null) {
                        handler.onResult(null, error)
                    } else {
                        handler.onResult(result.get()?.messages, null)
                    }
                }
            }
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, unsafe: $isDirtyHasPrevious, isLive: $isLive")

        // A dirty hasPrevious still lets the call through, so the flag can be confirmed on the
        // worker.
        if (!(hasPrevious || isDirtyHasPrevious) || !isLive) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE -> {
                        it.onResult(
                            null,
                            SendbirdException(
                                "Collection has not been initialized.",
                                800100
                            )
                        )
                    }

                    CollectionLifecycle.DISPOSED -> {
                        it.onResult(
                            null,
                            SendbirdException(
                                "Collection has been disposed.",
                                800600
                            )
                        )
                    }

                    else -> {
                        it.onResult(emptyList(), null)
                    }
                }
            }

            return
        }

        worker.submitIfEnabled {
            val exception = AtomicReference<SendbirdException?>()
            val result = AtomicReference<LoadResult>()
            try {
                throwIfNotLive()

                if (!hasPrevious) {
                    // confirmHasPrevious may change hasPrevious, so hasPrevious is checked again
                    // afterwards.
                    if (isDirtyHasPrevious) {
                        confirmHasPrevious()
                    }

                    if (!hasPrevious) {
                        result.set(LoadResult())
                        return@submitIfEnabled
                    }
                }

                val oldestMessage = cachedMessages.oldestMessage
                // With an empty cache the MAX_VALUE fallback makes hasNoGap true. Otherwise there
                // is no gap only when the oldest cached message is not older than oldestSyncedTs.
                val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()
                val ts = oldestMessage?.createdAt ?: oldestSyncedTs.get()

                Logger.d(">> $className::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

                val loadResult = repository.loadPrevious(ts)
                val messageLoadResult = loadResult.messagesResult
                val source = loadResult.source
                val messageCount = params.countExceptSameTsMessages(messageLoadResult.messages, ts)

                Logger.dev(
                    ">> $className::loadPrevious(). params size: ${params.previousResultSize}" +
                        ", count : ${messageCount}",
                )

                val prevHasPrevious = _hasPrevious
                // Unlike loadNext, this uses only the count. For example, with previousResultSize
                // 30, 29 counted messages end hasPrevious.
                _hasPrevious = messageCount >= params.previousResultSize

                Logger.d(
                    ">> $className::loadPrevious(). " +
                        "source: $source" +
                        ", messages: ${messageLoadResult.messages.size}" +
                        ", messageCount: $messageCount" +
                        ", hasPrevious: $_hasPrevious",
                )

                val insertedMessages =
                    cachedMessages.insertAllIfNotExist(messageLoadResult.messages)
                val filteredMessages =
                    excludeLocalUpdatedMessages(insertedMessages, loadResult.upsertResults)
                val sentMessages = loadResult.upsertResults.filterMapToSentMessages()

                result.set(LoadResult(filteredMessages, sentMessages))

                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_PREV,
                    if (loadResult.isCacheHit) {
                        LocalCacheEvent.CACHE_HIT
                    } else {
                        LocalCacheEvent.CACHE_MISS
                    }
                )
                if (!loadResult.isCacheHit && loadResult.isChunkExtended) {
                    appendLocalCacheEventStat(
                        LocalCacheEventMeasuredOn.LOAD_PREV,
                        LocalCacheEvent.CACHE_FETCH
                    )
                }

                // A non-continuous source can't prove the end was reached, so hasPrevious is marked for confirmation.
                if (prevHasPrevious && !_hasPrevious && !source.isContinuous) {
                    isDirtyHasPrevious = true
                }

                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // oldestSyncedTs only moves back when the source is continuous and there was no
                // gap. setIfSmaller keeps it from moving forward.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.oldestMessage?.let {
                        oldestSyncedTs.setIfSmaller(it.createdAt)
                    }
                }
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                // Delivers the error or the loaded messages to the handler.
                runOnThreadOption {
                    val error = exception.get()
                    if (error != null) {
                        handler.onResult(null, error)
                    } else {
                        handler.onResult(result.get()?.messages, null)
                    }
                }
            }
        }
    }
}
