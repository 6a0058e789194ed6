/*
 * Counts down to one refresh of an ad space on a java.util.Timer, then builds a request holding
 * that space and hands it to VmaxManager. remainingMillis and startedAt carry the countdown across
 * pause and resume; every public method is synchronized on this object, and the task clears timer
 * under the same lock.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.utilities.VmaxLogger
import java.util.Timer
import java.util.TimerTask

/**
 * Re-requests an ad space every refreshInterval seconds while it is shown; pausing keeps the time
 * already waited.
 */
class VmaxAdRefreshHandler(private val refreshInterval: Int, private val adSpace: VmaxAdSpace) {
    private var timer: Timer? = null
    /**
     * For example a 30 s interval gives 30000 ms.
     */
    private var remainingMillis = refreshInterval * 1000L
    private var startedAt = 0L

    @Synchronized
    fun startAdRefreshTimer() {
        timer?.cancel()
        remainingMillis = refreshInterval * 1000L
        schedule()
    }

    @Synchronized
    fun pauseAdRefreshTimer() {
        // No pending timer means nothing is counting, so remainingMillis is left as it is.
        if (timer == null) return
        timer?.cancel()
        timer = null
        // Having waited 12000 of 30000 ms leaves 18000 for the resume.
        remainingMillis = maxOf(0L, remainingMillis - (System.currentTimeMillis() - startedAt))
    }

    @Synchronized
    fun resumeAdRefreshTimer() {
        if (timer == null) schedule()
    }

    @Synchronized
    fun stopAdRefreshTimer() {
        timer?.cancel()
        timer = null
    }

    private fun schedule() {
        // A fresh Timer each time, since a cancelled Timer takes no new tasks.
        val t = Timer()
        timer = t
        startedAt = System.currentTimeMillis()
        t.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@VmaxAdRefreshHandler) { timer = null }
                VmaxLogger.showDebugLog("Refreshing ad space ${adSpace.tagId}")
                // Runs on the timer's thread; if the manager, builder or request is null no
                // refresh is sent, and the task never reschedules itself.
                val request = VmaxManager.getInstance()?.createAdspotRequestBuilder()?.addAdSpace(adSpace)?.build()
                if (request != null) VmaxManager.getInstance()?.process(request)
            }
        }, remainingMillis)
    }
}
