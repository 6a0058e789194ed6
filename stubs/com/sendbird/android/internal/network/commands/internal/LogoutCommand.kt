// Stand-in for the chat SDK's internal LogoutCommand (SDK core not in the tree): raised when the user is
// logged out, with the reason.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.InternalCommand
import com.sendbird.android.internal.network.connection.LogoutReason

data class LogoutCommand(val reason: LogoutReason) : InternalCommand
