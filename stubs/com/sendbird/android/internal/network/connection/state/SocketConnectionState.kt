// Stand-in for the chat SDK's internal SocketConnectionState (SDK core not in the tree): one state of
// the realtime connection and how it answers each request or event; the defaults log and stay put.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

interface SocketConnectionState {
    val stateName: String get() = javaClass.simpleName

    /** The manager entered this state. */
    fun onCreate(context: ConnectionManagerContext) {
        Logger.v("[$stateName] onCreate()")
    }

    /** Listeners were told about this state. */
    fun onStateDispatched(context: ConnectionManagerContext) {
        Logger.v("[$stateName] onStateDispatched()")
    }

    fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        Logger.v("[$stateName] connect(handler: $handler)")
    }

    /** Logs out: the connection is closed for good with [logoutReason]. */
    fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    /** Closes only the realtime connection; the user stays logged in. */
    fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        context.runHandler { handler?.onDisconnected() }
    }

    fun reconnect(context: ConnectionManagerContext, skipWait: Boolean) {
        Logger.v("[$stateName] reconnect(skipWait: $skipWait)")
    }

    fun onEnterForeground(context: ConnectionManagerContext) {
        Logger.v("[$stateName] onEnterForeground()")
    }

    fun onNetworkConnected(context: ConnectionManagerContext, connected: Boolean) {
        Logger.v("[$stateName] onNetworkConnected(connected: $connected)")
    }
}
