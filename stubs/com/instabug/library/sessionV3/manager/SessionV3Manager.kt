// Stand-in for Instabug's SessionV3Manager (SDK code, not served): keeps, in memory, the events reported
// for the running v3 session; a Start opens a session record, a Stop closes it.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.SessionEvent
import java.util.concurrent.CopyOnWriteArrayList

object SessionV3Manager {
    private val events = CopyOnWriteArrayList<SessionEvent>()

    @Volatile
    var isSessionRunning: Boolean = false
        private set

    /** [immediate] asks for the event to be written at once rather than batched; here both are kept at once. */
    @JvmStatic
    @JvmOverloads
    fun report(event: SessionEvent, immediate: Boolean = false) {
        when (event) {
            is SessionEvent.Start -> isSessionRunning = true
            is SessionEvent.Stop -> isSessionRunning = false
            else -> {}
        }
        events.add(event)
    }

    /** The events reported so far, oldest first. */
    @JvmStatic
    fun getReportedEvents(): List<SessionEvent> = events.toList()
}
