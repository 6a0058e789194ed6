package common

import com.garmeza.analytics.network.EventBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracked event posted to the analytics server.
 */
data class TrackEvent(
    @SerializedName("event")
    val event: EventBody
) : Serializable
