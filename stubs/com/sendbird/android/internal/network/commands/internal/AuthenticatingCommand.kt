// Stand-in for the chat SDK's internal AuthenticatingCommand (SDK core not in the tree): raised when a
// login starts, with the user and the access token it uses.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.InternalCommand

data class AuthenticatingCommand(val userId: String, val authToken: String?) : InternalCommand
