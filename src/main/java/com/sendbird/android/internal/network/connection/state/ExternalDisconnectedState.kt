/*
 * Connection state that asks the context to drop the socket as soon as it is entered, then waits
 * for the next call. Disconnect moves to logout, connect starts a ConnectingState marked as a
 * reconnect, and reconnect only leaves this state when told to skip waiting.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

object ExternalDisconnectedState : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        // The state changes before the handler runs, so the callback sees the logout state.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // The state is not changed; the handler is only notified.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, isReconnect = true))
    }

    override fun reconnect(context: ConnectionManagerContext, skipWait: Boolean) {
        super.reconnect(context, skipWait)
        // Without skipWait, the state stays as it is until a later call.
        if (skipWait) {
            context.changeState(ReconnectingState(isReconnect = false))
        }
    }
}
