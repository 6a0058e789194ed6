// Stand-in for Instabug's SessionController (SDK code, not served): starts a core session on request.
package com.instabug.library.sessioncontroller

import com.instabug.library.model.common.Session
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.SessionState
import com.instabug.library.sessionV3.manager.SessionStateManager
import com.instabug.library.sessionV3.manager.SessionV3Manager
import java.util.UUID

object SessionController {
    /** Starts a new session with a fresh id and reports it as a manual start. */
    @JvmStatic
    fun startSession() {
        val id = UUID.randomUUID().toString()
        SessionStateManager.INSTANCE.setState(SessionState.Active(object : Session {
            override fun getId(): String = id
        }))
        SessionV3Manager.report(SessionEvent.Start(true))
    }
}
