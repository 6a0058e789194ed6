// Stand-in for the chat SDK's internal ConnectionManagerContext (SDK core not in the tree): what the
// connection states ask of the connection manager that runs them; only the members the in-tree SDK
// parts and the state stand-ins use.
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.connection.state.SocketConnectionState
import com.sendbird.android.user.User

interface ConnectionManagerContext {
    /** Leaves the current state for [state] (its onCreate runs, then onStateDispatched). */
    fun changeState(state: SocketConnectionState)

    /** Runs an app callback on the thread app handlers are called on. */
    fun runHandler(block: () -> Unit)

    /** Opens the realtime connection for the current user and logs in; returns the logged-in user. */
    @Throws(SendbirdException::class)
    fun tryConnect(): User

    /** Closes the realtime connection if it is open. */
    fun tryDisconnect()

    /** Whether a network that comes back should start a reconnect by itself. */
    fun isNetworkAwarenessReconnection(): Boolean
}
