// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

enum class MessageTypeFilter {
    ALL, USER, FILE, ADMIN,
}
