package o

import android.util.Log

/** Writes app diagnostic lines (e.g. notification bookkeeping) to the device log. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }
}
