package o

import android.util.Log

/**
 * Debug log lines with printf-style arguments.
 */
object Logger2 {
    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d("Logger2", String.format(format, *args))
    }
}
