// Stand-in for Instabug's InstabugSessionHolder (SDK code, not served): ends the running core session.
package com.instabug.library

import com.instabug.library.model.v3Session.SessionState
import com.instabug.library.sessionV3.manager.SessionStateManager

class InstabugSessionHolder private constructor() {
    /** Ends the running session, if any; afterwards no session is running. */
    fun stopSession() {
        if (SessionStateManager.INSTANCE.session != null) {
            SessionStateManager.INSTANCE.setState(SessionState.Finished)
        }
    }

    companion object {
        private val INSTANCE = InstabugSessionHolder()

        @JvmStatic
        fun instance(): InstabugSessionHolder = INSTANCE
    }
}
