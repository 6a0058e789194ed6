package o

/**
 * One analytics event: its name, its properties (an object whose fields are the properties) and
 * where it is routed.
 */
data class TrackEvent(
    val properties: Any? = null,
    val eventName: EventName,
    val resources: TrackingConfig = TrackingConfig()
)

/** An analytics event's name. */
data class EventName(val value: String)

/** Routing of an event: reRouteToInHouseSDK sends it through the app's own tracker only. */
data class TrackingConfig(val reRouteToInHouseSDK: Boolean = false)

/** Properties of the experiment fetch event. */
data class ExperimentCount(
    @com.google.gson.annotations.SerializedName("experimentsCount") val experimentsCount: Int
)
