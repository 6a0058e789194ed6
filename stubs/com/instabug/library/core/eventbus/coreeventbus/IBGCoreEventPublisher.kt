// Stand-in for Instabug's IBGCoreEventPublisher (SDK code, not served): the core event bus; each posted
// event goes to every subscriber, in subscription order, on the posting thread.
package com.instabug.library.core.eventbus.coreeventbus

import java.util.concurrent.CopyOnWriteArrayList

object IBGCoreEventPublisher {
    private val subscribers = CopyOnWriteArrayList<(IBGSdkCoreEvent) -> Unit>()

    /** Returns a handle that unsubscribes when invoked. */
    @JvmStatic
    fun subscribe(subscriber: (IBGSdkCoreEvent) -> Unit): () -> Unit {
        subscribers.add(subscriber)
        return { subscribers.remove(subscriber) }
    }

    @JvmStatic
    fun post(event: IBGSdkCoreEvent) {
        subscribers.forEach { it(event) }
    }
}
