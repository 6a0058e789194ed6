package common

import java.util.concurrent.TimeUnit

/**
 * Text of the time left until an end time (epoch millis): "2d 5h", "5h 12m", "12m" or "12m 40s"
 * (or "05:12:40" with colons); null once the end time has passed.
 */
class TimerCalculator {

    fun calculate(
        endTimeEpoch: Long,
        showSeconds: Boolean,
        nowMillis: Long,
        showSecondsWithFormat: Boolean,
        showColon: Boolean
    ): String? {
        val left = endTimeEpoch - nowMillis
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        if (showColon && days == 0L) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
        return when {
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> if (showSecondsWithFormat) "${hours}h ${minutes}m ${seconds}s" else "${hours}h ${minutes}m"
            showSeconds || showSecondsWithFormat -> "${minutes}m ${seconds}s"
            minutes > 0 -> "${minutes}m"
            else -> "${seconds}s"
        }
    }
}
