package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts of the chat windows. */
object ChatTimeUtils {
    /** When a chat mute ends ([endTime] in epoch millis), as shown on the muted user's bar: "12 Mar, 9:05 PM". */
    @JvmStatic
    fun getChatMuteEndTimeString(endTime: Long): String =
        SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(Date(endTime))
}
