package shared

import android.content.Intent
import o.RNBridgeManager

/**
 * Lets a bridge call receive the host activity's results (through [RNBridgeManager]): the callback
 * gets the next result the host activity hands on (that of the screen the call opened) once, and is
 * removed with it. The host has one screen open for a result at a time, so a new registration
 * replaces a callback still waiting; each result reaches its one caller once.
 */
object ActivityResultBridge {
    private var callback: ((Int, Int, Intent?) -> Unit)? = null
    private var listener: ((Int, Int, Intent?) -> Unit)? = null

    @JvmStatic
    @Synchronized
    fun registerResultCallback(callback: (Int, Int, Intent?) -> Unit) {
        listener?.let { RNBridgeManager.removeActivityResultListener(it) }
        val once = object : (Int, Int, Intent?) -> Unit {
            override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
                if (release(this)) callback(requestCode, resultCode, data)
            }
        }
        this.callback = callback
        listener = once
        RNBridgeManager.addActivityResultListener(once)
    }

    @Synchronized
    private fun release(once: (Int, Int, Intent?) -> Unit): Boolean {
        if (listener !== once) return false
        RNBridgeManager.removeActivityResultListener(once)
        listener = null
        callback = null
        return true
    }

    @JvmStatic
    @Synchronized
    fun unregisterResultCallback(callback: (Int, Int, Intent?) -> Unit) {
        if (this.callback === callback) listener?.let { release(it) }
    }
}
