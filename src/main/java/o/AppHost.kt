package o

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * The app's React host: a ReactNativeHost that also names the root component its screens show.
 */
abstract class AppHost(application: Application) : ReactNativeHost(application) {
    open fun getMainComponentName(): String? = null
}
