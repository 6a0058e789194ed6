/*
 * Keeps an ordered in-memory window of one channel's succeeded messages in step with the local
 * cache, the server and live events, and reports every change to a registered handler.
 * Construction starts a background check that may start a back sync. initialize then loads from
 * the cache and afterwards from the API. loadNext and loadPrevious page further on a
 * single-threaded worker. oldestSyncedTs and latestSyncedTs bound the range known to be continuous
 * with the server; together with _hasPrevious and _hasNext they decide which incoming messages
 * join the window and where gap filling starts. Live events, local send results and changelogs
 * reach the handler only for the current channel URL, gated by the lifecycle state, and cleanUp
 * shuts every worker down before optionally extending the stored chunk.
 */
package com.sendbird.android.collection

import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.params.countExceptSameTsMessages
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.MessageListParams
import java.util.Comparator
import java.util.UUID
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.utils.runOnThreadOption
import com.google.gson.JsonObject
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import java.util.concurrent.Executors
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.utils.filterMapToSentMessages
import java.util.concurrent.atomic.AtomicReference
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.utils.Either
import android.util.Log
import com.sendbird.android.internal.caching.GapCheckResult
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.user.RestrictionInfo

/**
 * Generic over the channel type it serves; subclasses supply refreshChannelByApi. startingPoint is
 * a timestamp that seeds the paging flags and the synced range: Long.MAX_VALUE starts at the
 * newest end with _hasNext false, and 0 leaves oldestSyncedTs at Long.MAX_VALUE.
 * prefetchMessagesOnReconnect changes what onAuthenticated and the gap-filling paths do after a
 * reconnect.
 */
