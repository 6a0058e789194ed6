package o

import android.util.Log

/**
 * Runs a small UI action (such as a cursor move) right away; an exception it throws is logged
 * instead of breaking the caller.
 */
object ActionRunner {
    @JvmStatic
    fun run(action: () -> Unit?) {
        try {
            action()
        } catch (e: RuntimeException) {
            Log.w("ActionRunner", "action failed", e)
        }
    }
}
