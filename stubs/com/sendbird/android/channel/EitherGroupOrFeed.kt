// Stand-in for the chat SDK's eitherGroupOrFeed (a top-level function of its FeedChannel.kt; the feed
// channel does not build over the stand-in core, and the stand-in chat service makes no feed channels).
@file:JvmName("EitherGroupOrFeed")
package com.sendbird.android.channel

/** Runs [block] on a group channel; any other channel returns null without calling it. */
internal inline fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? = when (this) {
    is GroupChannel -> block(this)
    else -> null
}
