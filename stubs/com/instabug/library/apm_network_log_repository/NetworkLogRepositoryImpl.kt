// Stand-in for Instabug's NetworkLogRepositoryImpl (SDK code, not served): in memory; the sanitizer is
// read from its provider at completion time.
package com.instabug.library.apm_network_log_repository

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NetworkLogRepositoryImpl(
    private val sanitizerProvider: () -> Sanitizer<APMNetworkLog>?
) : NetworkLogRepository {
    private val inFlight = ConcurrentHashMap<Any, APMNetworkLog>()
    private val completed = CopyOnWriteArrayList<APMNetworkLog>()

    override fun getOrCreate(callId: Any): APMNetworkLog = inFlight.getOrPut(callId) { APMNetworkLog() }

    override fun complete(callId: Any): APMNetworkLog? {
        val log = inFlight.remove(callId) ?: return null
        val sanitizer = sanitizerProvider()
        val kept = if (sanitizer != null) sanitizer.sanitize(log) else log
        kept?.let { completed.add(it) }
        return kept
    }

    override fun getCompletedLogs(): List<APMNetworkLog> = completed.toList()
}
