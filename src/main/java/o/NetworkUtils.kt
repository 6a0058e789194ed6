/*
 * Reports whether the active network exists and is connected.
 */
package o

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity check used before sending queued events. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        // A missing or unexpected system service counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
