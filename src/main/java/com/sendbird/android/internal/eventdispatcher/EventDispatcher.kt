package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Passes each dispatched [Command] to the subscribed [EventListener]s in order (listeners added
 * with isFirst before the others) and reports when every listener has finished.
 */
class EventDispatcher {
    private val firstListeners = CopyOnWriteArrayList<EventListener>()
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun subscribe(listener: EventListener, isFirst: Boolean = false) {
        unsubscribe(listener)
        if (isFirst) firstListeners.add(listener) else listeners.add(listener)
    }

    fun unsubscribe(listener: EventListener) {
        firstListeners.remove(listener)
        listeners.remove(listener)
    }

    fun unsubscribeAll() {
        firstListeners.clear()
        listeners.clear()
    }

    /**
     * Runs every listener on [command] in turn; [onCompleted] runs once, when every listener has called
     * its completion handler (a listener that throws counts as done).
     */
    @JvmOverloads
    fun dispatch(command: Command, onCompleted: () -> Unit = {}) {
        val pending = AtomicInteger(1)
        val done = { if (pending.decrementAndGet() == 0) onCompleted() }
        for (listener in firstListeners + listeners) {
            pending.incrementAndGet()
            val finished = AtomicBoolean()
            val completionHandler = { if (finished.compareAndSet(false, true)) done() }
            try {
                listener.onEvent(command, completionHandler)
            } catch (e: Exception) {
                Logger.d(e)
                completionHandler()
            }
        }
        done()
    }
}
