// Stand-in for Instabug's SessionV3Manager (SDK code, not served): keeps, in memory, the events reported
// for the running v3 session; a Start opens a session record, a Stop closes it. Entering the foreground
// starts a v3 session (the state manager's Active state), entering the background finishes it.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.Session
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.SessionState
import java.util.UUID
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
            is SessionEvent.EnterForeground -> if (!isSessionRunning) startSession()
            is SessionEvent.EnterBackground -> if (isSessionRunning) finishSession()
            else -> {}
        }
        events.add(event)
    }

    /** A new v3 session (fresh id, started now, not synced yet) becomes the running one. */
    private fun startSession() {
        isSessionRunning = true
        val session = Session(UUID.randomUUID().toString(), System.currentTimeMillis() * 1000, Session.SYNC_STATUS_OFFLINE)
        SessionStateManager.INSTANCE.setState(SessionState.Active(session))
    }

    private fun finishSession() {
        isSessionRunning = false
        SessionStateManager.INSTANCE.setState(SessionState.Finished)
    }

    /** The events reported so far, oldest first. */
    @JvmStatic
    fun getReportedEvents(): List<SessionEvent> = events.toList()
}
