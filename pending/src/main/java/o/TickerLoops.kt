/*
 * Tick loops that send Unit into a channel forever after an initial delay. The fixed-rate loop
 * keeps ticks on a schedule anchored at the first tick. The fixed-delay loop waits a full period
 * after each send completes.
 */
package o

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

suspend fun fixedDelayTicker(periodMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) = fixedDelayLoop(periodMillis, initialDelayMillis, channel)

suspend fun fixedRateTicker(periodMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) = fixedRateLoop(periodMillis, initialDelayMillis, channel)

private suspend fun fixedRateLoop(
    periodMillis: Long,
    initialDelayMillis: Long,
    channel: SendChannel<Unit>
) {
    // The first tick's target time is measured from the clock before the initial delay. The clock
    // is currentNanoClock when it is present, otherwise System.nanoTime.
    val start = (currentNanoClock()?.nanoTime() ?: System.nanoTime()) + millisToNanos(initialDelayMillis)

    delay(initialDelayMillis)

    val period = millisToNanos(periodMillis)
    var next = start + period

    while (true) {
        channel.send(Unit)

        val current = currentNanoClock()?.nanoTime() ?: System.nanoTime()
        // send may suspend until a receiver takes the tick, so the time left until next can be
        // negative. It is clamped to zero here.
        val sleep = (next - current).coerceAtLeast(0L)

        if (sleep == 0L && period != 0L) {
            // Behind schedule: skip the missed ticks and wait for the next period boundary
            val adjusted = period - (current - next) % period
            next = current + adjusted
            delay(nanosToMillis(adjusted))
        } else {
            delay(nanosToMillis(sleep))
        }

        // The following target is one period after the tick just waited for.
        next += period
    }
}

private suspend fun fixedDelayLoop(
    periodMillis: Long,
    initialDelayMillis: Long,
    channel: SendChannel<Unit>,
) {
    // Unlike the fixed-rate loop, the gap between ticks here is the period plus however long send
    // suspended.
    delay(initialDelayMillis)

    while (true) {
        channel.send(Unit)

        delay(periodMillis)
    }
}
