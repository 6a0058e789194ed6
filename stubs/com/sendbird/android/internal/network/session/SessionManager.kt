// Stand-in for the chat SDK's internal SessionManager contract (SDK core not in the tree): the current
// session, its key and services, and session refreshes; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.constant.Service
import java.util.concurrent.Future

internal interface SessionManager {
    var session: Session?
    val sessionKey: String?
    fun getServiceList(): List<Service>
    val hasSavedSessionKey: Boolean
    val useWebSocket: Boolean
    fun setSessionHandler(sessionHandler: SessionHandler?)

    /** Queues a refresh for the error [delay] (the expiration code); null when there is no session. */
    fun refreshSession(delay: Int): Future<SessionRefreshResult?>?
}
