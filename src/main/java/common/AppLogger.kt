package common

import o.LoggerProvider

/** The player's log: lines at an android.util.Log priority, written through the video SDK's logger. */
class AppLogger private constructor() {
    companion object {
        @JvmStatic
        fun log(level: Int, method: String, message: String?) {
            LoggerProvider.getInstance().getLogger().log(level, "AppLogger", "$method ${message ?: ""}")
        }
    }
}
