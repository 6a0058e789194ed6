package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage

internal abstract class BaseMessageCollection<T : BaseChannel> internal constructor(
    internal val channelManager: ChannelManager,
    private var _channel: T,
    private val startingPoint: Long,
    private val pageLimit: Int,
    internal val context: Context,
    private val isContextManaged: Boolean,
) : BaseCollection() {
    private val statCollector: StatCollector = StatCollector()

    protected val channelConfig: ConfigurationPreferenceCache
        get() = channelManager.configurationPreferenceCache

    private var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    /**
     * Messages
     */
    private val cachedMessages = SortedMessageList()
    internal val cached: List<BaseMessage> get() = cachedMessages.toList()

    /**
     * Thread
     */
    private val worker = CancelableExecutorService()

    @Volatile
    private var gapDetector: GapChecker? = null

    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null

    val channel: T get() = _channel

    override val baseChannel: BaseChannel? get() = _channel as BaseChannel?

    override fun onMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ) {
        Logger.d(">> ${className}::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")

        // Events for any other channel URL are ignored. The cache is upserted first, then the
        // results are passed on.
        if (isCurrentChannel(channel.url)) {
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
            // Deleting an id that is not cached is silent, and no handler callback is made.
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

        // At most one notification is sent, even if several entries in the list match the current
        // channel URL.
        channels.firstOrNull { isCurrentChannel(it.url) }?.also {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel,
    ) {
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

        if (isCurrentChannel(channelUrl)) {
            // The timeout scheduler is stopped before the handler hears of the deletion, so no
            // timeout work follows the onChannelDeleted callback.
            stopTimeoutScheduler()

            notifyChannelDeleted(
                collectionEventSource = collectionEventSource,
                eventDetail = eventDetail,
                channelUrl = channelUrl
            )
        }
    }

    internal fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    private fun notifyDataSetChangedExceptLocalSource(
        collectionEventSource: CollectionEventSource,
    ) {
        if (collectionEventSource.isLocalSource) return

        notifyDataSetChanged()
    }

    /**
     * These sources still reach the handler before the collection is live. They never trigger
     * notifyDataSetChanged, though.
     */
    private val CollectionEventSource.isLocalSource: Boolean
        get() = listOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
        ).contains(this)

    protected fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSet: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")

        // An empty batch never reaches the handler or causes a data-set notification.
        if (messages.isEmpty()) return

        // Before the collection is live, message events are dropped. The exceptions are local
        // pending, failed, canceled and resend events that arrive after initialization has
        // started, so locally sent messages show up during init.
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return

            // A remote event that arrives during init is dropped rather than queued.
            if (!collectionEventSource.isLocalSource) return

            Logger.dev("init started. local source: $collectionEventSource")
        }

        filterMessagePayload(messages)

        // The channel is captured now, so the handler thread reports the channel as it was when
        // the event was raised, even if _channel is replaced before the callback runs.
        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            handler.onMessagesUpdated(
                context = collectionEventSource,
                channel = channel,
                messages = messages
            )

            // The single-message callback fires only when the whole batch is one message. For a
            // larger batch, the plural callback gets just the resendable failures, which may be a
            // single message.
            messages.firstOrNull { it.isResendableFailedMessage }?.apply {
                if (messages.size == 1) {
                    Logger.v("++ onFailedMessageResendableErrorDetected")
                    handler.onFailedMessageResendableErrorDetected(channel, this)
                } else {
                    Logger.v("++ onFailedMessagesResendableErrorDetected")
                    handler.onFailedMessagesResendableErrorDetected(channel, messages.filter { it.isResendableFailedMessage })
                }
            }
        }

        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    private fun notifyMessagesDeleted(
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
            handler.onMessagesDeleted(
                context = collectionEventSource,
                channel = channel,
                messages = messages
            )
        }

        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    private fun notifyMessagesAdded(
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
            handler.onMessagesAdded(
                context = collectionEventSource,
                channel = channel,
                messages = messages
            )
        }

        if (notifyDataSet) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource = collectionEventSource)
        }
    }

    protected fun notifyChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")

        // Unlike message events, channel updates are dropped entirely until the collection is
        // live, even during init.
        if (!isLive) return

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            handler.onChannelUpdated(
                context = collectionEventSource,
                channel = channel
            )
        }
    }

    protected fun notifyChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")

        // The cached channel is deleted whether or not the collection is live. Channels that are
        // neither group nor feed are deleted as non-public.
        val isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        channelManager.channelCacheManager.deleteChannel(
            _channel.url,
            isPublic
        )

        // Only the handler callback depends on the collection being live. The cache deletion above
        // has already happened.
        if (!isLive) return

        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            handler.onChannelDeleted(
                context = collectionEventSource,
                channelUrl = channelUrl
            )
        }
    }

    internal fun notifyHugeGapDetected() {
        if (!isLive) return

        _baseChannelMessageCollectionHandler.runOnThreadOption { handler ->
            handler.onHugeGapDetected()
        }
    }

    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?,
    ) {
        // The lock keeps two concurrent initialize calls from both passing the initializeStarted
        // check and both starting the init work.
        synchronized(this) {
            Logger.d(">> ${className}::init(), startingPoint=${startingPoint}")

            // A disposed collection reports only through onCacheResult. The already-initialized
            // path below reports the error through both onCacheResult and onApiResult.
            if (isDisposed) {
                handler.runOnThreadOption {
                    it.onCacheResult(
                        null,
                        SendbirdException("Collection is already disposed.", ErrorCode.NOT_INITIALIZED_ERROR)
                    )
                }
                return
            }

            if (collectionLifecycle.initializeStarted()) {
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

            this.messageCollectionInitPolicy = initPolicy
            // The lifecycle is marked as started before the work is submitted. A repeat call is
            // then rejected at once, and local-source events are let through while init runs.
            collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

            statCollector.append(
                LocalCacheStat(
                    source = context.useLocalCache,
                    interfaceStat = LocalCacheStat.CollectionInterfaceStat(
                        initialized = true,
                        policy = initPolicy,
                    )
                )
            )

            // Init runs on the worker only when submitIfEnabled accepts the task. Otherwise no
            // handler callback is made from here.
            worker.submitIfEnabled {
                initialize(
                    collection = this,
                    messageCollectionInitPolicy = initPolicy,
                    handler = handler
                )
            }
        }
    }
}
