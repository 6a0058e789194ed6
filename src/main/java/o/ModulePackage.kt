package o

import android.util.Log
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

/**
 * The app's own native modules and view managers as one React package. Each class is built with
 * its (ReactApplicationContext) constructor, or its no-argument one; a class that cannot be built
 * is logged and left out.
 */
class ModulePackage(
    private val nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    private val viewManagers: List<Class<out ViewManager<*, *>>>
) : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        nativeModules.mapNotNull { build(it, reactContext) }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        viewManagers.mapNotNull { build(it, reactContext) }

    private fun <T> build(type: Class<out T>, context: ReactApplicationContext): T? {
        return try {
            val withContext = type.constructors.firstOrNull {
                it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(ReactApplicationContext::class.java)
            }
            if (withContext != null) type.cast(withContext.newInstance(context))
            else type.getDeclaredConstructor().newInstance()
        } catch (e: Throwable) {
            Log.w("ModulePackage", "cannot build " + type.name, e)
            null
        }
    }
}
