/*
 * Producer body for a ticker channel. It picks the tick loop that matches the mode and feeds Unit
 * ticks into the scope's channel.
 */
package o

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode

class TickerLoopBody internal constructor(private val mode: TickerMode,
                                          private val delayMillis: Long,
                                          private val initialDelayMillis: Long) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        // Any mode other than these two falls to the else branch, which sends nothing and returns
        // at once.
        when (mode) {
            TickerMode.FIXED_PERIOD -> fixedRateTicker(delayMillis, initialDelayMillis, scope.channel)
            TickerMode.FIXED_DELAY -> fixedDelayTicker(delayMillis, initialDelayMillis, scope.channel)
            else -> Unit
        }
    }
}
