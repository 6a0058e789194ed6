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

/** A command received over the realtime connection: its type and JSON body. */
open class ReceiveSBCommand(
    val commandType: CommandType,
    @get:JvmName("getJson\$sendbird_release") val json: com.google.gson.JsonObject,
) : com.sendbird.android.internal.network.commands.Command {
    override fun toString(): String = "ReceiveSBCommand(type=${commandType.code})"
}

/** The server's answer to a LOGI login: the login info, or the error. */
internal sealed class LogiEventCommand(json: com.google.gson.JsonObject) : ReceiveSBCommand(CommandType.LOGI, json) {
    class Succeeded(val loginInfo: com.sendbird.android.internal.auth.LoginInfo) : LogiEventCommand(loginInfo.json) {
        val appInfo: com.sendbird.android.AppInfo get() = loginInfo.appInfo
    }

    class Failed(val exception: com.sendbird.android.exception.SendbirdException, json: com.google.gson.JsonObject) : LogiEventCommand(json)
}
