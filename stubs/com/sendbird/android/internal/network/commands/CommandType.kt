// Stand-in for the chat SDK's websocket CommandType (SDK core not in the tree): the command's wire code
// and whether the server acknowledges it; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.network.commands

enum class CommandType(val code: String, val isAckRequired: Boolean) {
    USER_MESSAGE("MESG", true),
    FILE_MESSAGE("FILE", true),
    ADMIN_MESSAGE("ADMM", false),
    BROADCAST("BRDM", false),
    ADMIN_EDIT("AEDI", false),
    FILE_EDIT("FEDI", true),
    MESSAGE_EDIT("MEDI", true),
    PING("PING", false),
    LOGI("LOGI", false),
    SESSION_EXPIRED("EXPR", false),
    PONG("PONG", false);

    companion object {
        @JvmStatic
        fun from(code: String?): CommandType? = values().firstOrNull { it.code == code }
    }
}
