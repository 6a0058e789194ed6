/*
 * Timer task that ends an ad: it cancels timerTaskEnd, then on the handler fires onCueIn unless
 * lastTag is already EXT-X-CUE-IN.
 */
package com.dorvero.adsinsertionhelper

import java.util.TimerTask

internal class VmaxLibraryHandleTimerEndClosure(private val library: VmaxLibrary, private val elapsedMillis: Long, private val timeToStart: Long) : TimerTask() {
    override fun run() {

        library.timerTaskEnd?.cancel()
        library.timerTaskEnd = null

        library.handler.post {
            if (library.lastTag != "EXT-X-CUE-IN") {
                library.scte35Listener?.onCueIn()
                library.lastTag = "EXT-X-CUE-IN"
            }
        }

        // When elapsedMillis is 0, lastTagId is cleared after timeToStart ms; otherwise it is
        // cleared at once.
        if (elapsedMillis == 0L) {
            library.handler.postDelayed({
                library.lastTagId = null
            }, timeToStart)
        } else {
            library.lastTagId = null
        }
    }
}
