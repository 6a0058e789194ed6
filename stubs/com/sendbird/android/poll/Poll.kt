// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.poll

/** A poll attached to a message: its id, title and the vote count of each option. */
class Poll(val id: Long, val title: String, val voteCounts: Map<Long, Int> = emptyMap()) {
    /** When the poll last changed (server time, ms). */
    var updatedAt: Long = 0L
        internal set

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
            ).also { it.updatedAt = json.get("updated_at")?.takeIf { e -> e.isJsonPrimitive }?.asLong ?: 0L }
        }
    }

    override fun equals(other: Any?): Boolean = other is Poll && other.id == id
    override fun hashCode(): Int = id.hashCode()
}
