package shared

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Labels the app shows next to shared links and media. */
object AppLinkHelper {
    /** [today] or [yesterday] for timestamps on those days, else the date (e.g. "12 Mar 2024"). */
    @JvmStatic
    fun buildTimestampLabel(timestamp: Long, today: String, yesterday: String): String = when {
        DateUtils.isToday(timestamp) -> today
        DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS) -> yesterday
        else -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(timestamp))
    }
}
