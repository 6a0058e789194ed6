package o

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a date with a pattern in the device's time zone (locale defaults to the device's). */
object DateFormatHelper {
    @JvmStatic
    @JvmOverloads
    fun format(date: Date, pattern: String, locale: Locale? = null): String =
        SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(date)
}
