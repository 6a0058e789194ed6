package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Native side of the React bridge that needs the host activity: activity results are handed to
 * the listeners the bridge modules registered (the host activity calls [onActivityResult]), and
 * location settings are asked for through the system settings screen.
 */
object RNBridgeManager {
    private val activityResultListeners = CopyOnWriteArrayList<(Int, Int, Intent?) -> Unit>()

    @JvmStatic
    fun addActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    @JvmStatic
    fun removeActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.remove(listener)
    }

    /** Passes an activity result to every registered listener; each checks its own request code. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultListeners.forEach { it(requestCode, resultCode, data) }
    }

    /**
     * Reports [LocationSettingListener.onEnabled] when a location provider is on; otherwise opens
     * the location settings for a result under [requestCode].
     */
    @JvmStatic
    fun requestLocationSetting(activity: Activity, requestCode: Int, listener: LocationSettingListener) {
        try {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            if (enabled) {
                listener.onEnabled()
            } else {
                activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
            }
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }
}
