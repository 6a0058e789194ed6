package o

import com.google.gson.annotations.SerializedName

/**
 * The body the payment analytics endpoint takes: a batch of events.
 */
data class AnalyticsEvent(
    @SerializedName("events")
    val events: Array<EventBody2>
) {
    override fun equals(other: Any?): Boolean = other is AnalyticsEvent && events.contentEquals(other.events)

    override fun hashCode(): Int = events.contentHashCode()
}
