// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** One reaction key on a message with the ids of the users who chose it. */
class Reaction(val key: String, userIds: List<String>, updatedAt: Long) {
    private val ids = ArrayList(userIds)
    val userIds: List<String> get() = synchronized(ids) { ArrayList(ids) }
    var updatedAt: Long = updatedAt
        private set

    /** Applies an event for this key; false when the event is older than what is held. */
    internal fun merge(event: ReactionEvent): Boolean {
        if (event.updatedAt < updatedAt) return false
        updatedAt = event.updatedAt
        synchronized(ids) {
            if (event.operation == ReactionEventAction.ADD) { if (!ids.contains(event.userId)) ids.add(event.userId) }
            else ids.remove(event.userId)
        }
        return true
    }

    internal fun isEmpty() = synchronized(ids) { ids.isEmpty() }
    override fun toString(): String = "Reaction(key='$key', userIds=$userIds, updatedAt=$updatedAt)"
}
