package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams

/**
 * Message list for one channel, kept in a sorted local cache and filled in from the repository.
 * Gaps on either side are filled on separate cancelable workers.
 */
abstract class BaseMessageCollection<T : BaseChannel>(
    private var _channel: T,
    private val params: MessageListParams,
) : BaseCollection() {

    internal val cachedMessages: SortedMessageList
    private val repository: MessageRepository
    private val oldestSyncedTs: AtomicLongEx
    private val latestSyncedTs: AtomicLongEx
    private val messageManager: MessageManager
    private val fillNextGapWorker: CancelableExecutorService
    private val fillPreviousGapWorker: CancelableExecutorService

    /**
     * Volatile because the gap-fill workers write these flags while other threads read them.
     */
    @Volatile
    private var _hasNext: Boolean = false

    @Volatile
    private var _hasPrevious: Boolean = false

    internal var lastSyncedToken: String? = null
    internal var isDirtyHasPrevious: Boolean = false

    /**
     * When hasPrevious is false but may be stale, checks whether a message older than the
     * oldest cached message exists and updates hasPrevious accordingly.
     */
    internal fun confirmHasPrevious() {
        Logger.dev("confirmHasPrevious(). hasPrevious: $_hasPrevious, isUnsafe: $isDirtyHasPrevious, cachedMessages.oldestMessage=${cachedMessages.oldestMessage?.summarizedToString()}")

        // Runs only when hasPrevious is false and has been marked as possibly stale. Every early
        // return below leaves isDirtyHasPrevious set, so a later call tries again.
        if (_hasPrevious.not() && isDirtyHasPrevious) {
            // With an empty cache there is no message to anchor the query on, so nothing is
            // decided.
            val messageOffsetTs = cachedMessages.oldestMessage?.createdAt ?: return

            val channel = fetchChannel() ?: return
            val hasPrevious = try {
                // Asks for one message before the oldest cached one. The params are cloned so the
                // collection's own params keep their sizes.
                messageManager.getMessagesBlocking(
                    channel,
                    Either.Right(messageOffsetTs),
                    params.clone().apply {
                        previousResultSize = 1
                        nextResultSize = 0
                        isInclusive = false
                    }
                ).messages.firstOrNull() != null
            } catch (apiException: SendbirdException) {
                Logger.dev("confirmHasPrevious() api exception. $apiException")
                return
            } catch (e: Throwable) {
                Logger.dev("confirmHasPrevious() exception. $e")
                return
            }

            // apply new value.
            _hasPrevious = hasPrevious
            // The dirty flag is cleared only after a query that succeeded.
            isDirtyHasPrevious = false

            Logger.dev("confirmHasPrevious() done. hasPrevious=$_hasPrevious")
        }
    }

    /**
     * Try to fetch the channel from cache, but if the channel is dirty, then fetch remotely from api.
     * If fetching from remote succeeds, return fresh channel from api.
     * if fetching from remote is fail, then return stale(dirty) channel from cache.
     * @return Stale channel or fresh channel, null if the channel url is empty or cache and network are both failed.
     */
    private fun fetchChannel(): BaseChannel? {
        try {
            val channelManager = channelManager
            val channelType = _channel.channelType
            val channelUrl = _channel.url

            // This throw is caught below, so an empty url makes the method return null.
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also { Logger.w(it.message) }
                throw e
            }

            val channelFromCache = channelManager.channelCacheManager.getChannelFromCache(channelUrl)

            // A cached channel that is not dirty is returned with no network call.
            if (channelFromCache != null && channelFromCache.isDirty.not()) {
                Logger.dev("fetching channel from cache: ${channelFromCache.url}")
                return channelFromCache
            }

            val apiRequest = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }

            Logger.dev("fetching channel from api: $channelUrl")
            // get() blocks the calling thread until the response arrives.
            return when (val response = channelManager.requestQueue.send(apiRequest).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    channelManager.channelCacheManager.createChannel(channelType, response.value, false, true)
                }
                is Response.Failure -> {
                    // If the request fails, a dirty cached channel is still better than none. With
                    // no cached copy, the failure is rethrown and the method returns null.
                    if (channelFromCache != null) {
                        Logger.dev("remote failed. return dirty cache ${channelFromCache.url}")
                        channelFromCache
                    } else {
                        throw response.e
                    }
                }
            }
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
        }
        return null
    }

    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")
        if (isLive().not()) return

        val tokenDataSource = object : TokenDataSource {
            override fun getToken(): String? = lastSyncedToken

            // Used when there is no token: the createdAt of the oldest cached message, or
            // context.changelogBaseTs if the cache is empty.
            override fun getDefaultTimestamp(): Long? {
                return cachedMessages.oldestMessage?.let { message ->
                    Logger.dev("oldestMessage=${message.messageId}, ts=${message.createdAt}")
                    message.createdAt
                } ?: run {
                    Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                    context.changelogBaseTs
                }
            }

            override fun invalidateToken() {
                lastSyncedToken = null
            }
        }

        repository.requestMessageChangeLogs(tokenDataSource) { messageChangeLogsEither ->
            if (messageChangeLogsEither is Either.Left) {
                // The token is stored first, so the next changelog request continues from this
                // point.
                lastSyncedToken = messageChangeLogsEither.value.token
                val changelogResult = messageChangeLogsEither.value.updatedMessages

                val upsertResults = upsertMessagesToCache(
                    CollectionEventSource.MESSAGE_CHANGELOG,
                    changelogResult
                )

                // Deletions go into the same result as the upserts, so listeners get a single
                // notification.
                upsertResults.addDeletedMessages(cachedMessages.removeAllByMessageId(messageChangeLogsEither.value.deletedMessageIds))

                notifyCacheUpsertResults(upsertResults)
            }
        }
    }

    /**
     * Fill the gap between the given timestamp and [targetTs] by loading next messages.
     *
     * @param isPrefetch if true while hasNext is true, a single page of the params' next result size is loaded.
     * @param oldestTs timestamp to start loading next messages from.
     * @param targetTs caller wants load more until this timestamp.
     */

    internal fun fillNextGap(isPrefetch: Boolean, oldestTs: Long, targetTs: Long) {
        Logger.d(">> $className::fillNextGap(). isPrefetch: $isPrefetch, oldestTs=$oldestTs, targetTs=$targetTs, hasNext: $_hasNext")
        // This returns early without queuing anything. submitIfEnabled checks the worker again
        // when the task is submitted.
        if (fillNextGapWorker.isEnabled.not()) return
        var baseTs = oldestTs

        // Taken once from hasNext at call time. A prefetch loads exactly one page even if hasNext
        // changes during the loop.
        val prefetchOnce = isPrefetch && _hasNext

        submitIfEnabled(fillNextGapWorker) {
            try {
                do {
                    val prevList = mutableListOf<BaseMessage>()
                    val insertResults = mutableListOf<MessageUpsertResult>()
                    // Page size is params.nextResultSize for a one-shot prefetch, otherwise 100
                    // per round.
                    val prevSize = if (prefetchOnce) {
                        params.nextResultSize
                    } else {
                        100
                    }

                    val result = repository.loadNext(baseTs, prevSize, _hasNext)
                    val messageListResult = result.messagesResult
                    Logger.d(">> $className::fillNextGap(). fillNextGap source: ${result.source}, continuous: ${result.source.isContinuous}, size: ${result.messagesResult}")

                    // A page from a non-continuous source is dropped whole, and the loop ends
                    // before any of it is applied.
                    if (!result.source.isContinuous) {
                        // not continuous. stop loading.
                        Logger.d(">> $className::fillNextGap() not continuous. stopping.")
                        break
                    }

                    if (result.source == LoadSource.Api) {
                        // count as api fetch
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }

                    prevList.addAll(excludeLocalUpdatedMessages(messageListResult.messages, result.upsertResults))
                    insertResults.addAll(result.upsertResults)

                    messageListResult.hasNext?.let {
                        // The server's hasNext replaces the local value whenever it is present.
                        _hasNext = it
                    } ?: run {
                        if (_hasNext) {
                            Logger.d("manual hasNext in fillNextGap")
                            params.countExceptSameTsMessages(messageListResult.messages, baseTs)
                        }
                    }

                    // The next round starts after the newest message of this page. latestSyncedTs
                    // only ever moves forward.
                    baseTs = prevList.getLatestTsIfSorted()
                    latestSyncedTs.setIfBigger(baseTs)

                    // A prefetch never continues past its single page.
                    val continueLoadMore = if (prefetchOnce) {
                        false
                    } else {
                        prevList.shouldFillMore(prevSize, targetTs)
                    }

                    Logger.d("fillNextGap. prefetchOnce: $prefetchOnce baseTs: $baseTs, targetTs: $targetTs, shouldLoadMore: $continueLoadMore")
                    // apply to sorted list.
                    val filteredList = excludeLocalUpdatedMessages(cachedMessages.insertAllIfNotExist(prevList), insertResults)

                    if (filteredList.isNotEmpty()) {
                        // Listeners are called through runOnThreadOption, not directly on the
                        // worker thread.
                        runOnThreadOption(this@BaseMessageCollection) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, filteredList)
                        }
                    }
                    // Messages the upserts mark as sent are reported as updates, apart from the
                    // newly added ones.
                    val sentMessageList = filterMapToSentMessages(insertResults)

                    if (sentMessageList.isNotEmpty()) {
                        runOnThreadOption(this@BaseMessageCollection) {
                            notifyMessagesUpdated(CollectionEventSource.MESSAGE_FILL, sentMessageList)
                        }
                    }

                    if (continueLoadMore.not()) {
                        break
                    }
                } while (true)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Fill the gap between [latestTs] and [oldestTs] by loading previous messages.
     *
     * @param oldestTs caller wants load more into past until this timestamp.
     * @param latestTs timestamp to start loading previous messages from.
     */
    private fun fillPreviousGap(oldestTs: Long, latestTs: Long) {
        Logger.d(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")
        if (fillPreviousGapWorker.isEnabled.not()) return

        // When both ends are equal there is no range to fill, so no task is queued.
        if (oldestTs == latestTs) {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            // already synced.
            return
        }

        var baseTs = latestTs
        submitIfEnabled(fillPreviousGapWorker) {
            try {
                do {
                    val prevList = mutableListOf<BaseMessage>()
                    val insertResults = mutableListOf<MessageUpsertResult>()
                    // Previous gaps are always filled in rounds of 100 messages.
                    val prevSize = 100
                    val result = repository.loadPrevious(baseTs, prevSize)
                    val messageListResult = result.messagesResult

                    Logger.d(">> $className::fillPreviousGap(). fillPreviousGap source: ${result.source}, continuous: ${result.source.isContinuous}, size: ${result.messagesResult}")

                    if (!result.source.isContinuous) {
                        // not continuous. stop loading.
                        Logger.d(">> $className::fillPreviousGap() not continuous. stopping.")
                        break
                    }

                    if (result.source == LoadSource.Api) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }
                    prevList.addAll(messageListResult.messages)
                    insertResults.addAll(result.upsertResults)

                    val shouldLoadMore = prevList.shouldFillMore(prevSize, oldestTs)

                    // hasPrevious is only ever lowered, and only in the round where loading stops.
                    // A full page keeps it true. A short page, e.g. 37 of 100, sets it to false.
                    if (shouldLoadMore.not() && _hasPrevious) {
                        _hasPrevious = prevList.size >= prevSize
                        Logger.d("hasPrevious: $_hasPrevious, prevSize: ${prevList.size}, param size: ${params.previousResultSize}")
                    }

                    // An empty page leaves baseTs and oldestSyncedTs as they were.
                    if (prevList.isNotEmpty()) {
                        baseTs = prevList.getOldestTsIfSorted()
                        // oldestSyncedTs only ever moves back in time.
                        oldestSyncedTs.setIfSmaller(baseTs)
                    }

                    // apply to sorted list.
                    val insertList = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(prevList),
                        insertResults
                    )

                    if (insertList.isNotEmpty()) {
                        runOnThreadOption(this@BaseMessageCollection) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, insertList)
                        }
                    }

                    val sentMessageList = filterMapToSentMessages(insertResults)

                    if (sentMessageList.isNotEmpty()) {
                        runOnThreadOption(this@BaseMessageCollection) {
                            notifyMessagesUpdated(CollectionEventSource.MESSAGE_FILL, sentMessageList)
                        }
                    }

                    // Stops once shouldFillMore says the range down to oldestTs is covered, after
                    // this round's notifications have been sent.
                    if (shouldLoadMore.not()) {
                        break
                    }
                } while (true)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }
}
