// Stand-in for the chat SDK's internal log tag enum (the SDK core is not served); only the tags the in-tree code names.
package com.sendbird.android.internal.log

enum class PredefinedTag(val tag: String) {
    DB("db"),
    CHANNEL_SYNC("channel_sync"),
    MESSAGE_SYNC("message_sync"),
}
