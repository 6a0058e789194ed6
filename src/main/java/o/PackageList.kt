package o

import android.util.Log
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/**
 * The React packages every host starts with, in order: the app's self-contained packages, found by
 * class name so that one that is missing from the build leaves the others working.
 */
class PackageList(private val host: ReactNativeHost) {
    val packages: List<ReactPackage>
        get() = PACKAGE_CLASSES.mapNotNull { name ->
            try {
                Class.forName(name).asSubclass(ReactPackage::class.java).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                Log.w("PackageList", "package not available: " + name)
                null
            }
        }

    companion object {
        @JvmField
        val PACKAGE_CLASSES = listOf(
            "o.RemoteComponentPackage"
        )
    }
}
