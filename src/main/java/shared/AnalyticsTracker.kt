package shared

/** Takes the app's analytics events: a name with its properties. */
interface AnalyticsTracker {
    fun trackEvent(eventName: String, properties: Map<String, Any?>?)
}
