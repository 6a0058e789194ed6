// Stand-in for Instabug's v3 SessionState (SDK code, not served): no session yet, one running, or ended.
package com.instabug.library.model.v3Session

import com.instabug.library.model.common.Session

sealed class SessionState {
    object Idle : SessionState()

    class Active(val session: Session) : SessionState()

    object Finished : SessionState()
}
