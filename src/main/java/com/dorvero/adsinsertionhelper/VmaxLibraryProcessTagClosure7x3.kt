/*
 * Timer task that starts an ad: it cancels and clears timerTaskStart, posts onCueOut with the
 * duration, then schedules the end through handleTimerEnd.
 */
package com.dorvero.adsinsertionhelper

import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

internal class VmaxLibraryProcessTagClosure7x3(private val library: VmaxLibrary, private val timeToStart: AtomicReference<Long?>, private val durationMillis: AtomicReference<Long?>) : TimerTask() {

    override fun run() {

        library.timerTaskStart?.cancel()
        library.timerTaskStart = null

        library.handler.post {
            library.scte35Listener?.onCueOut(0L, durationMillis.get()!!)
        }
        library.handleTimerEnd(timeToStart.get()!!, durationMillis.get()!!)
    }
}
