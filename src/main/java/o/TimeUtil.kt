package o

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date text <-> epoch milliseconds for a given pattern, read and written in UTC (the patterns end in a literal 'Z'). */
object TimeUtil {
    private fun format(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Parses [text] with [pattern]; throws java.text.ParseException when it does not match. */
    @JvmStatic
    fun parse(pattern: String, text: String): Long = format(pattern).parse(text)!!.time

    @JvmStatic
    fun getDateInString(pattern: String, millis: Long): String = format(pattern).format(java.util.Date(millis))
}
