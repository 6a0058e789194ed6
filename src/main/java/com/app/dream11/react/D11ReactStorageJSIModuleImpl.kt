package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import shared.KeyValueStorage

/**
 * Exposes the preferences key-value storage to JavaScript. installStorageJSIModule binds the
 * native functions to the JS runtime.
 */
@ReactModule(name = "D11StorageJSIModule")
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * Resolved on first use, so building the module does not reach ServiceFactory.
     */
    val storage: KeyValueStorage by lazy { KeyValueStorage(reactApplicationContext) }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installStorageJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder

        // A zero handle means there is no JS runtime yet. In that case nothing is installed and
        // false is returned.
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }

        return false
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * get value against [key]
     * [type] whether string, boolean, number
     * [defaultValue] is default value
     *
     * @return [Any] since value can be a [Boolean] or a [String]
     */
    fun getValue(key: String, type: String, defaultValue: String): Any = when (type) {
        VALUE_TYPE_STRING -> storage.getString(key, defaultValue)
        VALUE_TYPE_BOOLEAN -> storage.getBoolean(key, defaultValue.toBoolean())
        // Numbers are read as Int first. If that throws, for example when the default is
        // "3000000000", they are read as Long. Both results are returned as strings, and if both
        // reads fail the default string comes back unchanged.
        VALUE_TYPE_NUMBER -> try {
            storage.getInt(key, defaultValue.toInt()).toString()
        } catch (e: Exception) {
            try {
                storage.getLong(key, defaultValue.toLong()).toString()
            } catch (e1: Exception) {
                defaultValue
            }
        }

        else -> defaultValue
    }

    /**
     * set [value] against [key] into [storage]
     * [type] whether string, boolean, number
     */
    fun setValue(key: String, type: String, value: String) {
        when (type) {

            VALUE_TYPE_STRING -> storage.putString(key, value)
            VALUE_TYPE_BOOLEAN -> storage.putBoolean(key, value.toBoolean())
            VALUE_TYPE_NUMBER -> try {
                // Values above Int.MAX_VALUE are stored with putLong, for example "3000000000",
                // while "42" is stored with putInt. Text that does not parse is not stored.
                if (value.isLong()) {
                    storage.putLong(key, value.toLong())
                } else {
                    storage.putInt(key, value.toInt())
                }
            } catch (ex: Exception) {
                ex.message
            }
        }
    }

    /**
     * check whether [String] is [Long] or not
     *
     * @return [Boolean] return true if it is [Long] otherwise false
     */
    private fun String.isLong(): Boolean {
        return try {
            val l = toLong()
            // Only values outside the Int range count as Long here.
            l > Int.MAX_VALUE || l < Int.MIN_VALUE
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * remove values with [key] from storage
     */
    fun removeKey(key: String) {
        storage.remove(key)
    }

    /**
     * remove all data from storage
     */
    fun removeAll() {
        storage.clear()
    }

    private external fun nativeInstall(jsi: Long)

    companion object {
        private const val VALUE_TYPE_STRING = "string"
        private const val VALUE_TYPE_BOOLEAN = "boolean"
        private const val VALUE_TYPE_NUMBER = "number"

        const val NAME = "D11StorageJSIModule"

        // Loads the native library that provides nativeInstall when the class is first
        // initialised.
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (_: Exception) {
            }
        }
    }
}
