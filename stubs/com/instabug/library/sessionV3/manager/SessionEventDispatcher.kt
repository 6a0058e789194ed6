// Stand-in for Instabug's SessionEventDispatcher (SDK code, not served): hands session events to the v3
// manager and tells the current session.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.common.Session
import com.instabug.library.model.v3Session.SessionEvent

object SessionEventDispatcher {
    fun dispatch(event: SessionEvent) {
        SessionV3Manager.report(event)
    }

    fun getCurrentSession(): Session? = SessionStateManager.INSTANCE.session
}
