// Stand-in for the chat SDK's internal ConnectingState (SDK core not in the tree): opens the connection
// and logs in; the app's [handler] hears the user or the error.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.internal.network.connection.ConnectionManagerContext

class ConnectingState(private val handler: ConnectHandler?, val isReconnect: Boolean) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        try {
            val user = context.tryConnect()
            context.changeState(ConnectedState)
            context.runHandler { handler?.onConnected(user, null) }
        } catch (e: SendbirdException) {
            context.changeState(InternalDisconnectedState(cause = e))
            context.runHandler { handler?.onConnected(null, e) }
        }
    }

    override fun toString(): String = "ConnectingState(isReconnect=$isReconnect)"
}