sealed class BaseMessageCollection<T: BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val messageManager: MessageManager,
    esHandler: ((EventDispatcher) -> Unit) -> Unit,
    collectionCreator: String,
    channel: T,
    internal val params: MessageListParams,
    val startingPoint: Long,
    val prefetchMessagesOnReconnect: Boolean,
    private val statCollector: StatCollector?
) : BaseCollection(context, channelManager, esHandler, collectionCreator) {
    /**
     * Random per instance and copied into every LocalCacheEventStat built by
     * appendLocalCacheEventStat, so stats from one collection share an id.
     */
    val collectionId = UUID.randomUUID().toString()
    /**
     * Runtime subclass name, computed once on first use; it appears in log lines and in the
     * "already initialized" error message.
     */
    internal val className: String by lazy { javaClass.simpleName }

    /**
     * Receiver of all message and channel callbacks. cleanUp sets it to null, and
     * notifyCacheUpsertResults returns early while it is null.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null
    /**
     * Receives the constructor's channel and params; later replacements of _channel by
     * refreshChannel are not passed to it here. cleanUp disposes it.
     */
    internal val repository: MessageRepository = MessageRepository(
        context,
        channel,
        params,
        channelManager,
        messageManager
    )
    /**
     * The visible window of succeeded messages, ordered descending when params.reverse is set and
     * ascending otherwise. Pending and failed messages are not kept here; pendingMessages and
     * failedMessages read them from the cache manager on each call.
     */
    internal val cachedMessages: SortedMessageList = SortedMessageList(
        if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * Single thread, so init, loadNext, loadPrevious, checkChanges, failed-message removal and
     * mute checks run one at a time in submission order.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    /**
     * Forward gap filling gets its own thread so long fill loops don't hold up user-facing loads
     * queued on worker.
     */
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    /**
     * Backward gap filling, kept apart from forward filling so the two directions can progress
     * concurrently.
     */
    private val fillPreviousGapWorker =
        CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    /**
     * Runs internalCheckHugeGapAndFillGap; that job only decides and then queues work on the two
     * fill workers.
     */
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * Written under synchronized(this) in initialize and read on worker threads by
     * appendLocalCacheEventStat; it stays null until initialize is called.
     */
    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null
    /**
     * At most one scheduler is kept: createTimeoutScheduler stops the previous one before
     * replacing it, and it clears itself when it fires.
     */
    internal var timeoutScheduler: TimeoutScheduler? = null
    /**
     * Replaced by refreshChannel after a successful API refresh; isCurrentChannel compares every
     * incoming event against this value's URL.
     */
    internal var _channel: T = channel
    /**
     * Changelog token. It is set from each applied changelog response and cleared through the
     * TokenDataSource's invalidateToken.
     */
    internal var lastSyncedToken: String? = null
    /**
     * Marks a false _hasPrevious as unconfirmed. It is set when a non-continuous load or a failed
     * API init ended backward paging; loadPrevious still runs while it is set and asks
     * confirmHasPrevious first. confirmHasPrevious and a completed fillPreviousAndNextBlocking
     * round clear it.
     */
    var isDirtyHasPrevious: Boolean = false
    @Volatile
    private var _hasNext: Boolean = startingPoint != Long.MAX_VALUE
    @Volatile
    private var _hasPrevious: Boolean = true

    /**
     * Older bound of the range known to be continuous with the server. startingPoint 0 maps to
     * Long.MAX_VALUE, meaning nothing is synced yet, and 1_000 maps to 1_000.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }
    /**
     * Newer bound of the synced range. Long.MAX_VALUE maps to 0, so with startingPoint MAX the
     * bounds are inverted (oldest MAX, latest 0) until messages arrive. With startingPoint 1_000
     * both bounds sit on 1_000.
     */
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint == Long.MAX_VALUE) 0 else startingPoint)
    }

    val hasNext: Boolean
        get() {
            // Reports false until collectionLifecycle.initializeCache() holds, so callers get no
            // paging signal before initialization has loaded the cache.
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }
    val hasPrevious: Boolean
        get() {
            // Same gate as hasNext; loadPrevious also consults isDirtyHasPrevious, so a false here
            // does not stop it on its own.
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    /**
     * Applies reaction and thread-info events only to messages already in cachedMessages; events
     * for messages outside the window are dropped. onMessageReceived does nothing here.
     */
    internal val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!isLive) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            // Mutates the cached instance in place. Only when applyReactionEvent reports a change
            // is the message passed to onMessagesUpdated, which reconciles it with the cache and
            // notifies the handler.
            cachedMessages.get(reactionEvent.messageId)?.let { message ->
                if (message.applyReactionEvent(reactionEvent)) {
                    onMessagesUpdated(CollectionEventSource.EVENT_REACTION_UPDATED, channel, listOf(message))
                }
            }
        }

        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!isLive) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            // The target is looked up by targetMessageId; an unchanged result from
            // applyThreadInfoUpdateEvent produces no callback.
            cachedMessages.get(threadInfoUpdateEvent.targetMessageId)?.let { targetMessage ->
                if (targetMessage.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                    onMessagesUpdated(CollectionEventSource.EVENT_THREAD_INFO_UPDATED, channel, listOf(targetMessage))
                }
            }
        }
    }

    init {
        // Marks the collection CREATED before queuing the check, so initialize can move it to
        // INITIALIZE_STARTED.
        collectionLifecycle = CollectionLifecycle.CREATED
        worker.submitIfEnabled {
            // Without the local cache the channel lookup and back sync are skipped and only the
            // access time below is recorded.
            if (context.useLocalCache) {
                var channelToUse: BaseChannel? = null
                var messageChunk: MessageChunk? = null

                // Use the cached channel unless it is missing or dirty; a dirty cache is the fallback when the API fails.
                channelToUse = try {
                    val channelType = _channel.channelType
                    val url = _channel.url
                    // The thrown exception is caught below, so channelToUse becomes null. Then no
                    // chunk is found, and a back sync is started with _channel.
                    if (url.isEmpty()) {
                        val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                        Logger.w(e.message)
                        throw e
                    }
                    val channelFromCache = channelManager.channelCacheManager.getChannelFromCache(url)
                    if (channelFromCache != null && !channelFromCache.isDirty) {
                        Logger.dev("fetching channel from cache: ${channelFromCache.url}")
                        channelFromCache
                    } else {
                        // Picks the GET request that matches the channel type; every ChannelType
                        // branch is covered, so the when is exhaustive.
                        val request = when(channelType) {
                            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
                            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
                            ChannelType.FEED -> GetFeedChannelRequest(url, true)
                        }
                        Logger.dev("fetching channel from api: $url")
                        // get() blocks this worker thread until the response arrives, which delays
                        // any later jobs queued on worker.
                        when (val response = channelManager.requestQueue.send(request).get()) {
                            is Response.Success -> {
                                Logger.dev("return from remote")
                                // Builds and stores a channel object from the response and uses it
                                // for the chunk lookup below.
                                channelManager.channelCacheManager.createChannel(
                                    channelType,
                                    response.value,
                                    false,
                                    true
                                ) as BaseChannel
                            }
                            is Response.Failure -> {
                                // On API failure a dirty cached channel is still better than none;
                                // with no cached channel the error is rethrown and caught below.
                                if (channelFromCache != null) {
                                    Logger.dev("remote failed. return dirty cache ${channelFromCache.url}")
                                    channelFromCache
                                } else {
                                    throw response.e
                                }
                            }
                        }
                    }
                } catch (e: SendbirdException) {
                    Logger.dev("get channel failed: $e")
                    null
                }

                channelToUse?.let {
                    // Only a group or feed channel yields a chunk here; for any other channel
                    // messageChunk stays null.
                    messageChunk = it.eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk }
                }
                Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")
                // Back sync is needed when no chunk exists or the chunk ends before startingPoint.
                // Example: chunk latestTs 5_000 with startingPoint 8_000 syncs from 8_000.
                // Long.MAX_VALUE exceeds any chunk latestTs below it, so a collection started at
                // the newest end syncs whenever it has a chunk.
                if (messageChunk == null || startingPoint > messageChunk!!.latestTs) {
                    runBackSync(
                        MessageSyncLoopParams(
                            _channel,
                            MessageSyncTrigger.CONSTRUCTOR,
                            startingPoint
                        )
                    )
                }
            }
            // Runs on every construction, with or without the local cache, after any sync has been
            // queued.
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Orders by createdAt and breaks ties by messageId, ascending regardless of params.reverse.
     * For example, ids 7 and 5 both at ts 100 sort 5 first. Only pendingMessages and
     * failedMessages use it.
     */
    private val comparator = Comparator<BaseMessage> { message1, message2 ->
        if (message1.createdAt == message2.createdAt) {
            message1.messageId.compareTo(message2.messageId)
        } else {
            message1.createdAt.compareTo(message2.createdAt)
        }
    }

    /**
     * Turns a local send-state change into handler callbacks. It works on a clone so that
     * applyParentMessage below changes the copy, not the upsert result's message. A null clone,
     * another channel, NOTHING, or a message outside params ends it early.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: " +
                    "${upsertedMessage.channelUrl}")
            return
        }

        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }

        if (!params.belongsTo(upsertedMessage)) {
            Logger.d("message(${upsertedMessage.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED -> {
                // A pending reply waits for its parent to be attached on worker and is announced
                // by ApplyParentMessageNotifier instead of here.
                if (upsertedMessage.parentMessageId > 0) {
                    applyParentMessageAndNotify(upsertedMessage)
                } else {
                    notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(upsertedMessage))
                }
            }
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                // Reported only when the upsert replaced a message, i.e. deletedMessage is
                // present; otherwise no failure callback is made.
                deletedMessage?.let {
                    notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_FAILED, listOf(upsertedMessage))
                }
            }
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED, listOf(upsertedMessage))
            }
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                // At the newest end the sent message is inserted into the window and reported as
                // an update with EVENT_MESSAGE_SENT, not as an addition. If it was already
                // present, insertAllIfNotExist returns nothing and no callback is made.
                if (!_hasNext) {
                    cachedMessages.insertAllIfNotExist(listOf(upsertedMessage)).let {
                        if (it.isNotEmpty()) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, it)
                        }
                    }
                } else {
                    // When newer messages are still unloaded, the sent message may lie outside the
                    // window, so only the replaced local message is reported as deleted.
                    deletedMessage?.let {
                        notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(deletedMessage))
                    }
                }
            }
            MessageUpsertResult.UpsertType.TRANSLATED -> {
                // A translation only matters for a message already in the window; updateIfExist
                // returns false otherwise and nothing is reported.
                if (cachedMessages.updateIfExist(upsertedMessage)) {
                    notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, listOf(upsertedMessage))
                }
            }
            else -> {}
        }

        when (upsertResult.type) {
            // Second pass: pending creation and pending success touch the pending list.
            MessageUpsertResult.UpsertType.PENDING_CREATED,
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> {
                refreshPendingLiveData()
            }
            // Moves between pending and failed change both lists.
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED,
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }
            // A failed message that later succeeds leaves only the failed list.
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                refreshFailedLiveData()
            }
            else -> {}
        }
    }

    /**
     * No params.belongsTo check is made here, unlike handleLocalMessageUpserted; any cancelled
     * message of this channel is reported with LOCAL_MESSAGE_CANCELED.
     */
    protected fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) {
            return
        }

        notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    protected fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) {
            return
        }

        // Routed through onMessagesUpdated so the acknowledged message is classified and upserted
        // like a live update.
        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) {
            return
        }

        channel.eitherGroupOrFeed { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            // Messages created before the new offset leave the window and are reported as deleted.
            // For example, offset 2_000 removes a message at 1_500. A null offset is treated as 0.
            val deletedMessages = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp ?: 0L)
            notifyMessagesDeleted(
                CollectionEventSource.EVENT_CHANNEL_CHANGED,
                deletedMessages
            )
        }
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    /**
     * Without prefetching, _hasNext is forced to true so that messages newer than the window are
     * not added directly while offline gaps may exist; shouldAddMessageToView and onMessageAdded
     * both read this flag.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")
        if (!prefetchMessagesOnReconnect) {
            _hasNext = true
        }
        // Queues a channel check on worker if the collection is live.
        checkChanges()
    }

    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        // A pending mute timer would otherwise fire while disconnected.
        stopTimeoutScheduler()
    }

    /**
     * DISPOSED throws 800600 and CREATED throws 800100; every other state passes, including
     * INITIALIZE_STARTED before any load has finished.
     */
    private fun throwIfNotInitializeStarted() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> {}
        }
    }

    /**
     * On worker, the parent is looked up in memory first and then in the local database when the
     * cache is enabled. If neither has it, the reply is still announced, just without parent data.
     */
    private fun applyParentMessageAndNotify(message: BaseMessage) {
        Logger.dev("messageId: ${message.messageId}, parentMessageId: ${message.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages.get(message.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(message.channelUrl, message.parentMessageId)
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            parentMessage?.let {
                message.applyParentMessage(it)
            }
            this.runOnThreadOption(ApplyParentMessageNotifier(this, message))
        }
    }

    /**
     * Returns -1, 0 or 1 from createdAt alone and negates it when params.reverse is set. For
     * example, 100 versus 200 gives -1, or 1 in reverse.
     */
    private fun compareByCreatedAt(m1: BaseMessage, m2: BaseMessage): Int {
        val result = when {
            m1.createdAt < m2.createdAt -> -1
            m1.createdAt == m2.createdAt -> 0
            else -> 1
        }
        return if (params.reverse) -result else result
    }

    override fun dispose() {
        Logger.i(">> ${getClassName()}::dispose()")
        // Passing false makes cleanUp schedule the post-dispose chunk update.
        cleanUp(disposed = false)
    }

    override fun cleanUp(disposed: Boolean) {
        // Holding lifecycleLock keeps cleanUp from interleaving with other code that takes the
        // same lock.
        synchronized(lifecycleLock) {
            // Read before super.cleanUp so it reflects the state on entry; runPostDisposeJobs only
            // extends the chunk when initialization had finished.
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> ${getClassName()}::cleanUp($disposed). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(disposed)
            stopTimeoutScheduler()
            _baseChannelMessageCollectionHandler = null
            // shutdownNow on each worker drops queued jobs and leaves the fill functions'
            // isEnabled checks false.
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            repository.dispose()
            // Both flags are cleared so any late paging call sees nothing more to load.
            _hasNext = false
            _hasPrevious = false
            if (!disposed) {
                // A fresh one-shot executor is used because the collection's own workers were just
                // shut down. shutdown() lets the single submitted job finish and then ends the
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

    /**
     * Extends the stored message chunk so it covers the newest message this collection held.
     * Example: chunk latestTs 5_000 and newest cached message at 7_000 gives a target-timestamp
     * sync up to 7_000. Nothing happens when the cache is off, init never finished, the window is
     * empty, or no channel can be resolved.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> ${getClassName()}::runPostDisposeJobs($hasBeenInitialized)")
        if (context.useLocalCache && hasBeenInitialized) {
            Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
            val latestTs = cachedMessages.latestMessage?.createdAt ?: return
            val channel = fetchChannelForSync() ?: return
            val previousChunk = channel.eitherGroupOrFeed { it.messageChunk }
            Logger.d("Previous chunk: $previousChunk. latest messages ts : $latestTs")
            when {
                // No chunk at all: a back sync starting from the newest cached timestamp creates
                // one.
                previousChunk == null -> {
                    Logger.d("Didn't have chunk. create new chunk from $latestTs")
                    val params = MessageSyncLoopParams(channel, MessageSyncTrigger.DISPOSE, latestTs)
                    runBackSync(params)
                }

                // The chunk ends before the newest cached message, so it is extended; if it
                // already reaches that far, nothing is done.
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
            // An empty URL is reported through the catch below, so callers get null instead of an
            // exception.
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
            // Blocks the calling thread until the channel response arrives.
            when (val result = manager.requestQueue.send(request).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    manager.channelCacheManager.createChannel(channelType, result.value as JsonObject, false, true) as BaseChannel
                }

                is Response.Failure -> {
                    // On failure the dirty cached channel is returned when one exists; otherwise
                    // the error becomes a null result.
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


    /**
     * Hands the sync parameters to the cache manager's sync manager. The lambda passed with them
     * appends a BACK_SYNC CACHE_FETCH stat.
     */
    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        channelManager.channelCacheManager.messageSyncManager.run(params) {
            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.BACK_SYNC, LocalCacheEvent.CACHE_FETCH)
        }
    }

    /**
     * Returns a copy, so callers can't change the window; before the cache has been loaded the
     * result is empty.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    /**
     * Compares against the current _channel, so events for a channel URL replaced by
     * refreshChannel are ignored afterwards.
     */
    protected fun isCurrentChannel(channelUrl: String) = channelUrl == _channel.url

    protected fun checkChanges() {
        // Not live means nothing is queued.
        if (!isLive) return

        worker.submitIfEnabled {
            // Resolves the channel with the same cache-then-API rules as the sync path; a null
            // result skips the check, and CheckChangesAction runs only for group or feed channels.
            fetchChannelForSync()?.also {
                it.eitherGroupOrFeed(CheckChangesAction(this@BaseMessageCollection))
            }
        }
    }

    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApi(): T

    fun refreshChannel(source: CollectionEventSource, detail: EventDetail) {
        Logger.d("refreshChannel. $source")
        try {
            // Blocking API call; on success the collection switches to the returned channel
            // object.
            _channel = refreshChannelByApi()
        } catch (e: SendbirdException) {
            Logger.dev(">> ${getClassName()}::refreshChannel(). e: ${e.code}")
            // Errors 400108 and 400201 are treated as the channel being gone and reported as
            // deleted. Any other error keeps the old channel and sends no callback.
            if (e.code in listOf(
                    400108,
                    400201
                )
            )
                notifyChannelDeleted(source, detail, _channel.url)
            return
        }
        _channel.eitherGroupOrFeed {
            // A member state of NONE is reported as deletion even though the refresh succeeded.
            if (it.myMemberState == MemberState.NONE) {
                notifyChannelDeleted(source, detail, it.url)
            } else {
                notifyChannelUpdated(source, detail)
                // A muted user triggers checkMutedInfo(MUTED), which schedules the unmute check
                // when a remaining duration is known.
                if (it.myMutedState == MutedState.MUTED) {
                    checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }

    override fun onMessageAdded(collectionEventSource: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(">> ${getClassName()}::onMessageAdded($collectionEventSource, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        // Live additions are applied only at the newest end; while _hasNext is true the message is
        // dropped here.
        if (isCurrentChannel(channel.url) && !_hasNext) {
            notifyCacheUpsertResults(upsertMessagesToCache(collectionEventSource, listOf(message)))
        }
    }

    /**
     * Snapshot of the window taken with toList at read time.
     */
    internal val cached: List<BaseMessage> get() = cachedMessages.toList()

    val channel: T get() = _channel

    override val baseChannel: BaseChannel? get() = _channel as BaseChannel?

    override fun onMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ) {
        Logger.d(">> ${className}::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")

        if (isCurrentChannel(channel.url)) {
            // Each message is classified by calculateUpdateAction and added, updated or removed in
            // the window; the combined result then drives the handler callbacks.
            val results = upsertMessagesToCache(collectionEventSource, messages)

            notifyCacheUpsertResults(results)
        }
    }

    override fun onMessageDeleted(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messageId: Long,
    ) {
        Logger.d(">> ${className}::onMessageDeleted($collectionEventSource, ${channel.url}, $messageId). currentChannel: ${_channel.url}")

        if (isCurrentChannel(channel.url)) {
            // Unknown ids remove nothing and produce no callback.
            val deletedMessage = cachedMessages.removeByMessageId(messageId)

            if (deletedMessage != null) {
                notifyMessagesDeleted(collectionEventSource, listOf(deletedMessage))
            }
        }
    }

    override fun onChannelUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel,
    ) {
        Logger.d(">> ${className}::onChannelUpdated() source=$collectionEventSource, detail: $eventDetail")

        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    override fun onChannelsUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channels: List<BaseChannel>,
    ) {
        Logger.d(">> ${className}::onChannelsUpdated() source=$collectionEventSource, detail: $eventDetail")

        // Only the first channel matching the current URL matters, and at most one notification is
        // sent for the batch.
        channels.firstOrNull { isCurrentChannel(it.url) }?.also {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel,
    ) {
        // Delegates to the URL-based overload so both event shapes share one path.
        onChannelDeleted(
            collectionEventSource = collectionEventSource,
            eventDetail = eventDetail,
            channelUrl = channel.url,
            channelType = channel.channelType
        )
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channelUrl: String,
        channelType: ChannelType,
    ) {
        Logger.d(">> ${className}::onChannelDeleted() source=$collectionEventSource, detail=$eventDetail")

        // The mute timer is stopped before the deletion is reported.
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()

            notifyChannelDeleted(
                collectionEventSource = collectionEventSource,
                eventDetail = eventDetail,
                channelUrl = channelUrl
            )
        }
    }

    internal fun notifyDataSetChanged() {
        // Forwards with false; the overload with the flag has no body here.
        notifyDataSetChanged(false)
    }

    private fun notifyDataSetChangedExceptLocalSource(
        collectionEventSource: CollectionEventSource,
    ) {
        // Local send-state sources skip the data-set notification.
        if (collectionEventSource.isLocalSource) return

        notifyDataSetChanged()
    }

    private val CollectionEventSource.isLocalSource: Boolean
        get() = listOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
        ).contains(this)

    internal fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSet: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")

        // An empty batch produces no callback.
        if (messages.isEmpty()) return

        // While not live, only local-source events after initialize has started get through. For
        // example, a pending message that fails during init is still reported.
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return

            if (!collectionEventSource.isLocalSource) return

            Logger.dev("init started. local source: $collectionEventSource")
        }

        // Payload filtering mutates the message objects in place before the handler sees them.
        filterMessagePayload(messages)

        val channel = _channel
        // The handler is called only when it is a MessageCollectionHandler and the channel is a
        // GroupChannel. MessageContext takes the first message's sending status as the status for
        // the whole batch.
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            if (handler is MessageCollectionHandler && channel is GroupChannel) handler.onMessagesUpdated(
                MessageContext(collectionEventSource, messages[0].sendingStatus),
                channel,
                messages
            )

            // Resendable failures get an extra callback. A one-message batch uses the
            // single-message form; larger batches pass only the resendable ones. For example,
            // three messages with two resendable yields a list of two.
            messages.firstOrNull { it.isResendableFailedMessage }?.apply {
                if (messages.size == 1) {
                    Logger.v("++ onFailedMessageResendableErrorDetected")
                    (handler as? MessageCollectionHandler)?.onFailedMessageResendableErrorDetected(channel as GroupChannel, this)
                } else {
                    Logger.v("++ onFailedMessagesResendableErrorDetected")
                    (handler as? MessageCollectionHandler)?.onFailedMessagesResendableErrorDetected(channel as GroupChannel, messages.filter { it.isResendableFailedMessage })
                }
            }
        }

        // Callers that batch several notifications pass false and send one data-set change at the
        // end, as notifyCacheUpsertResults does.
        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    /**
     * Same gating as notifyMessagesUpdated, without payload filtering or resendable detection.
     */
    internal fun notifyMessagesDeleted(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSet: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")

        if (messages.isEmpty()) return

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return

            if (!collectionEventSource.isLocalSource) return

            Logger.dev("init started. local source: $collectionEventSource")
        }

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            if (handler is MessageCollectionHandler && channel is GroupChannel) handler.onMessagesDeleted(
                MessageContext(collectionEventSource, messages[0].sendingStatus),
                channel,
                messages
            )
        }

        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    /**
     * Same gating as notifyMessagesUpdated; the payload filter is applied before delivery.
     */
    internal fun notifyMessagesAdded(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSet: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")

        if (messages.isEmpty()) return

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return

            if (!collectionEventSource.isLocalSource) return

            Logger.dev("init started. local source: $collectionEventSource")
        }

        filterMessagePayload(messages = messages)

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            if (handler is MessageCollectionHandler && channel is GroupChannel) handler.onMessagesAdded(
                MessageContext(collectionEventSource, messages[0].sendingStatus),
                channel,
                messages
            )
        }

        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    internal fun notifyChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")

        // Channel updates have no local-source exception; they are dropped entirely while not
        // live.
        if (!isLive) return

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            if (handler is MessageCollectionHandler && channel is GroupChannel) handler.onChannelUpdated(
                GroupChannelContext(collectionEventSource, eventDetail),
                channel
            )
        }
    }

    internal fun notifyChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")

        // Public flag for group or feed channels, false for any other type; it is passed to the
        // cache deletion.
        val isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        // The channel is removed from the cache even while not live, before the liveness check
        // below.
        channelManager.channelCacheManager.deleteChannel(
            _channel.url,
            isPublic
        )

        if (!isLive) return

        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            (handler as? MessageCollectionHandler)?.onChannelDeleted(
                GroupChannelContext(collectionEventSource, eventDetail),
                channelUrl
            )
        }
    }

    internal fun notifyHugeGapDetected() {
        if (!isLive) return

        // Unlike the message callbacks, this reaches any handler type, not only
        // MessageCollectionHandler.
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            handler.onHugeGapDetected()
        }
    }

    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?,
    ) {
        // synchronized(this) keeps two concurrent calls from both passing the started check and
        // both queuing a load.
        synchronized(this) {
            Logger.d(">> ${className}::init(), startingPoint=${startingPoint}")

            if (isDisposed) {
                // A disposed collection answers only through onCacheResult; onApiResult is not
                // called.
                handler.runOnThreadOption {
                    it.onCacheResult(
                        null,
                        SendbirdException("Collection is already disposed.", 800100)
                    )
                }
                return
            }

            if (collectionLifecycle.initializeStarted()) {
                // A second initialize gets both callbacks with an error, and the first
                // initialization continues unaffected.
                handler.runOnThreadOption {
                    it.onCacheResult(
                        null,
                        SendbirdException("$className is already initialized.", 800100)
                    )
                    it.onApiResult(
                        null,
                        SendbirdException("$className is already initialized.", 800100)
                    )
                }
                return
            }

            // Policy and lifecycle are set before the job is queued, so pendingMessages and
            // failedMessages become available at once.
            this.messageCollectionInitPolicy = initPolicy
            collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

            statCollector?.append(
                LocalCacheStat(
                    source = context.useLocalCache,
                    interfaceStat = LocalCacheStat.CollectionInterfaceStat(
                        initialized = true,
                        policy = initPolicy,
                    )
                )
            )

            // The actual loading runs on worker, behind any constructor job already queued there.
            worker.submitIfEnabled {
                initialize(handler, initPolicy)
            }
        }
    }

    /**
     * Two phases: first the cache is loaded and reported via onCacheResult, then the API is loaded
     * and reported via onApiResult. If the cache stage was already reached, only the current
     * window is reported again.
     */
    private fun initialize(handler: MessageCollectionInitHandler?, initPolicy: MessageCollectionInitPolicy) {
        if (!collectionLifecycle.initializeCache()) {
            val startingPoint = startingPoint

            // Flags and window are reset to the constructor's defaults before loading.
            _hasPrevious = true
            _hasNext = (startingPoint != Long.MAX_VALUE)

            cachedMessages.clear()
            val cacheError = AtomicReference<SendbirdException>()
            var cacheLoadResult = listOf<BaseMessage>()

            try {
                if (isDisposed) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }
                // Loads cached messages on both sides of startingPoint into the empty window.
                cacheLoadResult = repository.loadPreviousAndNextFromCache(timestamp = startingPoint, isStarting = false).messages
                Logger.dev("initialize::cachedList size: ${cacheLoadResult.size}")
                cachedMessages.addAll(cacheLoadResult)
            } catch (e: Exception) {
                Logger.w(e)
                cacheError.set(SendbirdException(e))
            } finally {
                // Runs even when loading fails, so onCacheResult gets whatever was added, plus the
                // error.
                collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                runOnThreadOption(this) { handler?.onCacheResult(cachedMessages.copyToList(), cacheError.get()) }
            }

            val loadResult = AtomicReference<LoadResult>()
            val apiError = AtomicReference<SendbirdException>()
            try {
                if (isDisposed) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }
                // includeStartingPoint follows _hasNext. For example, startingPoint Long.MAX_VALUE
                // gives _hasNext false and so false here.
                val repositoryLoadResult = repository.loadPreviousAndNextWithoutCache(
                    timestamp = startingPoint,
                    includeStartingPoint = _hasNext
                )

                val result = repositoryLoadResult.messagesResult

                Logger.d("initialize::api result: ${result.messages}, policy: $initPolicy")
                // the cache counts as a hit when it held exactly the messages the api returned
                val isCacheHit = cacheLoadResult.map { it.messageId }.toSet() == result.messages.map { it.messageId }.toSet()
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, if (isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS)

                // With CACHE_AND_REPLACE_BY_API the window is emptied, so the insert below returns
                // all API messages. Under other policies it returns only those the cache lacked.
                if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                    cachedMessages.clear()
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, LocalCacheEvent.CACHE_FETCH)
                }
                // Messages whose local send just succeeded are left out of the added list; they
                // are delivered separately as sent messages in LoadResult.
                val messages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(result.messages),
                    repositoryLoadResult.upsertResults
                )

                loadResult.set(LoadResult(messages, repositoryLoadResult.upsertResults.filterMapToSentMessages()))

                Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                Logger.d("count before/after: [${cachedMessages.getCountBefore(startingPoint, false)}" +
                        " / ${cachedMessages.getCountAfter(startingPoint, false)}]")
                // Counted over the window. For example, 30 messages before startingPoint with
                // previousResultSize 30 gives true, and 29 gives false.
                _hasPrevious = cachedMessages.getCountBefore(startingPoint, false) >= params.previousResultSize
                val nextCount = cachedMessages.getCountAfter(startingPoint, false)
                // A hasNext from the server wins; otherwise it is counted the same way as
                // hasPrevious, using nextResultSize.
                _hasNext = result.hasNext ?: run {
                    Logger.d("manual hasNext")
                    nextCount >= params.nextResultSize
                }
                Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                // At the newest end the rest of the cache newer than the latest cached message is
                // pulled in too and appended to the API result, so the handler receives those
                // messages as well.
                if (!_hasNext) {
                    // fill gaps between cached messages and fetched messages
                    val latestCreatedAt = cachedMessages.latestMessage?.createdAt ?: 0L
                    val list = repository.loadNextFromCacheUntilEnd(latestCreatedAt)
                    val res = cachedMessages.insertAllIfNotExist(list)
                    if (res.isNotEmpty()) loadResult.get().messages.addAll(res)
                    Logger.d("-- list size = ${res.size}")
                }

                // Returning here skips the synced-range update, but the finally block still runs.
                if (cachedMessages.size() == 0) {
                    return
                }

                // The API load is continuous with the server, so the synced range becomes the
                // window's full span.
                cachedMessages.oldestMessage?.run {
                    oldestSyncedTs.set(createdAt)
                }
                cachedMessages.latestMessage?.run {
                    latestSyncedTs.set(createdAt)
                }
            } catch (e: Exception) {
                Logger.d("Failed from api: ${e.message}")
                // After an API failure with a non-empty window, the synced range is widened only
                // as far as the stored chunk can vouch for.
                if (cachedMessages.size() > 0) {
                    val cachedList = cachedMessages.copyToList()
                    // Resolves the channel with the same cache-then-API rules as
                    // fetchChannelForSync; any failure yields null and skips the chunk check.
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
                    // A chunk containing every cached message means the whole window is
                    // continuous, so both bounds move to its ends.
                    if (chunk?.contains(cachedList) == true) {
                        Logger.dev("expanding syncedTs")
                        cachedMessages.oldestMessage?.run {
                            oldestSyncedTs.set(createdAt)
                        }
                        cachedMessages.latestMessage?.run {
                            latestSyncedTs.set(createdAt)
                        }
                    } else {
                        // Otherwise only the starting end is trusted: Long.MAX_VALUE pins both
                        // bounds to the latest message and 0 pins both to the oldest. Any other
                        // startingPoint leaves the range as it was.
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
                        // A false hasPrevious here was not confirmed by the server, so it is
                        // marked for confirmation in loadPrevious.
                        if (!_hasPrevious) {
                            isDirtyHasPrevious = true
                        }
                    }
                }
                apiError.set(SendbirdException(e))
            } finally {
                // Reached after success or failure. The lifecycle becomes INITIALIZED, the channel
                // is refreshed with a blocking API call, and changelogs are requested before
                // onApiResult is posted.
                collectionLifecycle = CollectionLifecycle.INITIALIZED
                refreshChannel(CollectionEventSource.CHANNEL_REFRESH, EventDetail.ChannelRefresh)
                requestChangeLogs()
                runOnThreadOption(this) { handler?.onApiResult(loadResult.get()?.messages, apiError.get()) }
            }
        } else {
            // Repeated call after the cache stage: only the cache callback is sent, with the
            // current window.
            runOnThreadOption(handler) {
                it.onCacheResult(cachedMessages.copyToList(), null)
            }
        }
    }

    val pendingMessages: List<BaseMessage>
        get() {
            if (!collectionLifecycle.initializeStarted()) {
                Logger.w("Collection is not initialized.")

                return emptyList()
            }

            // Read from the cache manager on every call, filtered by params and sorted ascending
            // with comparator regardless of params.reverse.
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

            // Same source and ordering rules as pendingMessages, for failed messages.
            return channelManager.channelCacheManager.loadFailedMessages(_channel)
                .filter { params.belongsTo(it) }
                .sortedWith(comparator)
        }

    fun loadNext(handler: BaseMessagesHandler) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")

        // Before queuing, the lifecycle picks the answer: not yet initialized gives 800100 and
        // disposed gives 800600. Any other state, such as live with nothing newer, gets an empty
        // list and no error.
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
                // The state may have changed while the job waited in the queue, so liveness and
                // hasNext are checked again.
                throwIfNotLive()

                if (!hasNext) {
                    result.set(LoadResult())
                    return@submitIfEnabled
                }

                val latestMessage = cachedMessages.latestMessage
                // True when the newest cached message is not newer than latestSyncedTs. An empty
                // window uses Long.MIN_VALUE and so counts as no gap. Example: latest 900 with
                // synced 1_000 gives true, and 1_100 gives false.
                val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
                // Paging starts after the newest cached message, or after latestSyncedTs when the
                // window is empty.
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
                // A miss that extended the stored chunk also counts as a cache fetch.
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
                // The count returned by countExceptSameTsMessages, not the raw list size, feeds
                // the manual hasNext below.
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

                // When this page ended the newer side, the remaining newer cached messages are
                // pulled in and appended to the same result.
                if (prevHasNext && !_hasNext) {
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
                // The synced bound moves only when the page came from a continuous source and the
                // window had no gap; setIfBigger is used so it never moves back.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.latestMessage?.let {
                        latestSyncedTs.setIfBigger(it.createdAt)
                    }
                }

                Logger.d("cached latest=${cachedMessages.latestMessage?.createdAt}, syncedLatest=${latestSyncedTs.get()}")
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

    fun loadPrevious(handler: BaseMessagesHandler) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, unsafe: $isDirtyHasPrevious, isLive: $isLive")

        // Paging is allowed while hasPrevious is true or still unconfirmed; otherwise the
        // lifecycle picks the same error or empty answer as loadNext.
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

                // An unconfirmed false is checked with the server first; if it stays false the
                // handler gets an empty result.
                if (!hasPrevious) {
                    if (isDirtyHasPrevious) {
                        confirmHasPrevious()
                    }

                    if (!hasPrevious) {
                        result.set(LoadResult())
                        return@submitIfEnabled
                    }
                }

                val oldestMessage = cachedMessages.oldestMessage
                // True when the oldest cached message is not older than oldestSyncedTs; an empty
                // window uses Long.MAX_VALUE and so counts as no gap.
                val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()
                // Paging starts before the oldest cached message, or before oldestSyncedTs when
                // the window is empty.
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
                // Counted only, unlike loadNext, which prefers the server flag. For example, 12
                // messages with previousResultSize 30 gives false.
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
                // Extends the older synced bound only for a continuous source with no gap, through
                // setIfSmaller.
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

    /**
     * When hasPrevious is false but may be stale, checks whether a message older than the
     * oldest cached message exists and updates hasPrevious accordingly.
     */
    internal fun confirmHasPrevious() {
        Logger.dev("confirmHasPrevious(). hasPrevious: $_hasPrevious, isUnsafe: $isDirtyHasPrevious, cachedMessages.oldestMessage=${cachedMessages.oldestMessage?.summarizedToString()}")

        if (_hasPrevious.not() && isDirtyHasPrevious) {
            // An empty window can't anchor the check, so the flags stay as they are.
            val messageOffsetTs = cachedMessages.oldestMessage?.createdAt ?: return

            val channel = fetchChannel() ?: return
            // Asks for exactly one message strictly older than the oldest cached one, using a
            // clone so the collection's own params stay untouched. One message found means true.
            val hasPrevious = try {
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
                // On any error both flags are left unchanged, so a later loadPrevious retries the
                // check.
                Logger.dev("confirmHasPrevious() api exception. $apiException")
                return
            } catch (e: Throwable) {
                Logger.dev("confirmHasPrevious() exception. $e")
                return
            }

            // apply new value.
            _hasPrevious = hasPrevious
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

            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also { Logger.w(it.message) }
                throw e
            }

            val channelFromCache = channelManager.channelCacheManager.getChannelFromCache(channelUrl)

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
            return when (val response = channelManager.requestQueue.send(apiRequest).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    channelManager.channelCacheManager.createChannel(channelType, response.value, false, true)
                }
                is Response.Failure -> {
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
        // Reached after the caught exception, so an empty URL or a failed fetch with no cached
        // channel returns null.
        return null
    }

    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")
        // Not live means no changelog request.
        if (isLive.not()) return

        val tokenDataSource = object : TokenDataSource {
            // The token and fallback timestamp are read lazily whenever the repository asks. With
            // an empty window the fallback is context.changelogBaseTs instead of the oldest cached
            // timestamp.
            override val token: String? get() = lastSyncedToken

            override val defaultTimestamp: Long? get() {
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
                // The new token is stored before the changes are applied.
                lastSyncedToken = messageChangeLogsEither.value.token
                val changelogResult = messageChangeLogsEither.value.updatedMessages

                // Updated messages go through the same classification as live updates, so some may
                // be added, updated or removed.
                val upsertResults = upsertMessagesToCache(
                    CollectionEventSource.MESSAGE_CHANGELOG,
                    changelogResult
                )

                // Deleted ids are removed from the window and folded into the same result, so one
                // notifyCacheUpsertResults call covers additions, updates and deletions.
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
        // After cleanUp the worker is disabled and nothing is queued.
        if (fillNextGapWorker.isEnabled.not()) return
        var baseTs = oldestTs

        // Captured when the call is made, not when the job runs. With _hasNext false, a prefetch
        // request turns into full filling.
        val prefetchOnce = isPrefetch && _hasNext

        fillNextGapWorker.submitIfEnabled {
            try {
                do {
                    val prevList = mutableListOf<BaseMessage>()
                    val insertResults = mutableListOf<MessageUpsertResult>()
                    // A prefetch loads one page of nextResultSize; full filling loads 100 per
                    // round.
                    val prevSize = if (prefetchOnce) {
                        params.nextResultSize
                    } else {
                        100
                    }

                    val result = repository.loadNext(baseTs, prevSize, _hasNext)
                    val messageListResult = result.messagesResult
                    Logger.d(">> $className::fillNextGap(). fillNextGap source: ${result.source}, continuous: ${result.source.isContinuous}, size: ${result.messagesResult}")

                    // A non-continuous source can't extend the synced range, so filling stops.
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

                    // A server hasNext wins. Otherwise the flag is recounted only while it is
                    // true, against this round's page size.
                    messageListResult.hasNext?.let {
                        _hasNext = it
                    } ?: run {
                        if (_hasNext) {
                            Logger.d("manual hasNext in fillNextGap")
                            _hasNext = params.countExceptSameTsMessages(messageListResult.messages, baseTs) >= prevSize
                        }
                    }

                    // The next round starts from the newest message of this page, and
                    // latestSyncedTs advances to it.
                    baseTs = prevList.getLatestTsIfSorted()
                    latestSyncedTs.setIfBigger(baseTs)

                    // A prefetch stops after one round; otherwise shouldFillMore compares this
                    // page with prevSize and targetTs to decide on another round.
                    val continueLoadMore = if (prefetchOnce) {
                        false
                    } else {
                        prevList.shouldFillMore(prevSize, targetTs)
                    }

                    Logger.d("fillNextGap. prefetchOnce: $prefetchOnce baseTs: $baseTs, targetTs: $targetTs, shouldLoadMore: $continueLoadMore")
                    // apply to sorted list.
                    val filteredList = excludeLocalUpdatedMessages(cachedMessages.insertAllIfNotExist(prevList), insertResults)

                    // Additions and send-completions are posted through runOnThreadOption; sent
                    // messages are reported as updates, not additions.
                    if (filteredList.isNotEmpty()) {
                        runOnThreadOption(this@BaseMessageCollection) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, filteredList)
                        }
                    }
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
                // Any exception ends the loop and is only logged; messages already inserted stay
                // in the window.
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
        // After cleanUp the worker is disabled and nothing is queued.
        if (fillPreviousGapWorker.isEnabled.not()) return

        // Equal bounds leave nothing to fill.
        if (oldestTs == latestTs) {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            // already synced.
            return
        }

        var baseTs = latestTs
        fillPreviousGapWorker.submitIfEnabled {
            try {
                do {
                    val prevList = mutableListOf<BaseMessage>()
                    val insertResults = mutableListOf<MessageUpsertResult>()
                    // Always 100 per round, independent of previousResultSize.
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

                    // On the last round a true hasPrevious is recounted against the page size. For
                    // example, 100 messages keeps it true and 40 ends it.
                    if (shouldLoadMore.not() && _hasPrevious) {
                        _hasPrevious = prevList.size >= prevSize
                        Logger.d("hasPrevious: $_hasPrevious, prevSize: ${prevList.size}, param size: ${params.previousResultSize}")
                    }

                    // The next round starts before the oldest message of this page, and
                    // oldestSyncedTs moves back to it.
                    if (prevList.isNotEmpty()) {
                        baseTs = prevList.getOldestTsIfSorted()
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

                    if (shouldLoadMore.not()) {
                        break
                    }
                } while (true)
            } catch (e: Exception) {
                // Any exception ends the loop and is only logged.
                Logger.dev(e)
            }
        }
    }

    /**
     * Used when the window is empty: it loads around baseTs from the API on the calling thread and
     * retries only while no result list has been obtained, up to 3 attempts. For example, two
     * failures and then a success takes three attempts. An exception raised after results was set
     * ends the loop without a retry.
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
                // An empty answer means nothing exists on either side, so both flags become false.
                if (results.isEmpty()) {
                    _hasPrevious = false
                    _hasNext = false
                } else {
                    val oldestTs = results.getOldestTsIfSorted()
                    val latestTs = results.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTs, latestTs: $latestTs")
                    // The returned span is continuous, so both synced bounds widen to cover it.
                    oldestSyncedTs.setIfSmaller(oldestTs)
                    latestSyncedTs.setIfBigger(latestTs)
                    val excludedMessagesFromAdd = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(results),
                        cacheUpsertResults.upsertResults
                    )
                    // Counted against previousResultSize from the window, after insertion.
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
                        // Without prefetch, a server hasNext wins; otherwise a true flag is
                        // recounted against nextResultSize.
                        if (cacheUpsertResults.messagesResult.hasNext != null) {
                            _hasNext = cacheUpsertResults.messagesResult.hasNext
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            _hasNext = cachedMessages.getCountAfter(baseTs, false) >= params.nextResultSize
                        }
                    }
                    if (excludedMessagesFromAdd.isNotEmpty()) {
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
                // A finished round confirms the previous side, so the unconfirmed flag is cleared.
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
        // Skipped after cleanUp or while not live, and checked again once the job runs.
        if (!hugeGapDetectWorker.isEnabled || !isLive) {
            return
        }

        hugeGapDetectWorker.submitIfEnabled {
            try {
                throwIfNotLive()
            } catch (e: SendbirdException) {
                return@submitIfEnabled
            }
            // An empty window has no bounds to compare, so it is filled around startingPoint
            // instead.
            if (cachedMessages.size() <= 0) {
                // no cached messages: load in both previous and next directions.
                fillPreviousAndNextBlocking(startingPoint)
                return@submitIfEnabled
            }

            val oldestSyncedTs = oldestSyncedTs.get()
            val latestSyncedTs = latestSyncedTs.get()

            val oldestMessageTs: Long = cachedMessages.oldestMessage!!.createdAt
            // At the newest end the check reaches up to Long.MAX_VALUE, so any message newer than
            // the window counts as part of the gap.
            val latestMessageTs: Long = if (_hasNext) cachedMessages.latestMessage!!.createdAt else LONG_MAX_VALUE

            // With newer messages pending and the window inside the synced range, no gap check is
            // needed. For example, synced [100, 900] and cached [200, 800] only prefetch.
            if (_hasNext && (oldestSyncedTs <= oldestMessageTs) && (latestSyncedTs >= latestMessageTs)) {
                Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
                if (prefetchMessagesOnReconnect) {
                    // _hasNext is true here, so this loads a single page of nextResultSize.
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

                // A huge gap is only reported; no messages are inserted and no filling starts.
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

                // The non-short-circuit or runs the fill when the server has more or prefetch is
                // on. A server-reported remainder fills fully up to latestMessageTs; otherwise
                // this is a one-page prefetch.
                if (result.nextHasMore or prefetchMessagesOnReconnect) {
                    fillNextGap(!(result.nextHasMore), this.latestSyncedTs.get(), latestMessageTs)
                }
                if (result.prevHasMore) {
                    // Fills backwards from the older synced bound down to the oldest cached
                    // message.
                    fillPreviousGap(oldestMessageTs, this.oldestSyncedTs.get())
                }
            } catch (e: SendbirdException) {
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                Logger.dev("Manually filling gap.")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(true, this.latestSyncedTs.get(), latestMessageTs)
                }
                fillPreviousGap(oldestMessageTs, this.oldestSyncedTs.get())
            }
        }
    }

    private fun upsertMessagesToCache(
        source: CollectionEventSource,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")

        // All messages are classified against the window before any change is made. Messages
        // classified NONE are dropped.
        val operationSet =
            messages.groupBy { message -> calculateUpdateAction(message) }
        val addableMessages = operationSet[UpdateAction.ADD] ?: listOf()
        val removableMessages = operationSet[UpdateAction.DELETE] ?: listOf()
        val updatableMessages = (operationSet[UpdateAction.UPDATE] ?: listOf()).toMutableList()

        // When replies are shown with parent info, every message that has children also pushes its
        // data into the cached child messages, and those children are reported as updated.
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
        // Only children for which applyParentMessage reports a change are returned.
        return cachedMessages.filter { it.parentMessageId == parentMessage.messageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    private fun calculateUpdateAction(
        msg: BaseMessage
    ): UpdateAction {
        val belongsTo = params.belongsTo(msg)
        // An empty window has no range to compare, so any matching message is added.
        if (cachedMessages.isEmpty()) return if (belongsTo) UpdateAction.ADD else UpdateAction.NONE

        // check if same message is already there
        val isSameMessageExists = cachedMessages.contains(msg)
        Logger.dev("++ contains = $isSameMessageExists, belongsTo = $belongsTo")

        // Belongs and fits the view: update if present, add if not. A present message that no
        // longer belongs or no longer fits is deleted. For example, an edit that fails the filter
        // removes it. Otherwise the message is ignored.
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

    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val messageTime = message.createdAt
        // Bounds come from the window, or from the synced range when the window is empty.
        val oldestCacheTs: Long = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestCacheTs: Long = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        var shouldAdd = true
        if (!(messageTime in oldestCacheTs..latestCacheTs)) {
            // Outside the cached range: skip it while unloaded messages may lie between it and the cache.
            val isNewerThanOldest = messageTime > oldestCacheTs
            val isOlderThanLatest = messageTime < latestCacheTs
            // Example with the window [100, 500] and hasPrevious true: a message at 50 is skipped,
            // but with hasPrevious false it is added. A message at 600 is added when hasNext is
            // false.
            if ((isNewerThanOldest || _hasPrevious) && (isOlderThanLatest || _hasNext)) {
                shouldAdd = false
            }
        }
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestCacheTs/$latestCacheTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    private fun filterMessagePayload(messages: List<BaseMessage>) {
        // Mutates each message in place according to params.messagePayloadFilter.
        messages.forEach { message ->
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    private fun notifyCacheUpsertResults(results: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        // Without a handler, the cache changes already made by the caller stay, and nothing is
        // reported.
        if (_baseChannelMessageCollectionHandler == null) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!results.collectionEventSource.isLocalSource) return
            Logger.dev("init started. local source: ${results.collectionEventSource}")
        }
        Logger.dev(">> $className::notifyCacheUpsertResults(). context: ${results.collectionEventSource}, added: ${results.addedMessages.size}, updated: ${results.updatedMessages.size}, deleted: ${results.deletedMessages.size}")
        // Each group is sent with the data-set flag off, so at most one data-set change is posted
        // after all three.
        if (results.addedMessages.isNotEmpty()) {
            notifyMessagesAdded(results.collectionEventSource, results.addedMessages, false)
        }
        if (results.updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(results.collectionEventSource, results.updatedMessages, false)
        }
        if (results.deletedMessages.isNotEmpty()) {
            notifyMessagesDeleted(results.collectionEventSource, results.deletedMessages, false)
        }
        if (results.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataSetChangedExceptLocalSource(results.collectionEventSource)
            }
        }
    }

    companion object {
        /**
         * Upper bound passed as the target timestamp when gap filling should run to the newest
         * message.
         */
        private const val LONG_MAX_VALUE = Long.MAX_VALUE
    }

    /**
     * Removes all failed messages in message collection
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.d(">> ${getClassName()}::removeAllFailedMessages(). lifecycle: $collectionLifecycle")

        try {
            // Checked before queuing for an immediate error, then again on worker because cleanUp
            // may run in between.
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(e) }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()

                // Deletes every failed message of the current channel from the cache; the handler
                // gets null on success or the wrapped error.
                channelManager.channelCacheManager.deleteAllFailedMessages(_channel)

                runOnThreadOption(handler) { it.onResult(null) }
            } catch (e: Exception) {
                runOnThreadOption(handler) { it.onResult(SendbirdException(e)) }
            }
        }
    }

    /**
     * Removes the given failed messages from the message collection
     */
    fun removeFailedMessages(failedMessages: List<BaseMessage>, handler: RemoveFailedMessagesHandler?) {
        Logger.d(">> ${getClassName()}::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $collectionLifecycle")

        try {
            // Same two-step lifecycle check as removeAllFailedMessages.
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(null, e) }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()
                // The handler receives whatever the cache manager reports as deleted, which may be
                // fewer than requested.
                val deletedMessages = channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
                Logger.dev(">> ${getClassName()}::removeFailedMessages(). deleted: ${deletedMessages.size}")

                runOnThreadOption(handler) {
                    it.onResult(deletedMessages, null)
                }
            } catch (e: Exception) {
                runOnThreadOption(handler) {
                    it.onResult(null, SendbirdException(e))
                }
            }
        }
    }

    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")

        // A positive remaining duration schedules an unmute check. A null info or a non-positive
        // duration stops any pending timer.
        if (restrictionInfo != null && restrictionInfo.remainingDuration > 0L) {
            createTimeoutScheduler(
                timeout = restrictionInfo.remainingDuration,
                handler = { checkMutedInfo(MutedState.UNMUTED) }
            )
        } else {
            stopTimeoutScheduler()
        }
    }

    private fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.d("checkMuted. expectedMutedState: $expectedMutedState")

        val channel = this._channel
        // Mute tracking applies only to group channels.
        if (channel !is GroupChannel) return

        worker.submitIfEnabled {

            var mutedInfoResult: MutedInfoResult? = null

            // Resolves a channel through cache or API; with none available the check is abandoned.
            val freshChannel = channelFromCache() as GroupChannel? ?: return@submitIfEnabled

            try {
                // A failed lookup leaves the result null, which the UNMUTED branch treats as
                // unmuted.
                mutedInfoResult = freshChannel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
            }

            Logger.dev("mutedResult: $mutedInfoResult, isActive: ${context.isActive}")

            when (expectedMutedState) {
                MutedState.MUTED -> {
                    // Still muted with time left: reschedule for the remaining duration, so the
                    // check repeats until it expires.
                    if (mutedInfoResult?.isMuted == true && mutedInfoResult.remainingDuration > 0L) {
                        createTimeoutScheduler(
                            timeout = mutedInfoResult.remainingDuration,
                            handler = { checkMutedInfo(MutedState.UNMUTED) }
                        )
                    }
                }

                else -> {
                    // Null or not muted: the current user's muted state is cleared on _channel,
                    // the resolved channel is written back to the cache, and handlers are told
                    // only while the context is active.
                    if (mutedInfoResult == null || mutedInfoResult.isMuted.not()) {
                        context.currentUser?.let { user ->
                            channel.updateMutedState(user, false)
                        }
                        channelManager.channelCacheManager.upsertChannel(freshChannel, true)

                        if (context.isActive) {
                            context.currentUser?.let { user ->
                                notifyChannelUpdated(
                                    collectionEventSource = CollectionEventSource.EVENT_USER_UNMUTED,
                                    eventDetail = EventDetail.OnUserUnmuted(user)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun createTimeoutScheduler(timeout: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.d("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")

        // Any earlier scheduler is stopped first, so at most one timer is pending.
        timeoutScheduler?.stop(true)

        // 1000 is added to the timeout, so 5_000 becomes 6_000. On firing the field is cleared
        // before the handler runs, which lets the handler install a new scheduler.
        timeoutScheduler = TimeoutScheduler("bmc-auh", timeout + 1000, {
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }).also {
            it.once()
        }
    }

    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")
        // Safe to call with no scheduler; the field ends null either way.
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    private fun refreshPendingLiveData() {
    }

    private fun refreshFailedLiveData() {
    }

    internal fun notifyDataSetChanged(changed: Boolean) {
    }

    private fun appendLocalCacheEventStat(
        measuredAt: LocalCacheEventMeasuredOn,
        event: LocalCacheEvent
    ) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredAt, event: $event)")

        // Each stat records this channel, startingPoint, the init policy (null before initialize)
        // and the configured maximum cache size; a null statCollector drops it.
        val stat = LocalCacheEventStat(
            channelUrl = _channel.url,
            startingPoint = startingPoint,
            measuredOn = measuredAt,
            event = event,
            maxDbSize = context.initParams.localCacheConfig.maxSize,
            messageInitPolicy = messageCollectionInitPolicy,
            useLocalCache = context.useLocalCache,
            collectionId = collectionId,
        )
        statCollector?.append(stat)
    }

    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        items: List<MessageUpsertResult>
    ): List<BaseMessage> {
        // Works on a copy, so the caller's list is unchanged.
        val returnValue = messages.toMutableList()

        // Only PENDING_TO_SUCCEEDED and FAILED_TO_SUCCEEDED messages are removed; they are
        // reported as sent-message updates rather than as additions.
        items.forEach { (_, upsertedMessage, upsertType) ->
            val shouldBeExcluded = upsertType in listOf(
                MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
            )

            if (shouldBeExcluded) {
                returnValue.remove(upsertedMessage)
            }
        }

        return returnValue
    }

    /**
     * Despite its name, it also fetches from the API. A clean cached channel returns at once, and
     * a successful API call returns the fresh channel. On API failure the dirty cached one is
     * returned, and otherwise the result is null.
     */
    private fun channelFromCache(): T? {
        var channel: T? = null
        var apiException: SendbirdException? = null

        try {
            val requestQueue = channelManager.requestQueue
            val channelCacheManager = channelManager.channelCacheManager

            val channelType = _channel.channelType
            val channelUrl = _channel.url

            if (channelUrl.isEmpty()) {
                val ex = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(ex.message)
                throw ex
            }

            channel = channelCacheManager.getChannelFromCache(channelUrl) as? T

            @Suppress("UNCHECKED_CAST")
            if (channel != null && channel.isDirty.not()) {
                Logger.dev("fetching channel from cache: ${channel.url}")
                return channel
            }

            val request = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }

            Logger.dev("fetching channel from api: $channelUrl")
            when (val response = requestQueue.send(request).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    @Suppress("UNCHECKED_CAST")
                    val remote = channelCacheManager.createChannel(channelType, response.value as JsonObject, false, true) as T
                    return remote
                }

                is Response.Failure -> {
                    // Without a cached channel the API error is rethrown and caught below, which
                    // leads to a null return.
                    if (channel == null) {
                        throw response.e
                    }
                    Logger.dev("remote failed. return dirty cache ${channel.url}")
                }
            }
        } catch (e: SendbirdException) {
            apiException = e
        }


        // Reached after an API failure that left a dirty cached channel, which is then returned,
        // or after a caught exception, which returns null.
        if (apiException == null && channel != null) {
            return channel
        } else {
            if (apiException != null) {
                Logger.dev("get channel failed: $apiException")
            }
            return null
        }
    }
}
