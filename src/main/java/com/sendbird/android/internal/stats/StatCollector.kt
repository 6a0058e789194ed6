/*
 * Collects SDK usage statistics on two single-thread workers and uploads them in batches through
 * the onStatsFlushed callback. Stats enter through append, which drops types not in
 * allowedStatTypes and then either buffers them while the state is undecided or caches and
 * persists them once collection is on. State is driven by the commands received in onEvent:
 * authentication results rebuild the allowed types and choose ENABLED, COLLECT_ONLY or DISABLED,
 * and logout disables and wipes everything. Moving into an enabled state replays the buffered
 * stats through append, and uploads run on the send worker behind the isFlushing flag.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.AppInfo
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.CancelableScheduledExecutorService
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.copyAndClear
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.internal.utils.isSDKStatsAllowed
import com.sendbird.android.internal.utils.scheduleIfEnabled
import com.sendbird.android.internal.utils.submitIfEnabled
import com.google.gson.JsonObject
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Uploads are triggered by count thresholds (minStatCount, lowerThreshold) or by elapsed time
 * since the last send (minInterval), and a single request carries at most maxStatCountPerRequest
 * stats.
 */
internal class StatCollector(
    context: Context,
    internal var onStatsFlushed: (deviceId: String, stats: List<BaseStat>, callback: (Response<JsonObject>) -> Unit) -> Unit,
    private var minStatCount: Int = 100,
    private var minInterval: Long = TimeUnit.HOURS.toMillis(3),
    private var maxStatCountPerRequest: Int = 1000,
    private var lowerThreshold: Int = 10,
    private val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet(),
) : EventListener {

    /**
     * Receives only the in-memory default stats of a batch, not the daily record stats sent with
     * them.
     */
    internal var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null

    /**
     * All collection work and preference writes are queued here, so appends are applied one at a
     * time in submission order.
     */
    private val collectWorker = CancelableExecutorService.newSingleThreadExecutor("sc-cw")
    private val sendWorker = CancelableScheduledExecutorService.newSingleThreadScheduledExecutor("sc-sw")
    /**
     * Default stats recorded while ENABLED or COLLECT_ONLY, counted toward upload thresholds;
     * callers lock on the list itself before changing it.
     */
    internal val cachedDefaultStats = mutableListOf<DefaultStat>()
    /**
     * Default stats held while the state is PENDING, replayed by onEnabled once the state is
     * decided.
     */
    internal val pendingDefaultStats = mutableListOf<DefaultStat>()

    /**
     * Controlled by:
     * - [onEvent]
     * - [initializeCollectorState]
     */
    internal var state: State = State.PENDING
        set(value) {
            // The side effect runs on every assignment, even when the value is unchanged;
            // COLLECT_ONLY replays pending stats just like ENABLED so they are kept, although only
            // ENABLED ever uploads.
            field = value
            when (value) {
                State.ENABLED -> onEnabled()
                State.DISABLED -> onDisabled()
                State.COLLECT_ONLY -> onEnabled()
                State.PENDING,
                -> Unit
            }
        }

    /**
     * Built on first use; the first use is the init task below, which runs on the collect worker.
     */
    internal val defaultStatPrefs: DefaultStatPrefs by lazy(StatCollectorDefaultStatPrefsClosure2(context))
    internal val dailyRecordStatPrefs: DailyRecordStatPrefs by lazy(StatCollectorDailyRecordStatPrefsClosure2(context))
    /**
     * Set by sendStats when an upload is scheduled; while set, further sendStats calls return
     * without scheduling.
     */
    internal val isFlushing = AtomicBoolean(false)

    init {
        LineTimeLogger.add("sc0")
        // Persisted default stats from earlier runs go into the pending buffer, where they wait
        // for the state to be decided.
        collectWorker.submitIfEnabled {
            pendingDefaultStats.addAll(defaultStatPrefs.getStats())
        }
        LineTimeLogger.add("sc1")
    }

    private fun onEnabled() {
        Logger.dev("onEnabled. pendingStats: ${pendingDefaultStats.size}")
        collectWorker.submitIfEnabled {
            // copyAndClear empties the buffer, so each replayed append, now outside PENDING, goes
            // to appendBaseStat instead of back into pending; those appends are queued after this
            // task.
            pendingDefaultStats.copyAndClear().forEach {
                append(it)
            }
        }
    }

    private fun onDisabled() {
        Logger.dev("onDisabled. statCount: ${defaultStatPrefs.getStatCount()}")
        // Cancels queued and running work on both workers, clears isFlushing so a later enable can
        // upload again, and then wipes memory and preferences.
        collectWorker.cancelAll(true)
        sendWorker.cancelAll(true)
        isFlushing.set(false)
        clearAll()
    }

    internal fun destroy() {
        Logger.dev("destroy")
        // Unlike onDisabled, this shuts the workers down rather than cancelling tasks, and it
        // leaves isFlushing as it is.
        collectWorker.shutdownNow()
        sendWorker.shutdownNow()
        clearAll()
    }

    /**
     * Returns null for a disallowed type; otherwise returns the future from the collect worker,
     * and the state is read only when the task runs.
     */
    internal fun append(stat: BaseStat): Future<Unit>? {
        Logger.dev("append(stat: $stat) state: $state, collectWorker: ${collectWorker.isEnabled}")
        if (stat.type !in allowedStatTypes) return null
        return collectWorker.submitIfEnabled {
            // while pending, default stats are kept in pendingDefaultStats until the state is decided
            when (state) {
                // Daily records are upserted straight into preferences, while default stats are
                // both buffered and persisted so they survive until the state is known.
                State.PENDING -> {
                    when (stat) {
                        is DailyRecordStat -> dailyRecordStatPrefs.upsert(stat)
                        is DefaultStat -> {
                            synchronized(pendingDefaultStats) {
                                pendingDefaultStats.add(stat)
                            }
                            defaultStatPrefs.appendStat(stat)
                        }
                        else -> Unit
                    }
                }
                State.ENABLED,
                State.COLLECT_ONLY,
                -> appendBaseStat(stat)
                // A stat arriving while DISABLED is dropped without being stored.
                State.DISABLED -> return@submitIfEnabled
            }
            Logger.dev("append(stat: $stat) finished. pendingDefaultStats: ${pendingDefaultStats.size}, " +
                    "cachedDefaultStats: ${cachedDefaultStats.size}, " +
                    "dailyRecordStats: ${dailyRecordStatPrefs.getUploadCandidateStatCount()}")
        }
    }

    private fun appendBaseStat(stat: BaseStat) {
        // The state is read again here, and any state other than ENABLED or COLLECT_ONLY stores
        // nothing.
        when (state) {
            State.ENABLED, State.COLLECT_ONLY -> Unit
            else -> return
        }

        when (stat) {
            is DailyRecordStat -> dailyRecordStatPrefs.upsert(stat)
            is DefaultStat -> {
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats += stat
                }
                defaultStatPrefs.appendStat(stat)
            }
        }

        val count = cachedDefaultStats.size + dailyRecordStatPrefs.getUploadCandidateStatCount()
        Logger.dev("appendStatAsJson. count: $count, minStatCount: $minStatCount")
        // With minStatCount 100, a count of 99 returns, 100 sends, 101 to 119 return, and 120, 140
        // and so on send; below the minimum, multiples of 20 never trigger.
        when {
            count < minStatCount -> return
            count == minStatCount -> Unit
            count % 20 == 0 -> Unit
            else -> return
        }
        sendStats()
    }

    private fun initializeCollectorState(appInfo: AppInfo) {
        // Clearing first means types allowed by an earlier authentication do not carry over.
        allowedStatTypes.clear()
        val newAllowedTypes = appInfo.attributesInUse
            .intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
            .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }
            .flatten()
        allowedStatTypes.addAll(newAllowedTypes)

        // This assignment triggers onEnabled or onDisabled through the setter, so the replay task
        // is queued before the cleanup task below.
        state = if (appInfo.attributesInUse.isSDKStatsAllowed()) {
            if (appInfo.allowSdkStatsUpload) State.ENABLED else State.COLLECT_ONLY
        } else {
            State.DISABLED
        }
        collectWorker.submitIfEnabled {
            clearDisallowedStats()
        }
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is AuthenticatingCommand -> state = State.PENDING
            is AuthenticatedCommand -> {
                // Other authenticated commands keep the current state and allowed types and only
                // check whether an upload is due.
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.appInfo)
                }
                onAuthenticated()
            }
            is LogiEventCommand.Succeeded -> initializeCollectorState(command.appInfo)
            is LogoutCommand -> state = State.DISABLED
        }
        // Runs after every command, including ones this listener ignores.
        completionHandler()
    }

    internal fun clearAll() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.clear()
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.clear()
        }
        defaultStatPrefs.clearAll()
        dailyRecordStatPrefs.clearAll()
    }

    internal fun onAuthenticated(
        delayMs: Long? = null,
    ) {
        collectWorker.submitIfEnabled {
            if (state != State.ENABLED) return@submitIfEnabled
            val lastSentAt = defaultStatPrefs.getLastSentAt()
            // If more than minInterval has passed since the last send, an upload is scheduled.
            // Seconds are drawn from 0 to 180 and converted to milliseconds, e.g. 37 gives 37000
            // ms. sendStats can still skip the upload if the count is below lowerThreshold.
            if (System.currentTimeMillis() - lastSentAt > minInterval) {
                val randomDelay = (0..TimeUnit.MINUTES.toSeconds(3)).random() * 1000
                sendStats(delayMs ?: randomDelay)
            }
        }
    }

    private fun clearDisallowedStats() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.removeAll { it.type !in allowedStatTypes }
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.removeAll { it.type !in allowedStatTypes }
        }

        defaultStatPrefs.clearDisallowedStats(allowedStatTypes)
        dailyRecordStatPrefs.clearDisallowedStats(allowedStatTypes)
    }

    /**
     * Locking on the collector keeps the isFlushing check and set together across concurrent
     * callers. With lowerThreshold 10, nine stored stats do not start an upload.
     */
    private fun sendStats(delayMs: Long = 0) = synchronized(this) {
        val count = cachedDefaultStats.size + dailyRecordStatPrefs.getUploadCandidateStatCount()
        Logger.dev("sendStats(delayMs: $delayMs) state: $state, count: $count, isFlushing: ${isFlushing.get()}, lowerThreshold: $lowerThreshold")
        if (isFlushing.get()) return@synchronized
        when {
            state != State.ENABLED || count < lowerThreshold -> return@synchronized
            else -> Unit
        }

        isFlushing.set(true)
        Logger.dev("sendStats() sendWorker: ${sendWorker.isEnabled}")
        sendWorker.scheduleIfEnabled({
            // Stats of types revoked since they were stored are removed before the batch is
            // picked.
            clearDisallowedStats()
            // Daily records take priority, and default stats fill what is left: with a limit of
            // 1000 and 300 daily records, at most 700 default stats are added. Nothing is removed
            // here; the chosen lists are passed to the completion closure.
            val dailyRecordStats = dailyRecordStatPrefs.getUploadCandidateStats().take(maxStatCountPerRequest)
            val statsToSend = synchronized(cachedDefaultStats) {
                cachedDefaultStats.take(maxStatCountPerRequest - dailyRecordStats.size)
            }

            Logger.dev("sendStats() in worker. dailyRecordStats: ${dailyRecordStats.size}, stats: ${statsToSend.size}")

            onBeforeStatsFlushed?.invoke(statsToSend)
            this.onStatsFlushed(
                defaultStatPrefs.getDeviceId(),
                dailyRecordStats + statsToSend,
                StatCollectorSendStatsClosure1x1(this, dailyRecordStats, statsToSend),
            )
        }, if (delayMs <= 0) 0 else delayMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Omitted arguments reset to their defaults rather than keeping the current values; only
     * allowedStatTypes is left unchanged when null.
     */
    internal fun setConfiguration(
        onBeforeStatsFlushed: (List<BaseStat>) -> Unit,
        minStatCount: Int = 100,
        minInterval: Long = TimeUnit.HOURS.toMillis(3),
        maxStatCountPerRequest: Int = 1000,
        lowerThreshold: Int = 10,
        allowedStatTypes: Set<StatType>? = null,
    ) {
        this.onBeforeStatsFlushed = onBeforeStatsFlushed
        this.minStatCount = minStatCount
        this.minInterval = minInterval
        this.maxStatCountPerRequest = maxStatCountPerRequest
        this.lowerThreshold = lowerThreshold
        if (allowedStatTypes != null) {
            this.allowedStatTypes.clear()
            this.allowedStatTypes.addAll(allowedStatTypes)
        }
    }

    /**
     * PENDING holds stats until authentication decides; COLLECT_ONLY stores stats but never
     * uploads, since sendStats and onAuthenticated require ENABLED.
     */
    internal enum class State {
        PENDING, ENABLED, DISABLED, COLLECT_ONLY,
    }
}
