// Stand-in for Instabug's CaptorsRegistry (SDK code, not served): the running snapshot captors, each shared by
// the modules (origins) that asked for it; only the members this app calls.
package com.instabug.commons.snapshot

class CaptorsRegistry {
    private class Entry(val captor: Captor, val origins: MutableSet<Int>)

    /** captor id -> the running captor and the origins holding it. */
    private val running = HashMap<Int, Entry>()

    /**
     * Starts the captor [factory] makes for [origin]; a captor with the same id already running is kept
     * and only gains the origin.
     */
    @Synchronized
    fun start(origin: Int, factory: () -> Captor) {
        val captor = factory()
        val entry = running[captor.id]
        if (entry != null) {
            entry.origins += origin
            return
        }
        running[captor.id] = Entry(captor, mutableSetOf(origin))
        captor.start()
    }

    /** [origin] lets go of captor [captorId]; the captor shuts down once no origin holds it. */
    @Synchronized
    fun stop(origin: Int, captorId: Int) {
        val entry = running[captorId] ?: return
        entry.origins -= origin
        if (entry.origins.isEmpty()) {
            running.remove(captorId)
            entry.captor.shutdown()
        }
    }

    @Synchronized
    fun isRunning(captorId: Int): Boolean = running.containsKey(captorId)
}
