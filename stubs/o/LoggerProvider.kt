// Stand-in for the video SDK's logger provider (its core is not served): one shared logger that
// writes to the Android log; only the members this app calls.
package o

import android.util.Log

class LoggerProvider private constructor() {

    /** Writes a line at an android.util.Log priority under the tag. */
    class Logger internal constructor() {
        fun log(level: Int, tag: String, message: String?) {
            Log.println(level, tag, message ?: "")
        }
    }

    private val logger = Logger()

    fun getLogger(): Logger = logger

    companion object {
        private val shared by lazy { LoggerProvider() }

        @JvmStatic
        fun getInstance(): LoggerProvider = shared
    }
}
