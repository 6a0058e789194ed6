// Stand-in for the chat SDK's internal SendSBCommand (SDK core not in the tree): a command sent over the
// realtime connection: its type, JSON body and the request id its reply carries.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

open class SendSBCommand(
    val commandType: CommandType,
    val body: JsonObject,
    val requestId: String? = null,
) {
    val isAckRequired: Boolean get() = commandType.isAckRequired

    override fun toString(): String = "SendSBCommand(type=${commandType.code}, requestId=$requestId)"
}
