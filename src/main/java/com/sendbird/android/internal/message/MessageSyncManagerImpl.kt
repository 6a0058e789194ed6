/*
 * Runs background message sync for channels on a pool of worker threads fed by a blocking queue.
 * run() keeps one MessageSyncRunner per channel URL in runnerMap, adds the params to it and
 * enqueues it; workers started by startMessageSync take runners from the queue and run them until
 * their executor stops or local cache is turned off. startMessageSync rebuilds the pool only when
 * the worker count changes and carries pending params over, while stopMessageSync and dispose tear
 * runners down. Public methods lock the instance, but workers read the concurrent queue without
 * that lock.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.Publisher
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.connectionConfig
import com.sendbird.android.internal.main.isLoggedOut
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.internal.utils.NamedExecutors

import java.util.ArrayList
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * Publisher calls are delegated to the broadcaster, and the same broadcaster is handed to every
 * runner, so runner lifecycle events reach whoever subscribed here.
 */
internal class MessageSyncManagerImpl(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    private val statCollector: StatCollector,
    private val messageSyncLifeCycleBroadcaster: Broadcaster<MessageSyncLifecycleCallback> =
        Broadcaster(false),
) : MessageSyncManager, Publisher<MessageSyncManagerImpl.MessageSyncLifecycleCallback> by messageSyncLifeCycleBroadcaster {
    /**
     * Null before the first start and after stopMessageSync; each rebuild replaces it with a new
     * pool.
     */
    private var messageSyncExecutor: ExecutorService? = null

    internal var messageSyncManagerChangeLogsHandler: BaseMessageSyncManagerChangeLogsHandler? = null
        set(value) {
            // Pushing the handler to queued and mapped runners means a handler set after runners
            // exist still reaches them; runners created later get it in run().
            field = value
            messageSyncRunnerQueue.forEach {
                it.messageSyncManagerChangeLogsHandler = value
            }

            runnerMap.forEach {
                it.value.messageSyncManagerChangeLogsHandler = value
            }
        }

    /**
     * Last requested worker count; 0 means stopped, so the next positive startMessageSync always
     * rebuilds the pool.
     */
    private val currentMaxApiCall = AtomicInteger(0)

    /**
     * Unbounded, and run() offers a runner on every call, so one runner can sit in the queue
     * several times.
     */
    internal val messageSyncRunnerQueue: BlockingQueue<MessageSyncRunner> = LinkedBlockingDeque()
    internal val runnerMap: MutableMap<String, MessageSyncRunner> = ConcurrentHashMap()

    override fun run(
        params: MessageSyncParams,
        handler: BaseSync.RunLoopHandler<MessageSyncResult>,
    ): Unit = synchronized(this) {
        // A channel that is neither group nor feed yields null, treated as not super.
        val isSuper = params.channel.eitherGroupOrFeed { it.isSuper } ?: false
        if (!context.useLocalCache || !params.channel.isMessageCacheSupported || isSuper) return

        Logger.dt(PredefinedTag.MESSAGE_SYNC, "MessageSyncManager:run=$params")

        // Makes sure live workers exist before anything is queued; a null or shut-down executor
        // triggers startMessageSync().
        restartIfNotRunning()

        val channelUrl = params.channel.url
        // The handler is stored only when the runner is created, so later calls for the same URL
        // keep the first handler.
        val messageSyncRunner = runnerMap.getOrPut(channelUrl) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "creating new runner")

            val runner = MessageSyncRunner(
                context,
                channelManager,
                params.channel.url,
                params.channel.channelType,
                messageSyncLifeCycleBroadcaster,
            )
            runner.messageSyncManagerChangeLogsHandler = messageSyncManagerChangeLogsHandler
            runner.runLoopHandler = handler
            runner
        }

        messageSyncRunner.add(params)
        messageSyncRunnerQueue.offer(messageSyncRunner)
    }

    override fun dispose(channelUrls: Collection<String>) {
        // Empty input returns without logging.
        if (channelUrls.isEmpty()) return

        Logger.dt(PredefinedTag.MESSAGE_SYNC, "dispose ${channelUrls.size} channels")
        channelUrls.forEach { channelUrl ->
            dispose(channelUrl)
        }
    }

    override fun dispose(channelUrl: String): Unit = synchronized(this) {
        Logger.dt(PredefinedTag.MESSAGE_SYNC, "dispose $channelUrl")
        // Copying to a list before removeAll avoids changing the queue while iterating it; the
        // mapped runner is disposed separately below.
        messageSyncRunnerQueue.filter { it.channelUrl == channelUrl }.toList().let { runners ->
            runners.forEach { runner -> runner.dispose() }
            messageSyncRunnerQueue.removeAll(runners)
        }

        runnerMap.remove(channelUrl)?.dispose()
    }

    override fun startMessageSync() {
        // The worker count is the smaller of 4 and the configured count: 10 gives 4, 2 gives 2,
        // and 0 leads to stopMessageSync.
        startMessageSync(MAX_CONCURRENT_CALL_LIMIT.coerceAtMost(context.connectionConfig.backSyncApiCallCount))
    }

    override fun startMessageSync(maxApiCall: Int): Unit = synchronized(this) {
        Logger.dt(PredefinedTag.MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). maxApiCall: $maxApiCall")
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). disabled: $disabled")

        // Each early exit below goes through stopMessageSync, which resets currentMaxApiCall to 0
        // so a later call can rebuild.
        if (!context.useLocalCache || disabled) {
            stopMessageSync()
            return
        }

        if (context.isLoggedOut()) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            stopMessageSync()
            return
        }

        // Wait until the DB size reduction is done
        if (channelManager.channelCacheManager.isReducingDbSize) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "reducing db size. will start when done")
            stopMessageSync()
            return
        }

        // If API concurrency limit did not change, do nothing
        if (currentMaxApiCall.getAndSet(maxApiCall) == maxApiCall) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "same number of workers")
            return
        }

        // Reached only with a changed count; zero or negative stops sync and resets the count to
        // 0.
        if (maxApiCall <= 0) {
            stopMessageSync()
            return
        }

        // Snapshot pending params before shutting down
        val oldParams = ArrayList<MessageSyncParams>().apply {
            // Pending params are taken only from runnerMap's runners, not from the queue.
            runnerMap.forEach { _, run ->
                addAll(run.messageSyncParamsQueue)
            }
        }

        // The map and the queue are cleared, so only the runners re-created below from the
        // snapshot are taken by the new workers.
        runnerMap.clear()
        messageSyncRunnerQueue.clear()

        // Shutdown current executor and wait for it to complete
        messageSyncExecutor?.shutdownNowAndAwait()

        // One thread per worker, since each worker blocks in take() for its whole life.
        val executor = NamedExecutors.INSTANCE.newFixedThreadPool(maxApiCall, "msm-mse")
        repeat(maxApiCall) { index ->
            executor.submitIfEnabled {
                startWorker(index, executor)
            }
        }

        // Set before the params are replayed so restartIfNotRunning, called from run(), sees a
        // live executor.
        messageSyncExecutor = executor

        // Replayed params get new runners whose run loop handler only records a CACHE_FETCH stat
        // with -1 for this channel.
        oldParams.forEach { prevParams ->
            run(prevParams) {
                statCollector.append(
                    LocalCacheEventStat(
                        prevParams.channel.url,
                        -1L,
                        LocalCacheEventMeasuredOn.BACK_SYNC,
                        LocalCacheEvent.CACHE_FETCH,
                        context.initParams.localCacheConfig.maxSize,
                        MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
                        context.useLocalCache,
                        null,
                    ),
                )
            }
        }
    }

    private fun restartIfNotRunning() = synchronized(this) {
        if (!context.useLocalCache || disabled) return

        // Null counts as not running, as does a shut-down executor.
        if (messageSyncExecutor?.isEnabled() != true) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "restarting sync")
            startMessageSync()
        }
    }

    override fun stopMessageSync(): Unit = synchronized(this) {
        Logger.dt(PredefinedTag.MESSAGE_SYNC, "MessageSyncManager::stopMessageSync")

        // Zeroing the count lets any later positive startMessageSync rebuild.
        currentMaxApiCall.set(0)

        runnerMap.forEach { (_, run) ->
            run.dispose()
        }

        runnerMap.clear()
        messageSyncRunnerQueue.clear()

        // Ends the workers; their loop stops once the executor is no longer enabled.
        messageSyncExecutor?.shutdownNowAndAwait()
        messageSyncExecutor = null
    }

    private fun startWorker(index: Int, executor: ExecutorService) {
        Logger.dt(PredefinedTag.MESSAGE_SYNC, "running worker#$index.")

        // Also stops when local cache is turned off, even if the executor is still enabled.
        while (executor.isEnabled() && context.useLocalCache) {
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "worker#$index waiting...")

            var messageSyncRunner: MessageSyncRunner? = null
            try {
                messageSyncRunner = messageSyncRunnerQueue.take()
                Logger.dt(
                    PredefinedTag.MESSAGE_SYNC,
                    "worker#$index take $messageSyncRunner, remaining queueSize: ${messageSyncRunnerQueue.size}",
                )
                messageSyncRunner.run()
                Logger.dt(PredefinedTag.MESSAGE_SYNC, "worker#$index run done for $messageSyncRunner")
            } catch (e: Exception) {
                Logger.dt(PredefinedTag.MESSAGE_SYNC, "worker#$index interrupted $messageSyncRunner")
            }
        }

        Logger.dt(PredefinedTag.MESSAGE_SYNC, "finished worker#$index")
    }

    interface BaseMessageSyncManagerChangeLogsHandler {
        fun onNext(channelUrl: String, messageChangeLogsResult: MessageChangeLogsResult)

        /**
         * Empty default, so implementers only need onNext.
         */
        fun onError(channelUrl: String, e: SendbirdException) { }
    }

    interface MessageSyncLifecycleCallback {
        /**
         * Both callbacks default to doing nothing, so listeners override only what they need.
         */
        fun started(messageSyncRunner: MessageSyncRunner, params: MessageSyncParams) { }

        fun finished(messageSyncRunner: MessageSyncRunner, params: MessageSyncParams, e: Exception?) { }
    }

    companion object {
        /**
         * Upper bound on workers used by the no-argument startMessageSync.
         */
        private const val MAX_CONCURRENT_CALL_LIMIT = 4

        /**
         * Held in the companion, so it applies to every instance; startMessageSync and
         * restartIfNotRunning check it.
         */
        internal var disabled: Boolean = false

        /**
         * A mutable companion value shared by all instances.
         */
        internal var messageSyncFetchLimit = 100
    }
}
