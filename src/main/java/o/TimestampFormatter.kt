package o

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Readable time of a chat message or request: the time of day for today's entries ("9:05 PM"),
 * otherwise the day and month ("12 Mar").
 */
object TimestampFormatter {
    @JvmStatic
    fun format(timestampMillis: Long): String {
        val then = Calendar.getInstance().apply { timeInMillis = timestampMillis }
        val now = Calendar.getInstance()
        val sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        val pattern = if (sameDay) "h:mm a" else "d MMM"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestampMillis))
    }
}
