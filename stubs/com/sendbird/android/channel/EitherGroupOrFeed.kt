// Stand-in for the chat SDK's eitherGroupOrFeed (a top-level function of its FeedChannel.kt, which the
// build holds without its top-level part): the group channel itself, or the group channel a feed channel keeps.
@file:JvmName("EitherGroupOrFeed")
package com.sendbird.android.channel

/** Runs [block] on a group channel, or on the group channel a feed channel keeps; any other channel returns null without calling it. */
internal inline fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? = when (this) {
    is GroupChannel -> block(this)
    is FeedChannel -> block(this.groupChannel)
    else -> null
}
