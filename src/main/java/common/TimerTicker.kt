/*
 * Forwards to RxJava's Observable.interval, which emits 0 after initialDelay and then the next
 * count each period.
 */
package common

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** Periodic ticks for countdown views. */
object TimerTicker {
    fun interval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> =
        Observable.interval(initialDelay, period, unit)
}
