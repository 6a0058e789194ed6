// Stand-in for the chat SDK's internal WebSocketClientImpl (SDK core not in the tree): the in-memory chat
// service delivers realtime events directly, so the client only tracks whether it was connected.
package com.sendbird.android.internal.network.ws

import com.sendbird.android.internal.main.SendbirdContext

class WebSocketClientImpl(@Suppress("unused") private val context: SendbirdContext) : WebSocketClient {
    @Volatile
    override var isConnected: Boolean = false
        private set

    override fun connect(userId: String, accessToken: String?) {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
