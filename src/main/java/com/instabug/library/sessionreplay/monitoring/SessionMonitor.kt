/*
 * Gathers replay monitoring counters for one session into an SRAnalytics object that exists only
 * between start and shutdown, and after each update hands a copy of it to the MonitoringStore.
 * Entries and events pass a flag: a flag without bit 7 or bit 5 is ignored, and only flags with
 * bit 7 set can record drops. Before start or after shutdown, analytics is null, so updates and
 * writes do nothing.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionLog
import com.instabug.library.util.extenstions.logDebug

internal class SessionMonitor(private val dataStore: MonitoringStore) :
    ReplayMonitor {

    private var analytics: SRAnalytics? = null

    override fun start(sessionId: String) {
        logDebug("[Monitoring] Initializing logging controller", "IBG-SR")
        // Each start replaces any earlier analytics, so counts from a previous session are
        // discarded.
        analytics = SRAnalytics(sessionId, 0, 0, 0, 0, 0, 0, 0, 0, false, linkedSetOf<Any?>())
    }

    override fun shutdown() {
        logDebug("[Monitoring] Shutting down logging controller", "IBG-SR")
        analytics = null
    }

    override fun logEntry(log: SessionLog, flag: Int) {
        // A flag without either tracked bit skips all work, including the store write.
        if (!isEnabledFor(flag)) return

        appendLog(log)
        // For example, 130 is 128 + 2, so bit 7 is set and the storage violation drop counter goes
        // up.
        dispatchIfSampled(flag) { session ->
            session.sessionStorageViolationDrops++
        }
        commit()
    }

    override fun recordEvent(flag: Int) {
        if (!isEnabledFor(flag)) return

        // The screenshot count rises for any enabled flag, even 32 with only bit 5 set, while
        // drops need bit 7.
        mutateAnalytics { session ->
            session.screenshotsCount++
        }
        dispatchIfSampled(flag) { session ->
            session.screenshotsStorageViolationDrops++
        }
        commit()
    }

    override fun logError(throwable: Throwable?) {
        if (throwable == null) return

        findSessionException(throwable)?.let {
            mutateAnalytics { session ->
                session.errors.add(it.code)
            }
        }
        // The write happens even when no SessionMonitoringException was found, storing an
        // unchanged snapshot.
        commit()
    }

    override fun addConfigurations(configurations: ConfigurationFlags) {
        mutateAnalytics { session ->
            session.errors.addAll(configurations.featureCodes)
        }
        commit()
    }

    // Flags that are tracked at all: bits 7 and 5
    private val logMask
        get() = ((1 shl 7) or (1 shl 5))

    /**
     * For example, flag 32 gives 32 and 160 = 32, so it is enabled, while flag 1 gives 0.
     */
    private fun isEnabledFor(flag: Int): Boolean = (flag and logMask) > 0

    private fun isSampledFlagSet(flag: Int): Boolean = (flag and (1 shl 7)) > 0

    private fun recordAggregateStorageViolation(session: SRAnalytics) {
        session.aggregateStorageViolation = true
    }

    private fun recordSamplingDrop(session: SRAnalytics) {
        session.samplingDrops++
    }

    private fun mutateAnalytics(mutate: (SRAnalytics) -> Unit) {
        analytics?.let(mutate)
    }

    // Hands a snapshot of the current analytics to the store
    private fun commit() {
        // Nothing is written while analytics is null.
        analytics?.copy()?.let(dataStore::write)
    }

    private fun appendLog(log: SessionLog) = mutateAnalytics { session ->
        session.run {
            // Any other log type changes no counter, but logEntry still writes a snapshot.
            when (log.logType) {
                "IBG_LOG" -> session.ibgLogsCount++
                "NETWORK_LOG" -> session.networkLogsCount++
                "SCREENSHOT" -> session.screenshotsMetadataCount++
                "USER_STEP" -> session.userStepsCount++
            }
        }
    }

    /**
     * Applies the drop tracking matching the passed [flag], only if its sampled bit is set.
     * The [mutate] block runs for the storage violation drop flag.
     */
    private fun dispatchIfSampled(flag: Int, mutate: (SRAnalytics) -> Unit) {
        if (!isSampledFlagSet(flag)) {
            return
        }

        // Only the exact values 129, 130 and 131 match, so a flag such as 160 passes the bit 7
        // check yet changes nothing here.
        when (flag) {
            // Aggregate storage violation
            129 -> ::recordAggregateStorageViolation
            // Storage violation drop
            130 -> mutate
            // Sampling drop
            131 -> ::recordSamplingDrop
            else -> null
        }?.let { excute -> mutateAnalytics(excute) }
    }

    /**
     * Walks the full cause chain and keeps the deepest SessionMonitoringException, so an inner one
     * wins over an outer one. With none among the causes, the throwable itself is returned only if
     * it is one.
     */
    private fun findSessionException(throwable: Throwable): SessionMonitoringException? {
        var e = throwable
        var source: Throwable? = e.cause
        while (source != null) {
            if (source is SessionMonitoringException) {
                e = source
            }
            source = source.cause
        }

        return e as? SessionMonitoringException
    }
}
