// Stand-in for the app's wrapper of the Google Cast framework (Cast SDK not served): there is no
// remote device, so the session is never connected (status 0) and listeners are only kept.
package player

import java.util.concurrent.CopyOnWriteArrayList

class CastManager {
    private val session = RemoteSession()
    private val listeners = CopyOnWriteArrayList<CastEventListener>()

    fun getSession(): RemoteSession = session

    fun registerListener(listener: CastEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregisterListener(listener: CastEventListener) {
        listeners.remove(listener)
    }

    fun listenerCount(): Int = listeners.size

    /** The remote session; status 3 would mean connected to a cast device. */
    class RemoteSession {
        fun getStatus(): Int = 0
    }
}
