package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.google.gson.JsonObject
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo

internal abstract class BaseMessageCollection<T : BaseChannel> : BaseCollection {
    internal val context: SendbirdContext
    internal val channelManager: ChannelManager
    protected val messageManager: MessageManager
    protected val worker: CancelableExecutorService
    protected val callbacks: MessageCollectionCallbacks

    /**
     * Read from the worker thread, for example when recording stats, so writes must be visible
     * across threads.
     */
    @Volatile
    protected lateinit var messageCollectionInitPolicy: MessageCollectionInitPolicy

    private val collectionId: String
    private val statCollector: StatCollector
    private val startingPoint: Long

    protected lateinit var _channel: T
    override val channel: T
        get() = _channel

    internal var timeoutScheduler: TimeoutScheduler? = null

    constructor(
        sendbirdContext: SendbirdContext,
        channelManager: ChannelManager,
        messageManager: MessageManager,
        callbacks: MessageCollectionCallbacks,
        collectionId: String,
        channel: BaseChannel,
        params: MessageListParams,
        startingPoint: Long,
        useLocalCache: Boolean,
        statCollector: StatCollector
    ) {
        this.context = sendbirdContext
        this.channelManager = channelManager
        this.messageManager = messageManager
        this.addListener(callbacks)
        this.callbacks = callbacks
        this.collectionId = collectionId
        this.worker = getWorkerInCollectionEventContext(sendbirdContext.collectionEventContext)
        this.statCollector = statCollector

        // The channel is held as loading state until initialization completes.
        this.loadingChannel = (channel as T)
        this.loadingParams = params.copy()
        this.startingPoint = startingPoint

        // Registers for collection events at once. Channel event handlers are added here only if
        // the event context has already started.
        sendbirdContext.collectionEventContext.eventDispatcher.add(this)

        if (sendbirdContext.collectionEventContext.isStarted) {
            worker.submit { addChannelEventHandler() }
        }
    }



    /**
     * Removes all failed messages in message collection
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.d(">> ${getClassName()}::removeAllFailedMessages(). lifecycle: $collectionLifecycle")

        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(e) }
            return
        }

        worker.submitIfEnabled {
            try {
                // Checked again on the worker because the lifecycle can change between submitting
                // and running; the first check only fails fast on the caller's thread.
                throwIfNotInitializeStarted()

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
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(null, e) }
            return
        }

        worker.submitIfEnabled {
            try {
                // Rechecked on the worker for the same reason as the check before submitting.
                throwIfNotInitializeStarted()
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

    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApi(): T?

    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")

        // A null restriction or a non-positive remaining time means no timed mute is active, so
        // any pending unmute check is cancelled.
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
        // Only group channels track the current user's muted state.
        if (channel !is GroupChannel) return

        worker.submitIfEnabled {

            var mutedInfoResult: MutedInfoResult? = null

            // If no channel can be obtained, the check is dropped without scheduling another.
            val freshChannel = channelFromCache() as GroupChannel? ?: return@submitIfEnabled

            try {
                mutedInfoResult = freshChannel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
            }

            Logger.dev("mutedResult: $mutedInfoResult, isActive: ${context.isActive}")

            when (expectedMutedState) {
                MutedState.MUTED -> {
                    if (mutedInfoResult?.isMuted == true && mutedInfoResult.remainingDuration > 0L) {
                        createTimeoutScheduler(
                            timeout = mutedInfoResult.remainingDuration,
                            handler = { checkMutedInfo(MutedState.UNMUTED) }
                        )
                    }
                }

                else -> {
                    // A failed lookup leaves the result null, which counts as unmuted here, so the
                    // channel is marked unmuted even when the server was not reached.
                    if (mutedInfoResult == null || mutedInfoResult.isMuted.not()) {
                        context.currentUser?.let { user ->
                            channel.updateMutedState(user, false)
                        }
                        channelManager.channelCacheManager.upsertChannel(freshChannel, true)

                        // The cache is updated either way; listeners hear about the unmute only
                        // while the context is active.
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

        timeoutScheduler?.stop(true)

        // Adds one second to the remaining mute time, so a 5000 ms remaining duration fires after
        // 6000 ms. Any earlier scheduler is stopped first, so at most one unmute check is pending.
        timeoutScheduler = TimeoutScheduler("bmc-auh", timeout + 1000, {
            Logger.dev("timeout handler timed out")
            // Cleared before the handler runs, so a scheduler the handler creates is not wiped out
            // afterwards.
            timeoutScheduler = null
            handler.onTimeout(null)
        }).also {
            it.once()
        }
    }

    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    private fun refreshPendingLiveData() {
    }

    private fun refreshFailedLiveData() {
    }

    private fun notifyDataSetChanged(changed: Boolean) {
    }

    private fun appendLocalCacheEventStat(
        measuredAt: LocalCacheEventMeasuredOn,
        event: LocalCacheEvent
    ) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredAt, event: $event)")

        // The init policy is lateinit, so this throws if a stat is recorded before the policy is
        // set.
        val stat = LocalCacheEventStat(
            channelUrl = _channel.url,
            startedAtInMs = startingPoint,
            eventInitiatedAt = measuredAt,
            eventType = event,
            localCacheSize = context.initParams.localCacheConfig.maxSize,
            messageCollectionInitPolicy = messageCollectionInitPolicy,
            useLocalCache = context.useLocalCache,
            collectionId = collectionId,
        )
        statCollector.append(stat)
    }

    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        items: List<MessageUpsertResult>
    ): List<BaseMessage> {
        val returnValue = messages.toMutableList()

        // Messages that went from pending or failed to succeeded were already changed locally, so
        // they are dropped. Only the first equal element is removed, and the input list is left
        // untouched.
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
     * Returns the cached channel if it is not dirty, otherwise fetches it. If the fetch fails, a
     * dirty cached copy is still returned. Any SendbirdException ends in null rather than being
     * thrown.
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

            // A cached channel of another type than T becomes null, which forces an API fetch.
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
                    // With no cached copy to fall back on, the failure is rethrown and caught
                    // below, giving null.
                    if (channel == null) {
                        throw response.e
                    }
                    Logger.dev("remote failed. return dirty cache ${channel.url}")
                }
            }
        } catch (e: SendbirdException) {
            apiException = e
        }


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
