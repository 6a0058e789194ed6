package shared

import android.content.Intent
import o.RNBridgeManager

/** Lets a bridge call receive the host activity's results (through [RNBridgeManager]). */
object ActivityResultBridge {
    @JvmStatic
    fun registerResultCallback(callback: (Int, Int, Intent?) -> Unit) {
        RNBridgeManager.addActivityResultListener(callback)
    }

    @JvmStatic
    fun unregisterResultCallback(callback: (Int, Int, Intent?) -> Unit) {
        RNBridgeManager.removeActivityResultListener(callback)
    }
}
