// Stand-in for the chat SDK's LOGI command (SDK core not in the tree): a login over the realtime
// connection with the access token, answered by a LogiEventCommand.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

class LogiCommand(authToken: String?, expiringSession: Boolean) : SendSBCommand(
    CommandType.LOGI,
    JsonObject().apply {
        if (!authToken.isNullOrEmpty()) addProperty("token", authToken)
        addProperty("expiring_session", expiringSession)
    }
) {
    override fun toString(): String = "LogiCommand(expiringSession=${body.get("expiring_session")})"
}
