package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.CopyOnWriteArrayList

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

    /** Runs every listener on [command] in turn, then [onCompleted]. */
    @JvmOverloads
    fun dispatch(command: Command, onCompleted: () -> Unit = {}) {
        for (listener in firstListeners + listeners) {
            try {
                listener.onEvent(command) {}
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        onCompleted()
    }
}
