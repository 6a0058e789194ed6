package common

import java.util.concurrent.TimeUnit

/**
 * Time left until an end time (epoch millis) as text: "2days 5h", "5h 12m" or "12m 40s"; null once
 * the end time has passed.
 */
class CountDownDuration(private val endTimeEpoch: Long) {

    fun remaining(): String? = remaining(System.currentTimeMillis())

    fun remaining(nowMillis: Long): String? {
        val left = endTimeEpoch - nowMillis
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        return when {
            days > 0 -> "${days}days ${hours}h"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m ${seconds}s"
        }
    }
}
