/*
 * Fires onFinish once on the main looper after remainingMillis, tracking a running countdown by
 * startedAt, which is -1 when stopped. pause subtracts the time run since start, resume restarts
 * from what is left, and finished keeps resume from starting again after onFinish ran.
 */
package com.dorvero.adsinsertionhelper

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Ends an ad break after its maximum duration: runs onFinish on the main thread unless cancelled;
 * pausing keeps the time left.
 */
class VmaxMaximumBreakDurationTimer(durationMillis: Long, private val onFinish: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private var finished = false
    private val finish = Runnable {
        finished = true
        onFinish()
    }
    private var remainingMillis = durationMillis
    private var startedAt = -1L

    fun start() {
        // Removing any pending finish first keeps a second start from firing twice.
        handler.removeCallbacks(finish)
        finished = false
        startedAt = SystemClock.elapsedRealtime()
        handler.postDelayed(finish, remainingMillis)
    }

    fun pause() {
        if (startedAt < 0) return
        handler.removeCallbacks(finish)
        // Example: 30000 ms left and paused 10000 ms after start leaves 20000.
        remainingMillis = maxOf(0L, remainingMillis - (SystemClock.elapsedRealtime() - startedAt))
        startedAt = -1L
    }

    fun resume() {
        if (startedAt < 0 && !finished) start()
    }

    fun cancel() {
        handler.removeCallbacks(finish)
        startedAt = -1L
    }
}
