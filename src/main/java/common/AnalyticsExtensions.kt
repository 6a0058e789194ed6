@file:JvmName("AnalyticsExtensions")

package common

/** Tracks one event through the app feature's analytics. */
fun AppFeature.trackEvent(eventName: String, eventParams: Map<String, Any?>?) {
    trackEvent(eventName, eventParams)
}
