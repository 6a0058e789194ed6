/*
 * Builds a React Native host with autolinked packages, extra native modules and view managers, a
 * CodePush package and the Hermes executor, and sends native events to JavaScript through
 * registered contexts. The init block creates the host through Factory, then calls HostInitializer
 * and then ApplicationLoader. JsEventEmitter maps each EventKey to a ReactContext that callers
 * register with put before a keyed send can reach JavaScript.
 */
package o

import android.app.Application
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.RCTNativeAppEventEmitter
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.ReactInstanceManager
import com.microsoft.codepush.react.CodePush
import o.EventResult.Action
import o.EventResult.Action.ArrayResult
import o.EventResult.Action.MapResult

class ReactHostHolder(
        application: Application,
        nativeModules: List<Class<out ReactContextBaseJavaModule>>,
        nativeViewManagers: List<Class<out ViewManager<*, *>>>,
        useDeveloperSupport: Boolean,
        loadFromCodePush: Boolean,
        codePushInstance: CodePush
) : HostContentProvider {
    val host: AppHost

    object Factory {
        @JvmStatic
        fun create(
                application: Application,
                nativeModules: List<Class<out ReactContextBaseJavaModule>>,
                nativeViewManagers: List<Class<out ViewManager<*, *>>>,
                useDeveloperSupport: Boolean,
                loadFromCodePush: Boolean,
                codePushInstance: CodePush
        ) = object : AppHost(application) {
            override fun getUseDeveloperSupport() = useDeveloperSupport

            override fun getPackages(): List<AppPackage> {
                val packages = PackageList(this).packages
                // Package order is the autolinked list, then one ModulePackage wrapping the given
                // modules and view managers, then the CodePush instance last.
                return packages + listOf(ModulePackage(nativeModules, nativeViewManagers)) + listOf(codePushInstance)
            }

            override fun getJSBundleFile(): String {
                // The bundle path comes from CodePush only when loadFromCodePush is true;
                // otherwise the bundled asset is loaded.
                return if (loadFromCodePush) {
                    CodePush.getJSBundleFile()
                } else {
                    "assets://index.android.bundle"
                }
            }

            override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory? {
                // A failed native library load is logged and rethrown, so there is no fallback
                // executor.
                try {
                    HermesExecutor.loadLibrary()
                    return HermesExecutorFactory()
                } catch (e: UnsatisfiedLinkError) {
                    e.printStackTrace()
                    throw e
                }
            }

            override fun getMainComponentName(): String? = "index"
        }
    }

    init {
        host = Factory.create(
                application,
                nativeModules,
                nativeViewManagers,
                useDeveloperSupport,
                loadFromCodePush,
                codePushInstance
        )

        // This runs only after host is assigned, because it receives the host.
        HostInitializer.initialize(host, application, useDeveloperSupport)
        ApplicationLoader.load(application)
    }

    override fun getContent(): HostContent {
        return host
    }

    fun getInstanceManager(): ReactInstanceManager = host.reactInstanceManager
}

object JsEventEmitter {
    /**
     * Holds one context per key; a later put for the same key replaces the earlier context.
     */
    private val contexts = hashMapOf<EventKey, ReactContext>()

    @JvmStatic
    fun sendEvent(name: EventKey, result: Action, clear: Boolean = true) {
        sendEvent(contexts[name], name.eventName, result, clear)
    }

    @JvmStatic
    fun sendEvent(context: ReactContext?, eventName: String, result: Action, clear: Boolean = true) {
        // Both early returns skip the removal below, so the registered context stays in the map
        // for a later send.
        if (context == null) return
        if (!context.hasActiveCatalystInstance()) return

        // Only MapResult and ArrayResult emit. If getJSModule returns null, nothing is emitted,
        // but the entry is still removed when clear is true.
        when (result) {
            is MapResult -> context.getJSModule(RCTNativeAppEventEmitter::class.java)?.emit(eventName, result.map)
            is ArrayResult -> context.getJSModule(RCTNativeAppEventEmitter::class.java)?.emit(eventName, result.array)
        }

        // Forget the registered context once the event has been delivered.
        if (clear) {
            // The key is rebuilt from eventName, so with the context overload this removes
            // whatever entry that key matches.
            remove(EventKey(eventName))
        }
    }

    @JvmStatic
    fun remove(name: EventKey) {
        contexts.remove(name)
    }

    @JvmStatic
    fun put(name: EventKey, context: ReactContext) {
        contexts[name] = context
    }
}
