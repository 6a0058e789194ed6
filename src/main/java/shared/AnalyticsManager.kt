package shared

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics tracker: each event is logged and handed to the registered sinks (the
 * analytics SDKs, when they are set up).
 */
open class AnalyticsManager : AnalyticsTracker {
    fun interface Sink {
        fun onEvent(eventName: String, properties: Map<String, Any?>)
    }

    private val sinks = CopyOnWriteArrayList<Sink>()

    fun addSink(sink: Sink) {
        sinks.add(sink)
    }

    fun removeSink(sink: Sink) {
        sinks.remove(sink)
    }

    override fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
        val props = properties ?: emptyMap()
        Log.d(TAG, "$eventName $props")
        sinks.forEach { it.onEvent(eventName, props) }
    }

    companion object {
        private const val TAG = "AnalyticsManager"
    }
}
