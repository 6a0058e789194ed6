package common

import com.garmeza.analytics.network.EventBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several tracked events posted to the analytics server in one request.
 */
data class EventBatch(
    @SerializedName("events")
    val events: List<EventBody> = emptyList()
) : Serializable
