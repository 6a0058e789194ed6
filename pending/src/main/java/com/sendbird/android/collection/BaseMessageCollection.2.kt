package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.google.gson.JsonObject
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import java.util.Comparator
import java.util.concurrent.Executors

abstract class BaseMessageCollection<T : BaseChannel>() : BaseCollection() {
    private var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null
    private lateinit var _channel: T
    private lateinit var params: MessageListParams
    private lateinit var repository: MessageRepository
    private lateinit var cachedMessages: SortedMessageList
    private lateinit var worker: CancelableExecutorService
    private lateinit var fillNextGapWorker: CancelableExecutorService
    private lateinit var fillPreviousGapWorker: CancelableExecutorService
    private lateinit var hugeGapDetectWorker: CancelableExecutorService

    @Volatile
    private var _hasNext = false

    @Volatile
    private var _hasPrevious = false

    val comparator: Comparator<BaseMessage> = Comparator { m1, m2 -> compareByCreatedAt(m1, m2) }

    private fun throwIfNotInitializeStarted() {
        // DISPOSED and CREATED throw; every other state passes.
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> {}
        }
    }

    private fun applyParentMessageAndNotify(message: BaseMessage) {
        Logger.dev("messageId: ${message.messageId}, parentMessageId: ${message.parentMessageId}")
        worker.submitIfEnabled {
            // Memory is checked first, and the database only when local cache is enabled. The
            // notifier runs even when no parent is found.
            var parentMessage = cachedMessages.get(message.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(message.channelUrl, message.parentMessageId)
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            parentMessage?.let {
                message.applyParentMessage(it)
            }
            this.runOnThreadOption(ParentMessageNotifier(this, message))
        }
    }

    private fun compareByCreatedAt(m1: BaseMessage, m2: BaseMessage): Int {
        val result = when {
            m1.createdAt < m2.createdAt -> -1
            m1.createdAt == m2.createdAt -> 0
            else -> 1
        }
        // Equal createdAt gives 0. With reverse set the sign flips, so createdAt 100 vs 200 yields
        // 1 and newer messages sort first.
        return if (params.reverse) -result else result
    }

    override fun dispose() {
        Logger.i(">> ${getClassName()}::dispose()")
        // Passing false makes cleanUp schedule the post-dispose sync and the last-accessed update.
        cleanUp(disposed = false)
    }

    /**
     * Runs under lifecycleLock so teardown cannot interleave with another lifecycle change. Every
     * worker is stopped with shutdownNow, which also interrupts running tasks, and the handler is
     * cleared so no late callback reaches the caller.
     */
    override fun cleanUp(disposed: Boolean) {
        synchronized(lifecycleLock) {
            // Read before super.cleanUp so the flag reflects the state the collection had before
            // teardown.
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> ${getClassName()}::cleanUp($disposed). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(disposed)
            stopTimeoutScheduler()
            _baseChannelMessageCollectionHandler = null
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            repository.dispose()
            _hasNext = false
            _hasPrevious = false
            if (!disposed) {
                // A fresh single-thread executor is used because worker has just been shut down.
                // Calling shutdown right after submitting lets the queued job finish but accepts
                // nothing more. The job blocks on a network call, so it must stay off the caller's
                // thread.
                Executors.newSingleThreadExecutor().also { exec ->
                    exec.submitIfEnabled {
                        runPostDisposeJobs(hasBeenInitialized)
                        channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
                    }
                }.shutdown()
            }
        }
    }

    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> ${getClassName()}::runPostDisposeJobs($hasBeenInitialized)")
        // Back-sync runs only with local cache on and only if initialization had completed. It
        // stops early when nothing is cached or the channel cannot be obtained.
        if (context.useLocalCache && hasBeenInitialized) {
            Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
            val latestTs = cachedMessages.latestMessage?.createdAt ?: return
            val channel = fetchChannelForSync() ?: return
            val previousChunk = channel.eitherGroupOrFeed { it.messageChunk }
            Logger.d("Previous chunk: $previousChunk. latest messages ts : $latestTs")
            // With no chunk, a new one starts from the newest cached timestamp. If the cached
            // messages are newer than the chunk, the chunk is extended up to them. Otherwise the
            // chunk already covers them and nothing runs.
            when {
                previousChunk == null -> {
                    Logger.d("Didn't have chunk. create new chunk from $latestTs")
                    val params = MessageSyncLoopParams(channel, MessageSyncTrigger.DISPOSE, latestTs)
                    runBackSync(params)
                }

                latestTs > previousChunk.latestTs -> {
                    Logger.d("Extend chunk to $latestTs")
                    val params = MessageSyncTargetTsParams(channel, MessageSyncTrigger.DISPOSE, -1L, latestTs)
                    runBackSync(params)
                }

                else -> {
                }
            }
        }
    }

    // Uses the cached channel unless it is dirty; otherwise fetches it from the API,
    // falling back to the dirty cache when the request fails.
    private fun fetchChannelForSync(): BaseChannel? {
        val manager = channelManager
        val channelType = _channel.channelType
        val channelUrl = _channel.url
        return try {
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(e.message)
                throw e
            }
            val cachedChannel = manager.channelCacheManager.getChannelFromCache(channelUrl)
            if (cachedChannel != null && !cachedChannel.isDirty) {
                Logger.dev("fetching channel from cache: ${cachedChannel.url}")
                return cachedChannel
            }
            val request = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }
            Logger.dev("fetching channel from api: $channelUrl")
            when (val result = manager.requestQueue.send(request).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    manager.channelCacheManager.createChannel(channelType, result.value as JsonObject, false, true) as BaseChannel
                }

                is Response.Failure -> {
                    // With no cached copy to fall back on, the failure is rethrown, and the catch
                    // turns it into a null result.
                    if (cachedChannel == null) throw result.e
                    Logger.dev("remote failed. return dirty cache ${cachedChannel.url}")
                    cachedChannel
                }
            }
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
            null
        }
    }


    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        channelManager.channelCacheManager.messageSyncManager.run(params) {
            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.BACK_SYNC, LocalCacheEvent.CACHE_FETCH)
        }
    }

    fun getSucceededMessages(): List<BaseMessage> {
        // Returns an empty list before initialization; otherwise a copy, so callers cannot change
        // the cache.
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    protected fun isCurrentChannel(channelUrl: String) = channelUrl == _channel.url

    protected fun checkChanges() {
        // Skipped when the collection is not live. The channel lookup may block on a request, so
        // it runs on worker.
        if (!isLive()) return

        worker.submitIfEnabled {
            fetchChannelForSync()?.also {
                it.eitherGroupOrFeed(ChannelChangeHandler(this@BaseMessageCollection))
            }
        }
    }

    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApi(): T

    fun refreshChannel(source: CollectionEventSource, detail: EventDetail) {
        Logger.d("refreshChannel. $source")
        try {
            _channel = refreshChannelByApi()
        } catch (e: SendbirdException) {
            Logger.dev(">> ${getClassName()}::refreshChannel(). e: ${e.code}")
            // Only these two error codes are reported as a deletion. Any other failure leaves
            // _channel unchanged and notifies nothing.
            if (e.code in listOf(
                    400108,
                    400201
                )
            )
                notifyChannelDeleted(source, detail, _channel.url)
            return
        }
        _channel.eitherGroupOrFeed {
            // A member state of NONE is reported as a deletion rather than an update.
            if (it.myMemberState == MemberState.NONE) {
                notifyChannelDeleted(source, detail, it.url)
            } else {
                notifyChannelUpdated(source, detail)
                if (it.myMutedState == MutedState.MUTED) {
                    checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }

    override fun onMessageAdded(collectionEventSource: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(">> ${getClassName()}::onMessageAdded($collectionEventSource, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        // Events for other channels are ignored. A message is also not upserted while _hasNext is
        // true.
        if (isCurrentChannel(channel.url) && !_hasNext) {
            notifyCacheUpsertResults(upsertMessagesToCache(collectionEventSource, listOf(message)))
        }
    }

}
