// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.poll

/** A poll attached to a message: its id, title and the vote count of each option. */
class Poll(val id: Long, val title: String, val voteCounts: Map<Long, Int> = emptyMap()) {
    override fun equals(other: Any?): Boolean = other is Poll && other.id == id
    override fun hashCode(): Int = id.hashCode()
}
