// Stand-in for the chat SDK's internal WebSocketClient (SDK core not in the tree): the realtime
// connection; the in-memory chat service delivers events directly, so this only tracks the state.
package com.sendbird.android.internal.network.ws

interface WebSocketClient {
    val isConnected: Boolean
    fun connect(userId: String, accessToken: String?)
    fun disconnect()
}
