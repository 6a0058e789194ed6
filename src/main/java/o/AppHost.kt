package o

import android.app.Application
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost

/**
 * The app's React host: a ReactNativeHost that also names the root component its screens show.
 * Its instance is a [HaptikReactInstance], so embedded React screens attach to the same one.
 */
abstract class AppHost(application: Application) : ReactNativeHost(application) {
    open fun getMainComponentName(): String? = null

    override fun createReactInstanceManager(): ReactInstanceManager =
        HaptikReactInstance(application, packages, jsBundleFile ?: bundleAssetName?.let { "assets://$it" }, jsMainModuleName)
}
