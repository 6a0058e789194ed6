/*
 * Once startPlaybackTracking posts tick, tick reschedules itself every 250 ms on the main looper
 * while running is true. Each tick asks the listener for position and duration, reports both back,
 * and fires the start and quartile callbacks on the event interface. Each of these four flags is
 * only ever set to true, so each event fires at most once per tracker. stopPlaybackTracking clears
 * running and drops the pending tick. The event interface may be set or replaced at any time. An
 * event that passes while it is null is still marked as done and is not replayed later.
 */
package com.dorvero.ng.internal

import android.os.Handler
import android.os.Looper
import com.dorvero.ng.interfaces.VmaxMediaPlaybackListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface

/**
 * Polls a playing ad on the main thread, reports progress to the player and fires the start and
 * quartile events once each on the ad's event interface.
 */
class VmaxVideoPlaybackTracker(private val listener: VmaxMediaPlaybackListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var adEventInterface: VmaxVastAdEventInterface? = null
    private var running = false
    private var started = false
    private var firstQuartile = false
    private var midPoint = false
    private var thirdQuartile = false

    private val tick = object : Runnable {
        override fun run() {
            // Lets a tick that is already running after stopPlaybackTracking end without posting
            // itself again.
            if (!running) return
            val position = listener.getCurrentPosition()
            val duration = listener.getDuration()
            listener.onProgressUpdate(position, duration)
            // A duration of 0 or less skips every event, but progress is still reported and
            // polling continues.
            if (duration > 0) {
                if (!started && position > 0) {
                    started = true
                    adEventInterface?.onStart()
                }
                // With duration 10000 the thresholds are 2500, 5000 and 7500. A tick that jumps
                // past several thresholds fires all of them, in order, in that same tick.
                if (!firstQuartile && position >= duration / 4) {
                    firstQuartile = true
                    adEventInterface?.onFirstQuartile()
                }
                if (!midPoint && position >= duration / 2) {
                    midPoint = true
                    adEventInterface?.onMidPoint()
                }
                if (!thirdQuartile && position >= duration * 3 / 4) {
                    thirdQuartile = true
                    adEventInterface?.onThirdQuartile()
                }
            }
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun setVastAdEventInterface(adEventInterface: VmaxVastAdEventInterface?) {
        this.adEventInterface = adEventInterface
    }

    fun startPlaybackTracking() {
        // Without this guard a second call would post a second tick chain and double the polling
        // rate.
        if (running) return
        running = true
        handler.post(tick)
    }

    fun stopPlaybackTracking() {
        running = false
        handler.removeCallbacks(tick)
    }

    companion object {
        private const val INTERVAL_MS = 250L
    }
}
