package o

/** Where the video player's helpers write their log lines (android.util.Log priorities). */
fun interface PlayerLogger {
    fun log(level: Int, tag: String, message: String)
}
