// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.poll

/** A poll attached to a message: its id, title and the vote count of each option. */
class Poll(val id: Long, title: String, voteCounts: Map<Long, Int> = emptyMap()) {
    var title: String = title
        internal set
    var voteCounts: Map<Long, Int> = voteCounts
        internal set

    /** When the poll last changed (server time, ms). */
    var updatedAt: Long = 0L
        internal set

    /** The message that carries this poll. */
    var messageId: Long = 0L
        internal set

    /** Takes the updated poll of [event] when it is this poll and not older; true when it changed. */
    fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        val updated = event.poll
        if (updated.id != id || updated.updatedAt < updatedAt) return false
        title = updated.title
        voteCounts = updated.voteCounts
        updatedAt = updated.updatedAt
        return true
    }

    /** Takes the new vote counts of [event] when it is for this poll and not older; true when it changed. */
    fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (event.pollId != id || event.ts < updatedAt) return false
        voteCounts = voteCounts + event.updatedVoteCounts
        updatedAt = event.ts
        return true
    }

    companion object {
        /** Builds a poll from the server's JSON (id, title, options with vote counts, updated_at). */
        @JvmStatic
        fun newInstance(context: com.sendbird.android.internal.main.SendbirdContext?, json: com.google.gson.JsonObject): Poll {
            val counts = LinkedHashMap<Long, Int>()
            json.getAsJsonArray("options")?.forEach { e ->
                val o = e.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
                val optionId = o.get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return@forEach
                counts[optionId] = o.get("vote_count")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            }
            return Poll(
                json.get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L,
                json.get("title")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
                counts
            ).also {
                it.updatedAt = json.get("updated_at")?.takeIf { e -> e.isJsonPrimitive }?.asLong ?: 0L
                it.messageId = json.get("message_id")?.takeIf { e -> e.isJsonPrimitive }?.asLong ?: 0L
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is Poll && other.id == id
    override fun hashCode(): Int = id.hashCode()
}
