// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

enum class MessageTypeFilter {
    ALL, USER, FILE, ADMIN,
    ;

    /** The message type code this filter matches (the cache's message_type column); empty for ALL. */
    val value: String
        get() = when (this) {
            ALL -> ""
            USER -> "MESG"
            FILE -> "FILE"
            ADMIN -> "ADMM"
        }
}
