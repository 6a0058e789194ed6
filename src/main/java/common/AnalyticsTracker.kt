package common

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Entry point of the app's UI event tracking: events go to the registered sinks (none by
 * default, then they are only logged).
 */
class AnalyticsTracker private constructor() {

    fun interface Sink {
        fun onEvent(event: SelectionEvent)
    }

    inner class EventTracker {
        fun trackEvent(event: SelectionEvent) {
            Log.d(TAG, "${event.name} ${event.label.value} on ${event.screen.screenName}")
            sinks.forEach { it.onEvent(event) }
        }
    }

    private val sinks = CopyOnWriteArrayList<Sink>()

    val eventTracker = EventTracker()

    fun addSink(sink: Sink) {
        sinks.add(sink)
    }

    fun removeSink(sink: Sink) {
        sinks.remove(sink)
    }

    companion object {
        private const val TAG = "AnalyticsTracker"
        const val PAGE_VIEW_EVENT = "PageView"
        private val instance = AnalyticsTracker()

        /** Tracks that page [pageTitle] of screen [screenName] was shown (for event [eventId]) through the app's analytics. */
        @JvmStatic
        fun trackPageView(screenName: String, pageTitle: String, eventId: String?) {
            AppComponent.getInstance().appFeature.trackEvent(
                PAGE_VIEW_EVENT,
                mapOf("screenName" to screenName, "pageTitle" to pageTitle, "eventId" to eventId)
            )
        }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
