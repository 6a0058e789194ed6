package util

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.ReactContext

/**
 * The running React context of the app, reached from any context of it; null before JS runs.
 */
object ReactContextProvider {
    @JvmStatic
    fun getReactContext(context: Context): ReactContext? {
        val app = context.applicationContext as? DreamApplication ?: DreamApplication.getInstance()
        return try {
            app?.reactContext
        } catch (e: Exception) {
            null
        }
    }
}
