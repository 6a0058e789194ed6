// Stand-in for the chat SDK's internal ReconnectingState (SDK core not in the tree): opens the
// connection again after it dropped; on failure it goes back to the internal disconnected state.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.connection.ConnectionManagerContext

class ReconnectingState(
    /** Whether the reconnect was started by the network coming back (rather than by the app or foreground). */
    val isReconnect: Boolean = false,
    /** Whether connection handlers hear that a reconnect started. */
    val shouldCallReconnectEvent: Boolean = true,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        try {
            context.tryConnect()
            context.changeState(ConnectedState)
        } catch (e: SendbirdException) {
            context.changeState(InternalDisconnectedState(cause = e))
        }
    }

    override fun toString(): String = "ReconnectingState(isReconnect=$isReconnect, shouldCallReconnectEvent=$shouldCallReconnectEvent)"
}
