package common

import android.content.Intent
import o.RNBridgeManager

/** Holds one handler for the host activity's results; setting a new one replaces the last. */
object ActivityResultRelay {
    private var handler: ((Int, Int, Intent?) -> Unit)? = null

    @JvmStatic
    @Synchronized
    fun setHandler(newHandler: (Int, Int, Intent?) -> Unit) {
        handler?.let { RNBridgeManager.removeActivityResultListener(it) }
        handler = newHandler
        RNBridgeManager.addActivityResultListener(newHandler)
    }

    @JvmStatic
    @Synchronized
    fun clearHandler() {
        handler?.let { RNBridgeManager.removeActivityResultListener(it) }
        handler = null
    }
}
