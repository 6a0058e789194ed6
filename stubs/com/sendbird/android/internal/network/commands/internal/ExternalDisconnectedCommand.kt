// Stand-in for the chat SDK's internal ExternalDisconnectedCommand (SDK core not in the tree): the app
// disconnected on purpose.
package com.sendbird.android.internal.network.commands.internal

object ExternalDisconnectedCommand : ConnectionCommand()
