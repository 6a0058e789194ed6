package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import java.util.concurrent.atomic.AtomicReference

/**
 * Message collection anchored at startingPoint. Long.MAX_VALUE means "start from the latest
 * message", so nothing newer can exist at first.
 */
abstract class BaseMessageCollection<T : BaseChannel>(
    initialChannel: T,
    params: MessageListParams,
    startingPoint: Long,
) : BaseCollection() {
    internal var isDirtyHasPrevious: Boolean = false
    private var _channel: T = initialChannel
    private val params: MessageListParams = params
    private val startingPoint: Long = startingPoint
    private val repository: MessageRepository = MessageRepository(initialChannel, startingPoint, params)
    private val cachedMessages: SortedMessageList = SortedMessageList(startingPoint, params)
    @Volatile
    private var _hasNext: Boolean = startingPoint != Long.MAX_VALUE
    @Volatile
    private var _hasPrevious: Boolean = true
    /**
     * Both synced timestamps start as an empty window at startingPoint and are widened only once
     * loaded messages justify it.
     */
    private val oldestSyncedTs: AtomicLongEx = AtomicLongEx(startingPoint)
    private val latestSyncedTs: AtomicLongEx = AtomicLongEx(startingPoint)

    private fun initialize(handler: MessageCollectionInitHandler?, initPolicy: MessageCollectionInitPolicy) {
        // When initializeCache() reports the cache as already initialized, only the current cached
        // list is reported, with no error and no API result.
        if (!collectionLifecycle.initializeCache()) {
            val startingPoint = startingPoint

            // Reset paging state and the list so this run does not build on an earlier one.
            _hasPrevious = true
            _hasNext = (startingPoint != Long.MAX_VALUE)

            cachedMessages.clear()
            val cacheError = AtomicReference<SendbirdException>()
            var cacheLoadResult = listOf<BaseMessage>()

            try {
                if (isDisposed()) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }
                cacheLoadResult = repository.loadPreviousAndNextFromCache(timestamp = startingPoint, isStarting = false).messages
                Logger.dev("initialize::cachedList size: ${cacheLoadResult.size}")
                cachedMessages.addAll(cacheLoadResult)
            } catch (e: Exception) {
                Logger.w(e)
                cacheError.set(SendbirdException(e))
            } finally {
                // Set in finally so the cache callback fires even when loading threw or the
                // collection was disposed. The handler gets a copy, not the live list.
                collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                runOnThreadOption(this) { handler?.onCacheResult(cachedMessages.copyToList(), cacheError.get()) }
            }

            val loadResult = AtomicReference<LoadResult>()
            val apiError = AtomicReference<SendbirdException>()
            try {
                if (isDisposed()) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }
                // _hasNext was just reset, so the starting point is excluded only when it is
                // Long.MAX_VALUE.
                val repositoryLoadResult = repository.loadPreviousAndNextWithoutCache(
                    timestamp = startingPoint,
                    includeStartingPoint = _hasNext
                )

                val result = repositoryLoadResult.messagesResult

                Logger.d("initialize::api result: ${result.messages}, policy: $initPolicy")
                // the cache counts as a hit when it held exactly the messages the api returned
                val isCacheHit = cacheLoadResult.map { it.messageId }.toSet() == result.messages.map { it.messageId }.toSet()
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, if (isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS)

                // The cache callback has already delivered the cached list. From here on, only the
                // API messages fill the collection.
                if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                    cachedMessages.clear()
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, LocalCacheEvent.CACHE_FETCH)
                }
                val messages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(result.messages),
                    repositoryLoadResult.upsertResults
                )

                loadResult.set(LoadResult(messages, repositoryLoadResult.upsertResults.filterMapToSentMessages()))

                Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                Logger.d("count before/after: [${cachedMessages.getCountBefore(startingPoint, false)}" +
                        " / ${cachedMessages.getCountAfter(startingPoint, false)}]")
                // With previousResultSize 20, exactly 20 messages before the anchor still counts
                // as having more before it.
                _hasPrevious = cachedMessages.getCountBefore(startingPoint, false) >= params.previousResultSize
                val nextCount = cachedMessages.getCountAfter(startingPoint, false)
                // The server's hasNext takes precedence. The count is used only when the server
                // gives none.
                _hasNext = result.hasNext ?: run {
                    Logger.d("manual hasNext")
                    nextCount >= params.nextResultSize
                }
                Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                if (!_hasNext) {
                    // fill gaps between cached messages and fetched messages
                    val latestCreatedAt = cachedMessages.latestMessage?.createdAt ?: 0L
                    // An empty list gives 0, so in that case everything after 0 is read from the
                    // cache.
                    val list = repository.loadNextFromCacheUntilEnd(latestCreatedAt)
                    val res = cachedMessages.insertAllIfNotExist(list)
                    if (res.isNotEmpty()) loadResult.get().messages.addAll(res)
                    Logger.d("-- list size = ${res.size}")
                }

                // This return still runs the finally block below, so the lifecycle, refresh,
                // change logs and API callback all happen. The synced timestamps stay at
                // startingPoint.
                if (cachedMessages.size() == 0) {
                    return
                }

                cachedMessages.oldestMessage?.run {
                    oldestSyncedTs.set(createdAt)
                }
                cachedMessages.latestMessage?.run {
                    latestSyncedTs.set(createdAt)
                }
            } catch (e: Exception) {
                Logger.d("Failed from api: ${e.message}")
                // With the API down, the cached messages widen the synced range only if the
                // channel's message chunk contains them.
                if (cachedMessages.size() > 0) {
                    val cachedList = cachedMessages.copyToList()
                    val channel: BaseChannel? = try {
                        val manager = channelManager
                        val channelType = _channel.channelType
                        val channelUrl = _channel.url
                        if (channelUrl.isEmpty()) {
                            val error = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                            Logger.w(error.message)
                            throw error
                        }
                        val channelFromCache = manager.channelCacheManager.getChannelFromCache(channelUrl)
                        // A dirty cached channel is used only as a fallback when the fetch fails.
                        if (channelFromCache != null && !channelFromCache.isDirty) {
                            Logger.dev("fetching channel from cache: ${channelFromCache.url}")
                            channelFromCache
                        } else {
                            val request: GetRequest = when (channelType) {
                                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
                            }
                            Logger.dev("fetching channel from api: $channelUrl")
                            when (val response = manager.requestQueue.send(request).get()) {
                                is Response.Success -> {
                                    Logger.dev("return from remote")
                                    manager.channelCacheManager.createChannel(channelType, response.value, false, true) as BaseChannel
                                }
                                is Response.Failure -> {
                                    if (channelFromCache == null) {
                                        // Without any cached channel, the failure is caught below
                                        // and no chunk is used.
                                        throw response.e
                                    }
                                    Logger.dev("remote failed. return dirty cache ${channelFromCache.url}")
                                    channelFromCache
                                }
                            }
                        }
                    } catch (channelError: SendbirdException) {
                        Logger.dev("get channel failed: $channelError")
                        null
                    }

                    val chunk: MessageChunk? = channel?.eitherGroupOrFeed { it.messageChunk }
                    if (chunk?.contains(cachedList) == true) {
                        Logger.dev("expanding syncedTs")
                        cachedMessages.oldestMessage?.run {
                            oldestSyncedTs.set(createdAt)
                        }
                        cachedMessages.latestMessage?.run {
                            latestSyncedTs.set(createdAt)
                        }
                    } else {
                        // Without chunk coverage, only the two edge anchors move the synced
                        // window, and only to a single message's createdAt. Other anchors keep
                        // startingPoint.
                        if (startingPoint == Long.MAX_VALUE) {
                            Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                            cachedMessages.latestMessage?.run {
                                latestSyncedTs.set(createdAt)
                                oldestSyncedTs.set(createdAt)
                            }
                        } else if (startingPoint == 0L) {
                            Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                            cachedMessages.oldestMessage?.run {
                                latestSyncedTs.set(createdAt)
                                oldestSyncedTs.set(createdAt)
                            }
                        }
                        // _hasPrevious was reset to true above, so this is set only when the
                        // failure came after hasPrevious had been computed as false.
                        if (!_hasPrevious) {
                            isDirtyHasPrevious = true
                        }
                    }
                }
                apiError.set(SendbirdException(e))
            } finally {
                // Runs on success, on the early return and on failure alike.
                collectionLifecycle = CollectionLifecycle.INITIALIZED
                refreshChannel(CollectionEventSource.CHANNEL_REFRESH, EventDetail.ChannelRefresh)
                requestChangeLogs()
                // Messages are null when the failure happened before loadResult was set.
                runOnThreadOption(this) { handler?.onApiResult(loadResult.get()?.messages, apiError.get()) }
            }
        } else {
            runOnThreadOption(handler) {
                it.onCacheResult(cachedMessages.copyToList(), null)
            }
        }
    }

}
