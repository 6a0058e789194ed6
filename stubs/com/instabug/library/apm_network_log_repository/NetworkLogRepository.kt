// Stand-in for Instabug's NetworkLogRepository (SDK code, not served): the logs of calls in flight, by
// call, and the finished ones.
package com.instabug.library.apm_network_log_repository

import com.instabug.apm.model.APMNetworkLog

interface NetworkLogRepository {
    /** The log of this call, created on first use. */
    fun getOrCreate(callId: Any): APMNetworkLog

    /** Ends the call's log: it is sanitized and kept with the finished ones (dropped if the sanitizer returns null). */
    fun complete(callId: Any): APMNetworkLog?

    /** Finished logs, oldest first. */
    fun getCompletedLogs(): List<APMNetworkLog>
}
