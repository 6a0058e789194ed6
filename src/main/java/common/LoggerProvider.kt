package common

import android.util.Log

/**
 * The video session code's logger: debug lines and errors go to the Android log.
 */
class LoggerProvider private constructor() {

    class Logger internal constructor() {
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        /** Logs the exception being handled, if any, with its stack trace. */
        fun logError(throwable: Throwable? = null) {
            Log.e("VideoSdk", "error", throwable)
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
