// Stand-in for the chat SDK's internal ReconnectingCommand (SDK core not in the tree): the connection
// is being made again after it dropped.
package com.sendbird.android.internal.network.commands.internal

class ReconnectingCommand : ConnectionCommand()
