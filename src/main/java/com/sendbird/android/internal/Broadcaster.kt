package com.sendbird.android.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds listeners by key and calls each of them on [broadcast]; with [onMainThread] the calls are
 * posted to the main looper, else they run on the broadcasting thread.
 */
class Broadcaster<T>(private val onMainThread: Boolean) : Publisher<T> {
    private val listeners: MutableMap<String, T> = ConcurrentHashMap()

    override fun subscribe(key: String, listener: T) {
        listeners[key] = listener
    }

    override fun unsubscribe(key: String): T? = listeners.remove(key)

    /** Calls [block] on every listener subscribed at the time of the call. */
    fun broadcast(block: T.() -> Unit) {
        val snapshot = listeners.values.toList()
        if (snapshot.isEmpty()) return
        if (onMainThread) {
            Handler(Looper.getMainLooper()).post { snapshot.forEach { it.block() } }
        } else {
            snapshot.forEach { it.block() }
        }
    }
}
