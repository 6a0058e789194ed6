package o

import java.util.Calendar

/** Day boundaries for grouping chat messages into one section per day (device time zone). */
object ChatDateHelper {
    /** The last millisecond of the day that [timestamp] falls on. */
    @JvmStatic
    fun endOfDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }
}
