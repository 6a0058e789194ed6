package o

import android.app.ActivityManager
import android.content.Context

/**
 * Reads whether this app's process is currently in the foreground (visible to the user) and runs
 * the matching callback at once, on the calling thread.
 */
object ForegroundObserver {
    @JvmStatic
    fun observe(context: Context, onForeground: () -> Unit, onBackground: () -> Unit) {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        if (state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            onForeground()
        } else {
            onBackground()
        }
    }
}
