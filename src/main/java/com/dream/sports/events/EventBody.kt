package com.dream.sports.events

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import java.io.Serializable

data class EventBody(
        @field:SerializedName(value = "eventName")
        @field:Expose
        val eventName: String = "",
        @field:SerializedName(value = "props")
        @field:Expose
        var params: Map<String, Any> = HashMap(),
        @Transient
        val timeStampToAdd: Long = 0,
        val eventId: String
) : Serializable {

    /**
     * Checks if the object passed in is an [EventBody] type and if the
     * EventId and EventName match. If true the object is considered equal,
     * which avoids duplicates in sets and in hash map keys
     *
     * @param other The object to compare for equality
     * @return `true` if the objects are equal, `false` otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return try {
            // Equality needs both eventId and eventName to match, but the hash uses eventId alone,
            // so two events sharing an id land in the same bucket and are told apart by name.
            eventId == (other as EventBody).eventId && eventName == other.eventName
        } catch (e: Exception) {
            // Any exception during the comparison makes the objects count as equal, so a failed
            // comparison drops the event as a duplicate rather than keeping it.
            true
        }
    }

    /**
     * Computes the hashCode from the EventId only
     *
     * @return The hashcode value computed from the object EventId
     */
    override fun hashCode(): Int {
        // Consistent with equals: equal objects share eventId and therefore share this hash.
        return eventId.hashCode()
    }
}
