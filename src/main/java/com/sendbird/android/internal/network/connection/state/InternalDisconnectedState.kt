/*
 * Models the connection state machine's state after a drop the client did not ask for. On creation
 * it tears down the socket; once dispatched, a supplied reconnect bypass sends it straight into a
 * reconnect. Otherwise it waits: connect, reconnect, entering the foreground or a restored network
 * move it to a connecting or reconnecting state. A logout or a socket-only disconnect moves it to
 * a final disconnected state and then calls the handler.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        // The disconnect runs as the state is created, so any socket left from before is closed
        // before any later transition can open a new one.
        context.tryDisconnect()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        // Only runs when a bypass was supplied; its two fields are passed unchanged to the new
        // ReconnectingState.
        reconnectBypass?.run {
            context.changeState(ReconnectingState(lazyCallNotAllowed, reconnectBypass.shouldCallReconnectEvent))
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // The caller's handler goes to the new ConnectingState, which reports the connect result
        // through it.
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v(
            "[$stateName] disconnect(" +
                "reason: $logoutReason, handler: $handler)"
        )
        // The state changes before the handler is queued through runHandler, so code in
        // onDisconnected already sees the logout state.
        context.changeState(LogoutState(logoutReason))
        context.runHandler {
            handler?.onDisconnected()
        }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // A socket-only disconnect ends in ExternalDisconnectedState rather than LogoutState, so
        // the session is not logged out.
        context.changeState(ExternalDisconnectedState)
        context.runHandler {
            handler?.onDisconnected()
        }
    }

    override fun reconnect(context: ConnectionManagerContext, force: Boolean) {
        super.reconnect(context, force)
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, connected: Boolean) {
        super.onNetworkConnected(context, connected)
        // Losing the network (connected false) leaves this state unchanged, and a restored network
        // only reconnects when network-aware reconnection is enabled.
        if (connected && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
