package common

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission and reports to a [PermissionCallback]. The host activity passes
 * its permission results to [onRequestPermissionsResult].
 */
object PermissionHelper {
    private val pending = HashMap<Int, PermissionCallback>()

    @JvmStatic
    fun requestPermission(permission: String, callback: PermissionCallback, activity: Activity?, requestCode: Int) {
        if (activity == null) {
            callback.onDenied()
            return
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted()
            return
        }
        synchronized(pending) { pending[requestCode] = callback }
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /** The same request for the bridge's callbacks ([shared.PermissionCallback]: a permanent denial is "blocked"). */
    @JvmStatic
    fun requestPermission(permission: String, callback: shared.PermissionCallback, activity: Activity?, requestCode: Int) {
        requestPermission(permission, object : PermissionCallback {
            override fun onGranted() = callback.onGranted()
            override fun onDenied() = callback.onDenied()
            override fun onPermanentlyDenied() = callback.onBlocked()
        }, activity, requestCode)
    }

    /** Settles the request made under [requestCode]; a denial without a rationale to show is permanent. */
    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val callback = synchronized(pending) { pending.remove(requestCode) } ?: return
        when {
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> callback.onGranted()
            permissions.isNotEmpty() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]) ->
                callback.onPermanentlyDenied()
            else -> callback.onDenied()
        }
    }
}
