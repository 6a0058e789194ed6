package common

import java.io.Serializable

/** One analytics event sent from JS: its name and properties. */
data class AnalyticsEvent(
    val eventName: String,
    val eventParams: HashMap<String, Any?>? = null
) : Serializable
