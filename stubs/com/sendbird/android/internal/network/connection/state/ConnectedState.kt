// Stand-in for the chat SDK's internal ConnectedState (SDK core not in the tree): the connection is open
// and the user logged in.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.network.connection.ConnectionManagerContext

object ConnectedState : SocketConnectionState {
    /** Already connected: the handler just hears success. */
    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.runHandler { handler?.onConnected(com.sendbird.android.SendbirdChat.getCurrentUser(), null) }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    /** A lost network drops the connection; it comes back when the network does. */
    override fun onNetworkConnected(context: ConnectionManagerContext, connected: Boolean) {
        super.onNetworkConnected(context, connected)
        if (!connected) context.changeState(InternalDisconnectedState())
    }
}
