// Stand-in for the chat SDK's public SessionHandler (not served): the app's callbacks for the session
// (a new token is needed, the session was refreshed, closed or failed).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

abstract class SessionHandler {
    /** The session token expired; answer through [requester] with a new token (or fail). */
    abstract fun onSessionTokenRequired(requester: SessionTokenRequester)

    /** The session can't be refreshed any more (token revoked or declined). */
    abstract fun onSessionClosed()

    /** The session key was refreshed. */
    open fun onSessionRefreshed() {}

    /** Refreshing the session failed with [e]. */
    open fun onSessionError(e: SendbirdException) {}
}
