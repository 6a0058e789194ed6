// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel.query

enum class MyMemberStateFilter(val value: String) {
    ALL("all"), JOINED("joined_only"), INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"), INVITED_BY_NON_FRIEND("invited_by_non_friend"),
}

/** Super (very large) channels: all, only super, or only non-super ones. */
enum class SuperChannelFilter(val value: String) { ALL("all"), SUPER_CHANNEL_ONLY("super"), NONSUPER_CHANNEL_ONLY("nonsuper") }

/** Public channels: all, only public, or only private ones. */
enum class PublicChannelFilter(val value: String) { ALL("all"), PUBLIC("public"), PRIVATE("private") }

/** Channels with unread messages only, or all. */
enum class UnreadChannelFilter(val value: String) { ALL("all"), UNREAD_MESSAGE("unread_message") }

/** Hidden channels: unhidden only, all hidden, or those hidden until a new message arrives or forever. */
enum class HiddenChannelFilter(val value: String) {
    UNHIDDEN("unhidden_only"), HIDDEN("hidden_only"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"), HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide"), ALL("all"),
}

/** How a list of user ids filters channels: members include all (AND) or any (OR) of them. */
enum class GroupChannelListQueryType(val value: String) { AND("AND"), OR("OR") }
