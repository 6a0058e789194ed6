/*
 * Exposes a native API cache to React Native. The companion loads the d11androidcpp library when
 * the class is first initialised. installApiCacheJSIModule hands the JS runtime pointer to native
 * code. The getAll, key and delete methods forward to an ApiCache that is built lazily from the
 * application context.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import shared.ApiCache
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = D11ReactApiCacheJSIModuleImpl.NAME)
class D11ReactApiCacheJSIModuleImpl(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "D11ApiCacheJSIModule"
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (exception: Exception) {
                // Loading failures are ignored.
            }
        }
    }

    /**
     * ApiCache is constructed on the first call to a forwarding method, not when the module is
     * created.
     */
    private val apiCache: ApiCache by lazy {
        ApiCache(reactApplicationContext)
    }

    /**
     * Installs the native module into the JS runtime once it is available.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installApiCacheJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder
        // A zero pointer means the JS runtime is not ready yet. Returning false lets the caller
        // retry instead of passing a null pointer to native code.
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }
        return false
    }

    fun getAll(): HashMap<String, String> {
        return apiCache.all()
    }

    fun getAllKeys(): ArrayList<String> {
        return apiCache.allKeys()
    }

    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        return apiCache.deleteByKeys(keys)
    }

    fun deleteAll(): Boolean? {
        return apiCache.deleteAll()
    }

    /**
     * This is implemented in the loaded native library and receives the raw runtime pointer.
     */
    private external fun nativeInstall(contextPointer: Long)

    override fun getName(): String {
        return NAME
    }
}
