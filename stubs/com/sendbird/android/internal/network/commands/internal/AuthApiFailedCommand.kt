// Stand-in for the chat SDK's internal AuthApiFailedCommand (SDK core not in the tree): login through
// the REST API failed with the error.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.InternalCommand

data class AuthApiFailedCommand(val exception: SendbirdException) : InternalCommand
