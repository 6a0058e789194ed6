// Stand-in for the chat SDK's internal ReconnectBypass (SDK core not in the tree): asks a disconnected
// state to reconnect at once, with or without telling handlers that a reconnect started.
package com.sendbird.android.internal.network.connection.state.data

data class ReconnectBypass(val lazyCallNotAllowed: Boolean, val shouldCallReconnectEvent: Boolean)
