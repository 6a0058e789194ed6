package com.dream.sports.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The events the mediator posts to the events server in one request.
 */
data class EventBatch(
    @SerializedName("events")
    val events: List<EventBody> = emptyList()
) : Serializable
