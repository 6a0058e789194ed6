package com.dorvero.ng.request.advisor

import java.util.Timer
import java.util.TimerTask

/**
 * A dampened request: after the dampening period its listener is told it may be attempted again;
 * each further dampening doubles the period (up to a limit).
 */
class DampeningRequest {
    var dampeningRequestListener: DampeningRequestListener? = null
    var tagId: String? = null
    var requestAttributes: DampeningRequestAttribute? = null
        private set
    private var timer: Timer? = null
    private var periodMillis = INITIAL_PERIOD_MILLIS

    fun setRequestAttribute(attribute: DampeningRequestAttribute) {
        requestAttributes = attribute
    }

    @Synchronized
    fun dampenAdRequest() {
        timer?.cancel()
        val t = Timer()
        timer = t
        val delay = periodMillis
        periodMillis = minOf(periodMillis * 2, MAX_PERIOD_MILLIS)
        t.schedule(object : TimerTask() {
            override fun run() {
                dampeningRequestListener?.attemptAdRequest(this@DampeningRequest)
            }
        }, delay)
    }

    @Synchronized
    fun releaseObject() {
        timer?.cancel()
        timer = null
        dampeningRequestListener = null
    }

    companion object {
        private const val INITIAL_PERIOD_MILLIS = 30_000L
        private const val MAX_PERIOD_MILLIS = 600_000L
    }
}
