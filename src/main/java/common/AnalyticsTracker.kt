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
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
