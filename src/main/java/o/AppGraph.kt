package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.AppComponent
import shared.AnalyticsManager

/**
 * The app-wide graph as background code reaches it; getAnalytics sends [TrackEvent]s through the
 * app's analytics tracker (the app feature's AnalyticsManager).
 */
class AppGraph private constructor() {
    private val eventAnalytics by lazy { EventAnalytics(AppComponent.getInstance().appFeature) }

    fun getAnalytics(): EventAnalytics = eventAnalytics

    /** Tracks [TrackEvent]s: the name and the properties object's fields as a map. */
    class EventAnalytics(private val manager: AnalyticsManager) {
        private val gson = Gson()
        private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

        fun trackEvent(event: TrackEvent, vararg trackers: EventTracker) {
            val properties: Map<String, Any?> = event.properties
                ?.let { gson.fromJson<Map<String, Any?>>(gson.toJson(it), mapType) }
                ?: emptyMap()
            manager.trackEvent(event.eventName.value, properties)
        }
    }

    companion object {
        private val graph by lazy { AppGraph() }

        @JvmStatic
        fun getInstance(): AppGraph = graph
    }
}
