package common

import android.content.Intent
import shared.ActivityResultBridge

/**
 * Holds one handler for the host activity's results; setting a new one replaces the last. The
 * handler gets the next result (that of the flow just started) once, as [ActivityResultBridge] hands it.
 */
object ActivityResultRelay {
    private var handler: ((Int, Int, Intent?) -> Unit)? = null

    @JvmStatic
    @Synchronized
    fun setHandler(newHandler: (Int, Int, Intent?) -> Unit) {
        handler?.let { ActivityResultBridge.unregisterResultCallback(it) }
        handler = newHandler
        ActivityResultBridge.registerResultCallback(newHandler)
    }

    @JvmStatic
    @Synchronized
    fun clearHandler() {
        handler?.let { ActivityResultBridge.unregisterResultCallback(it) }
        handler = null
    }
}
