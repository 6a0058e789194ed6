package common

import com.facebook.react.bridge.Promise

/**
 * Holds one waiting Promise per React event name. A new register for the same name replaces the
 * old one; emit settles the waiting Promise once and removes it.
 */
object ReactEventBus {
    private val waiting = HashMap<String, Promise>()

    @JvmStatic
    fun register(event: ReactEvent, promise: Promise) {
        synchronized(waiting) { waiting[event.name] = promise }
    }

    @JvmStatic
    fun unregister(event: ReactEvent) {
        synchronized(waiting) { waiting.remove(event.name) }
    }

    @JvmStatic
    fun emit(name: String, value: Any?): Boolean {
        val promise = synchronized(waiting) { waiting.remove(name) } ?: return false
        promise.resolve(value)
        return true
    }
}
