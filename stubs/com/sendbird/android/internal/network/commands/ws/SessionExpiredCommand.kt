// Stand-in for the chat SDK's session-expired server command (SDK core not in the tree): the server
// says the session key expired; [reason] is the error code (token or key expiry).
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

class SessionExpiredCommand(json: JsonObject) : ReceiveSBCommand(CommandType.SESSION_EXPIRED, json) {
    val reason: Int get() = json.get("reason")?.takeIf { it.isJsonPrimitive }?.asInt ?: 400309
}
