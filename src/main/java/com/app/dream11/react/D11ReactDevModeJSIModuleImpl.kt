/*
 * Exposes dev-mode storage and experiment data to a React Native host and installs native JS
 * bindings. installDevModeJSIModule runs synchronously on the JS thread and hands the runtime
 * pointer to the native library loaded by the companion. getValue and setValue map a type string
 * ("string", "boolean" or "number") to typed calls on a lazily created DevModeStore.
 */
package com.app.dream11.react

import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.reflect.TypeToken
import o.DRSClient
import o.DevModeSettings
import o.DevModeStore
import o.ExperimentService
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

@ReactModule(name = D11ReactDevModeJSIModuleImpl.NAME)
class D11ReactDevModeJSIModuleImpl(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Created on first use, so the store isn't touched until a method needs it.
   */
  val storage: DevModeStore by lazy {
    DevModeStore.getInstance(reactApplicationContext)
  }
  val experimentService: ExperimentService by lazy {
    ExperimentService()
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installDevModeJSIModule(): Boolean {
    val context = reactApplicationContext.javaScriptContextHolder

    // A zero pointer means there is no JS runtime yet, so nothing is installed and false is
    // returned.
    if (context.get() != 0L) {
      nativeInstall(context.get())
      return true
    }
    return false
  }

  fun isDevModeOn(): Boolean? = DevModeSettings().isEnabled

  @Throws(JSONException::class)
  fun getExperimentList() = ArrayList<String>().apply {
    experimentService.getExperiments()
      .values
      .forEach {
        // The variables JSON becomes a map; a null parse gives an empty map, so "variables" is
        // always an object.
        val varsMap: Map<String, Any> =
          DRSClient.gson.fromJson<Map<String, Any>>(it.variables, ExperimentVariablesType().type)
            ?: emptyMap()
        val vars = JSONObject()
        varsMap.forEach { (key, value) ->
          vars.put(key, value)
        }
        add(
          JSONObject().apply {
            put("experimentId", it.experimentId)
            put("variables", vars)
            put("apiPath", it.apiPath)
            put("variantName", it.variantName)
          }.toString()
        )
      }
  }

  fun getValue(key: String, type: String, defaultValue: String): Any {
    // Unknown types return defaultValue without reading the store.
    return when (type) {
      "string" -> storage.get(key, defaultValue, ValueType.STRING)
      "boolean" -> storage.get(key, defaultValue.toBoolean(), ValueType.BOOLEAN)
      "number" -> {

        // Numbers come back as strings; a non-integer default such as "1.5" throws on toInt and is
        // returned unchanged.
        try {
          storage.get(key, defaultValue.toInt(), ValueType.INT).toString()
        } catch (e: Exception) {
          defaultValue
        }
      }
      else -> defaultValue
    }
  }

  fun setValue(key: String, type: String, value: String) {

    // Unknown types are ignored; a non-integer number value is dropped by the catch.
    when (type) {
      "string" -> storage.put(key, value)
      "boolean" -> storage.put(key, value.toBoolean())
      "number" -> {

        try {
          storage.put(key, value.toInt())
        } catch (e: Exception) {
          e.message
        }
      }
    }


  }

  fun removeKey(keys: ArrayList<String>) {
    keys.forEach {
      storage.remove(it)
    }
  }

  fun removeAll() {
    storage.clear()
  }

  /**
   * Keeps Map<String, Any> as a runtime type so Gson can parse into it.
   */
  class ExperimentVariablesType : TypeToken<Map<String, Any>>()

  override fun getName(): String {
    return NAME
  }

  // Installs the dev-mode bindings into the JS runtime behind the given pointer
  private external fun nativeInstall(jsContextPointer: Long)

  companion object {

    const val NAME = "D11DevModeJSIModule"

    // Loads the native library when the companion is initialized, so nativeInstall can be
    // resolved.
    init {
      try {
        System.loadLibrary("d11androidcpp")
      } catch (ignored: Exception) {
      }
    }
  }
}
