// Stand-in for the video SDK's analytics hub (its core is not served): one instance that takes the
// partner analytics events and hands them to the registered listeners; only the members this app calls.
package o

import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsHub private constructor() {

    private val events = CopyOnWriteArrayList<Any>()
    private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    /** Records the event and passes it to every listener. */
    fun track(event: Any) {
        events.add(event)
        listeners.forEach { it(event) }
    }

    /** The events tracked so far, oldest first. */
    fun trackedEvents(): List<Any> = ArrayList(events)

    fun addListener(listener: (Any) -> Unit) {
        listeners.add(listener)
    }

    companion object {
        private val shared by lazy { AnalyticsHub() }

        fun getInstance(): AnalyticsHub = shared
    }
}
