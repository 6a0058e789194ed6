/*
 * Drains queued message-sync requests for one channel on a single worker thread, and runs a
 * change-logs sync on a second single thread. Callers enqueue params with add and then call run,
 * which polls each params in order, resolves the channel from cache or the network, picks a
 * MessageSync by the params' trigger, and runs it while broadcasting lifecycle events around it.
 * The CONSTRUCTOR trigger also starts the change-logs sync, whose results update
 * lastSyncedChangeLogToken and, for group channels only, reach
 * messageSyncManagerChangeLogsHandler. dispose clears the queue, stops the current sync and shuts
 * both executors down.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsSync
import com.sendbird.android.internal.caching.sync.MessageSync
import com.sendbird.android.internal.caching.sync.MessageSyncChunkParams
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncResult
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.params.MessageChangeLogsParams

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * channelType chooses which request fetches the channel when the cache can't be used, and the
 * broadcaster receives the start and finish events for every params that run processes.
 */
internal class MessageSyncRunner(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    internal val channelUrl: String,
    private val channelType: ChannelType,
    private val messageSyncLifeCycleBroadcaster: Broadcaster<MessageSyncManagerImpl.MessageSyncLifecycleCallback>
) {

    /**
     * Receives change-logs results and errors only when channelType is GROUP; while null, both are
     * dropped by the safe calls.
     */
    internal var messageSyncManagerChangeLogsHandler: MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler? = null
    /**
     * Passed unchanged to every MessageSync that run starts; it may be null.
     */
    internal var runLoopHandler: BaseSync.RunLoopHandler<MessageSyncResult>? = null
    /**
     * Holds the sync chosen for the latest params, or null when that trigger produced none, so
     * dispose can stop whatever is in progress.
     */
    private var runningMessageSync: MessageSync? = null
    /**
     * Starts empty and is updated only by startChangeLogsSyncOnNext, and only with non-empty
     * tokens.
     */
    internal val lastSyncedChangeLogToken = AtomicReference("")
    /**
     * Being single-threaded, it processes queued params strictly one after another, in the order
     * they were added.
     */
    private val workerExecutor: ExecutorService = NamedExecutors.INSTANCE.newSingleThreadExecutor("msw-we")
    /**
     * Kept apart from workerExecutor so a change-logs sync runs alongside the message syncs
     * instead of holding up the queue.
     */
    private val changeLogsSyncExecutor: ExecutorService = NamedExecutors.INSTANCE.newSingleThreadExecutor("msw-clse")


    /**
     * Unbounded FIFO: add appends at the tail and run polls from the head, so adding never blocks.
     */
    internal val messageSyncParamsQueue: BlockingQueue<MessageSyncParams> = LinkedBlockingDeque()

    /**
     * Only enqueues; nothing is processed until run is called.
     */
    fun add(params: MessageSyncParams) {
        Logger.d("add($params). current count: ${messageSyncParamsQueue.size}")
        messageSyncParamsQueue.add(params)
    }

    /**
     * Blocks the caller until the worker has drained the queue; a failure ends the drain, is
     * broadcast as finished for the params being processed, and is rethrown.
     */
    @Throws(Exception::class)
    fun run() {
        Logger.dev("run($channelUrl). sync count: ${messageSyncParamsQueue.size}")
        // With nothing queued, run returns at once and broadcasts nothing.
        if (messageSyncParamsQueue.isEmpty()) {
            return
        }
        // If the worker executor is no longer enabled, run returns and the queued params stay in
        // place.
        if (!workerExecutor.isEnabled) return

        // Tracks the params being processed so the outer catch can report which one failed; it
        // stays null if the failure comes before the first poll.
        var currentParams: MessageSyncParams? = null
        // Shared by the inner finally and the outer catch, so every finish broadcast sees the same
        // error, or null on success.
        val exception = AtomicReference<Exception?>()
        try {
            // The trailing get waits for the whole loop; if submitIfEnabled returns null, nothing
            // is awaited.
            workerExecutor.submitIfEnabled {
                while (true) {
                    // poll doesn't wait, so the loop ends as soon as the queue is empty; params
                    // added while it runs are picked up in the same pass.
                    val params = messageSyncParamsQueue.poll() ?: break
                    Logger.d("sync params: $params")
                    currentParams = params

                    // Throwing here ends the loop and leaves any later params in the queue.
                    if (channelUrl.isEmpty()) {
                        val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                        Logger.w(e.message)
                        throw e
                    }
                    // Use the cached channel unless it is dirty; otherwise fetch it, falling back to the dirty cache.
                    val cachedChannel = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
                    // For example, a cached channel that isn't dirty needs no network call, while
                    // a dirty or missing one triggers a fetch of the type given by channelType.
                    val channel: BaseChannel = if (cachedChannel is BaseChannel && !cachedChannel.isDirty) {
                        Logger.dev("fetching channel from cache: ${cachedChannel.url}")
                        cachedChannel
                    } else {
                        val request: GetRequest = when (channelType) {
                            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
                        }
                        Logger.dev("fetching channel from api: $channelUrl")
                        // get blocks the worker thread until the channel request completes.
                        when (val response = channelManager.requestQueue.send(request).get()) {
                            is Response.Success -> {
                                Logger.dev("return from remote")
                                channelManager.channelCacheManager.createChannel(channelType, response.value, false, true) as BaseChannel
                            }
                            is Response.Failure -> {
                                // With no cached channel to fall back on, the request's error is
                                // thrown and ends the drain.
                                if (cachedChannel !is BaseChannel) {
                                    throw response.e
                                }
                                Logger.dev("remote failed. return dirty cache ${cachedChannel.url}")
                                cachedChannel
                            }
                        }
                    }
                    Logger.d("run for channel ${channel.url}, ${System.identityHashCode(channel)}")

                    // Only CONSTRUCTOR starts the change-logs sync, and it does so every time such
                    // params are processed; FETCH and DISPOSE may yield null, meaning no sync
                    // runs.
                    val sync: MessageSync? = when (params.trigger) {
                        MessageSyncTrigger.CONSTRUCTOR -> {
                            startChangeLogsSync()
                            backSyncFromConstructor(channel, params)
                        }
                        MessageSyncTrigger.FETCH -> {
                            backSyncFromFetch(channel, params)
                        }
                        MessageSyncTrigger.DISPOSE -> {
                            backSyncFromDispose(channel, params)
                        }
                    }
                    // Overwritten even with null, so dispose never acts on a sync that has already
                    // finished.
                    runningMessageSync = sync
                    Logger.d("runningMessageSync=$runningMessageSync")
                    try {
                        messageSyncLifeCycleBroadcaster.broadcast(MessageSyncRunnerRunClosure1x1(this@MessageSyncRunner, params))
                        runningMessageSync?.run(runLoopHandler)
                    } catch (e: Exception) {
                        // Recorded before being rethrown so the finally broadcast carries it and
                        // the loop stops.
                        exception.set(e)
                        throw e
                    } finally {
                        messageSyncLifeCycleBroadcaster.broadcast(
                            MessageSyncRunnerRunClosure1x2(this@MessageSyncRunner, params, exception)
                        )
                    }
                }
            }?.get()
        } catch (e: Exception) {
            // Replaces any error recorded inside the loop with the caught exception and reports it
            // as finished for the last polled params.
            currentParams?.let {
                exception.set(e)
                messageSyncLifeCycleBroadcaster.broadcast {
                    finished(this@MessageSyncRunner, it, exception.get())
                }
            }
            throw e
        }
        Logger.d("MessageSyncRunner run($channelUrl) done.")
    }

    /**
     * Handles only MessageSyncLoopParams. With a chunk whose latestTs is 1000, startingTs 1500
     * creates a new chunk from 1500 using the loop counts, while startingTs 800 returns null and
     * nothing runs.
     */
    private fun backSyncFromConstructor(channel: BaseChannel, params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed(MessageSyncRunnerBackSyncFromConstructorMessageChunkClosure)
        Logger.d("backSyncFromConstructor. params: $params, chunk: $messageChunk")
        if (params !is MessageSyncLoopParams) return null
        if (messageChunk == null || params.startingTs > messageChunk.latestTs) {
            Logger.d("run($channelUrl) Doesn't have chunk ($messageChunk) or ${params.startingTs} later than ${messageChunk?.latestTs}")
            // The loop counts are wrapped in Either.Left, while the dispose path's extension uses
            // Either.Right for target timestamps.
            return CreateMessageChunkSync(
                context,
                channelManager,
                channel,
                params.startingTs,
                Either.Left(params.prevLoopCount),
                Either.Left(params.nextLoopCount)
            )
        }
        Logger.d("run($channelUrl) unhandled. triggered from constructor. messageChunk: $messageChunk, startingTs: ${params.startingTs}")
        return null
    }

    /**
     * Always returns null, so no MessageSync runs for FETCH. For MessageSyncChunkParams the
     * fetched chunks are applied through the closure, on the worker thread, before this returns;
     * the chunk looked up first is only logged.
     */
    private fun backSyncFromFetch(channel: BaseChannel, params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed(MessageSyncRunnerBackSyncFromFetchMessageChunkClosure)
        Logger.d("backSyncFromFetch. params: $params, chunk: $messageChunk")
        if (params is MessageSyncChunkParams) {
            Logger.d("extending chunk from fetched list. chunk: ${params.fetchedChunks}")
            channel.eitherGroupOrFeed(MessageSyncRunnerBackSyncFromFetchClosure(params, this, channel))
        }
        return null
    }

    /**
     * A missing chunk plus loop params creates a chunk from startingTs, and an existing chunk plus
     * target-timestamp params extends it between prevTargetTs and nextTargetTs; every other
     * combination returns null.
     */
    private fun backSyncFromDispose(channel: BaseChannel, params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed(MessageSyncRunnerBackSyncFromDisposeMessageChunkClosure)
        Logger.d("backSyncFromDispose. params: $params, chunk: $messageChunk")
        if (messageChunk == null) {
            if (params is MessageSyncLoopParams) {
                Logger.d("run($channelUrl) Doesn't have chunk. create new chunk from ${params.startingTs}")
                return CreateMessageChunkSync(
                    context,
                    channelManager,
                    channel,
                    params.startingTs,
                    Either.Left(params.prevLoopCount),
                    Either.Left(params.nextLoopCount)
                )
            }
        } else if (params is MessageSyncTargetTsParams) {
            Logger.d("run($channelUrl) Extend chunk. [${params.prevTargetTs}, ${params.nextTargetTs}]")
            return ExtendMessageChunkSync(
                context,
                channelManager,
                channel,
                Either.Right(params.prevTargetTs),
                Either.Right(params.nextTargetTs)
            )
        }
        return null
    }

    /**
     * The queue is cleared first, so the worker's next poll finds nothing and the drain loop ends
     * after the sync it is running.
     */
    fun dispose() {
        Logger.d("dispose(). runningMessageSync=$runningMessageSync")
        messageSyncParamsQueue.clear()
        runningMessageSync?.dispose()
        workerExecutor.shutdownNowAndAwait()
        changeLogsSyncExecutor.shutdownNowAndAwait()
    }

    /**
     * Submits the work and returns without waiting. The channel is resolved the same way as in
     * run. Only SendbirdException is caught, and it reaches the handler only for group channels.
     */
    private fun startChangeLogsSync() {
        Logger.d("MessageSyncRunner:startChangeLogsSync($channelUrl)")
        changeLogsSyncExecutor.submitIfEnabled {
            try {
                if (channelUrl.isEmpty()) {
                    val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                    Logger.w(e.message)
                    throw e
                }
                // Use the cached channel unless it is dirty; otherwise fetch it, falling back to the dirty cache.
                val cachedChannel = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
                val channel: BaseChannel = if (cachedChannel is BaseChannel && !cachedChannel.isDirty) {
                    Logger.dev("fetching channel from cache: ${cachedChannel.url}")
                    cachedChannel
                } else {
                    val request: GetRequest = when (channelType) {
                        ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                        ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                        ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
                    }
                    Logger.dev("fetching channel from api: $channelUrl")
                    when (val response = channelManager.requestQueue.send(request).get()) {
                        is Response.Success -> {
                            Logger.dev("return from remote")
                            channelManager.channelCacheManager.createChannel(channelType, response.value, false, true) as BaseChannel
                        }
                        is Response.Failure -> {
                            if (cachedChannel !is BaseChannel) {
                                throw response.e
                            }
                            Logger.dev("remote failed. return dirty cache ${cachedChannel.url}")
                            cachedChannel
                        }
                    }
                }
                // Uses change-logs params with no filter; the lambda given to run receives
                // MessageChangeLogsResult values and passes them to startChangeLogsSyncOnNext.
                MessageChangeLogsSync(
                    context,
                    channelManager,
                    channel,
                    MessageChangeLogsParams.createMessageChangeLogsParamsWithoutFilter(),
                    MessageSyncRunnerStartChangeLogsSyncClosure1x1(this, channel)
                ).run { startChangeLogsSyncOnNext(it) }
                Logger.d("MessageChangeLogsSync done: $channelUrl")
            } catch (e: SendbirdException) {
                Logger.d("MessageChangeLogsSync interrupted: $channelUrl, e: $e")
                // For open and feed channels the error is only logged.
                if (channelType == ChannelType.GROUP) {
                    messageSyncManagerChangeLogsHandler?.onError(channelUrl, e)
                }
            }
        }
    }


    /**
     * Includes the queued params and the current sync, which helps when logging the runner.
     */
    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='$channelUrl', messageSyncParamsQueue=$messageSyncParamsQueue, runningMessageSync=$runningMessageSync)"
    }

    private fun startChangeLogsSyncOnNext(changeLogsResult: MessageChangeLogsResult) {
        Logger.d("Changelogs onNext: $channelUrl, result: $changeLogsResult")

        // An empty token never overwrites a stored one: after results with tokens T1 and then
        // empty, the stored token stays T1.
        if (changeLogsResult.token.isNotEmpty()) {
            lastSyncedChangeLogToken.set(changeLogsResult.token)
        }
        if (channelType == ChannelType.GROUP) {
            messageSyncManagerChangeLogsHandler?.onNext(channelUrl, changeLogsResult)
        }
    }
}
