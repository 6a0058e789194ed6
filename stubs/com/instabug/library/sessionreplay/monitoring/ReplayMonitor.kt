// Stand-in for Instabug's session replay ReplayMonitor (SDK code, not served): counts what session replay
// logged, dropped and failed on during a session.
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionLog

interface ReplayMonitor {
    fun start(sessionId: String)

    fun shutdown()

    /** A log was taken; flag tells whether (and why) it was dropped. */
    fun logEntry(log: SessionLog, flag: Int)

    /** A screenshot was taken; flag as for logEntry. */
    fun recordEvent(flag: Int)

    fun logError(throwable: Throwable?)

    fun addConfigurations(configurations: ConfigurationFlags)
}
