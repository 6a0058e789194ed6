// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** A change to the reply count of a thread: the parent message, its channel and the new count. */
class ThreadInfoUpdateEvent(val targetMessageId: Long, val channelUrl: String, val replyCount: Int)
