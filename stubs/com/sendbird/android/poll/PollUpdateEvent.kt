// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.poll

/** A change to a poll (title, options, counts): the message holding it and the poll as it is now. */
class PollUpdateEvent(val messageId: Long, val poll: Poll)
