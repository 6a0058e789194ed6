// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"), GROUP("group"), FEED("feed");

    companion object {
        @JvmStatic
        fun from(value: String?): ChannelType = values().firstOrNull { it.value.equals(value, true) } ?: GROUP
    }
}
