/*
 * Extends ReactInstanceManager with host-lifecycle wrappers that accept a nullable activity, plus
 * a nullable view of the current React context. Resume is skipped when no activity is given, while
 * pause and destroy pass the activity through unchanged.
 */
package o

import android.app.Activity
import android.app.Application
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext

/**
 * The React instance embedded screens attach to; its host-lifecycle calls follow the fragment
 * that shows it.
 */
open class HaptikReactInstance(
    application: Application,
    packages: List<ReactPackage>,
    jsBundleFile: String?,
    jsMainModulePath: String?
) : ReactInstanceManager(application, packages, jsBundleFile, jsMainModulePath) {

    /**
     * Stays null until the instance has created its context.
     */
    val reactContext: ReactContext?
        get() = currentReactContext

    fun onResume(activity: Activity?, backBtnHandler: DefaultHardwareBackBtnHandler) {
        if (activity != null) onHostResume(activity, backBtnHandler)
    }

    fun onPause(activity: Activity?) {
        onHostPause(activity)
    }

    fun onDestroy(activity: Activity?) {
        onHostDestroy(activity)
    }
}
