package shared

/** Takes the app's analytics events: a name with its properties. */
interface AnalyticsTracker {
    fun trackEvent(eventName: String, properties: Map<String, Any?>?)

    /** Tracks an app event object under its name with its properties. */
    fun trackEvent(event: com.app.dream11.model.NewEvents) = trackEvent(event.eventName, event.propertiesMap)
}
