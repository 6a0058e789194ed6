package com.garmeza.analytics.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Event body of a tracked event.
 *
 * @property eventName of the event
 * @property params map of event attributes consisting of key value pair
 */
data class EventBody(
    @SerializedName("eventName")
    val eventName: String = "",

    @SerializedName("props")
    var params: Map<String, Any> = HashMap()
) : Serializable
