package com.sendbird.android.collection

import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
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
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.MessageListParams
import java.util.Comparator
import java.util.UUID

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
    val collectionId = UUID.randomUUID().toString()
    private val className: String by lazy { javaClass.simpleName }

    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null
    internal val repository: MessageRepository = MessageRepository(
        context,
        _channel,
        params,
        channelManager,
        messageManager
    )
    /**
     * The cache order follows params.reverse: DESC when reverse is set, ASC otherwise.
     */
    internal val cachedMessages: SortedMessageList = SortedMessageList(
        if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * Each worker is single-threaded, so tasks submitted to it run one at a time in order.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker =
        CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null
    internal var timeoutScheduler: TimeoutScheduler? = null
    internal var _channel: T = channel
    internal var lastSyncedToken: String? = null
    var isDirtyHasPrevious: Boolean = false
    @Volatile
    private var _hasNext: Boolean = startingPoint != Long.MAX_VALUE
    @Volatile
    private var _hasPrevious: Boolean = true

    /**
     * startingPoint 0 maps to Long.MAX_VALUE, and any other value is used as is. For example,
     * startingPoint 1000 gives oldest 1000 and latest 1000; startingPoint Long.MAX_VALUE gives
     * oldest Long.MAX_VALUE and latest 0.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint == Long.MAX_VALUE) 0 else startingPoint)
    }

    val hasNext: Boolean
        get() {
            // Until the cache is initialized, hasNext reports false whatever _hasNext holds.
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }
    val hasPrevious: Boolean
        get() {
            // Same rule as hasNext: false until the cache is initialized.
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    internal val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            // Events are ignored unless the collection is live and the event is for this channel.
            if (!isLive()) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            // Only messages already cached are patched, and listeners are notified only when
            // applying the event changed the message.
            cachedMessages.get(reactionEvent.messageId)?.let { message ->
                if (message.applyReactionEvent(reactionEvent)) {
                    onMessagesUpdated(CollectionEventSource.EVENT_REACTION_UPDATED, channel, listOf(message))
                }
            }
        }

        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!isLive()) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            // Same rule as reactions: only a cached target message is patched, and only a real
            // change is reported.
            cachedMessages.get(threadInfoUpdateEvent.targetMessageId)?.let { targetMessage ->
                if (targetMessage.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                    onMessagesUpdated(CollectionEventSource.EVENT_THREAD_INFO_UPDATED, channel, listOf(targetMessage))
                }
            }
        }
    }

    init {
        collectionLifecycle = CollectionLifecycle.CREATED
        worker.submitIfEnabled {
            if (context.useLocalCache) {
                var channelToUse: BaseChannel? = null
                var messageChunk: MessageChunk? = null

                // Use the cached channel unless it is missing or dirty; a dirty cache is the fallback when the API fails.
                channelToUse = try {
                    val channelType = _channel.channelType
                    val url = _channel.url
                    if (url.isEmpty()) {
                        val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                        Logger.w(e.message)
                        throw e
                    }
                    val channelFromCache = channelManager.channelCacheManager.getChannelFromCache(url)
                    if (channelFromCache != null && !channelFromCache.isDirty()) {
                        Logger.dev("fetching channel from cache: ${channelFromCache.url}")
                        channelFromCache
                    } else {
                        val request = when(channelType) {
                            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
                            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
                            ChannelType.FEED -> GetFeedChannelRequest(url, true)
                        }
                        Logger.dev("fetching channel from api: $url")
                        // Blocks this worker thread until the request completes.
                        when (val response = channelManager.requestQueue.send(request).get()) {
                            is Response.Success -> {
                                Logger.dev("return from remote")
                                channelManager.channelCacheManager.createChannel(
                                    channelType,
                                    response.value,
                                    false,
                                    true
                                ) as BaseChannel
                            }
                            is Response.Failure -> {
                                // On API failure a dirty cached channel is still preferred over
                                // failing. With no cached channel, the error propagates to the
                                // catch below.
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
                    messageChunk = it.eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk }
                }
                Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")
                // Back sync runs when no chunk is known or startingPoint lies past the chunk's
                // latestTs, so the cached chunk can't cover it. The null check short-circuits
                // before the !! dereference.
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
            // Runs whether or not the local cache is used.
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Orders by createdAt, then by messageId on ties. For example, createdAt 100 with id 5 sorts
     * before createdAt 100 with id 7.
     */
    private val comparator = Comparator<BaseMessage> { message1, message2 ->
        if (message1.createdAt == message2.createdAt) {
            message1.messageId.compareTo(message2.messageId)
        } else {
            message1.createdAt.compareTo(message2.createdAt)
        }
    }

    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        // The rest of this handling uses the clone; a null clone ends it.
        val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: " +
                    "${upsertedMessage.channelUrl}")
            return
        }

        // NOTHING returns before the params filter is checked.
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
                // Replies, with parentMessageId > 0, go through applyParentMessageAndNotify
                // instead of a direct add.
                if (upsertedMessage.parentMessageId > 0) {
                    applyParentMessageAndNotify(upsertedMessage)
                } else {
                    notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(upsertedMessage))
                }
            }
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                // Only reported when the upsert replaced a stored message.
                deletedMessage?.let {
                    notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_FAILED, listOf(upsertedMessage))
                }
            }
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED, listOf(upsertedMessage))
            }
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                // With no newer messages left to load, the sent message is inserted into the
                // cache. Otherwise it is not inserted and only the replaced deletedMessage is
                // reported deleted.
                if (!_hasNext) {
                    // insertAllIfNotExist returns only the newly inserted messages, so a message
                    // already cached triggers no event.
                    cachedMessages.insertAllIfNotExist(listOf(upsertedMessage)).let {
                        if (it.isNotEmpty()) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, it)
                        }
                    }
                } else {
                    deletedMessage?.let {
                        notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(deletedMessage))
                    }
                }
            }
            MessageUpsertResult.UpsertType.TRANSLATED -> {
                // A translation is reported only for a message already in the cache.
                if (cachedMessages.updateIfExist(upsertedMessage)) {
                    notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, listOf(upsertedMessage))
                }
            }
            else -> {}
        }

        // Refreshes only the pending and failed lists that the transition changed. For example,
        // PENDING_TO_FAILED changes both, while FAILED_TO_SUCCEEDED changes only the failed list.
        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED,
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> {
                refreshPendingLiveData()
            }
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED,
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                refreshFailedLiveData()
            }
            else -> {}
        }
    }

    /**
     * A cancelled message is reported as updated and removed from the pending list via the
     * refresh.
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

        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) {
            return
        }

        channel.eitherGroupOrFeed { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            // Cached messages older than the channel's message offset are dropped, and the removed
            // ones are reported as deleted.
            val deletedMessages = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(
                CollectionEventSource.EVENT_CHANNEL_CHANGED,
                deletedMessages
            )
        }
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")
        // Without prefetch, newer messages may have arrived while offline, so hasNext is forced
        // true before checkChanges runs.
        if (!prefetchMessagesOnReconnect) {
            _hasNext = true
        }
        checkChanges()
    }

    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        // Pending timeouts are stopped while disconnected.
        stopTimeoutScheduler()
    }

}
