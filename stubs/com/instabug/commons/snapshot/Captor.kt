// Stand-in for Instabug's snapshot Captor (SDK code, not served): something that captures app state
// periodically once started.
package com.instabug.commons.snapshot

interface Captor {
    val id: Int

    fun start()

    fun shutdown()

    /** Captures once now, off the caller's thread. */
    fun force()
}
