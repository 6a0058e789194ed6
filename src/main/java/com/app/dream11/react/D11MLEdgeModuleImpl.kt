/*
 * Exposes an on-device model runtime to React Native JavaScript. Promise-based methods load
 * models, run them, destroy sessions and download the native runtime library, while plain Kotlin
 * methods serve synchronous callers. Model work goes through a lazily created runtime manager that
 * is bound to this module as its trace and exception reporter, and it is cleared when the host is
 * destroyed. Feature-compute runs are keyed by model id: data registered by initFeatureComputeMap
 * is followed, per run, by inserting temp tables, computing features, running the model and
 * dropping that model's tables.
 */
package com.app.dream11.react

import com.app.dream11.dream11.ArtifactMetaDataImpl
import com.app.dream11.dream11.ArtifactType
import com.app.dream11.dream11.PlatformArchitecture
import com.app.dream11.mledge.MLTrace
import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.module.annotations.ReactModule
import downloader.DownloadController
import shared.AbiInfoProvider
import o.DynamicModuleHandler
import o.ErrorCodes
import com.app.dream11.mledge.ErrorReporter
import core.FeatureComputeManager
import o.InstabugTracer
import o.ExecutionTraceReporter
import o.MLEdgeUtils
import o.ModelRuntime
import o.MLRuntimeManagerImpl
import o.ReactMapUtils
import common.TaskLauncher
import o.createDownloadApi
import java.io.Serializable

@Suppress("KotlinJniMissingFunction")
@ReactModule(name = D11MLEdgeModuleImpl.NAME)
class D11MLEdgeModuleImpl
  (context: ReactApplicationContext) : ReactContextBaseJavaModule(context), LifecycleEventListener, ExecutionTraceReporter {

  // Created on first use by any model call. bind(this) routes the runtime's exception and trace
  // callbacks to the ExecutionTraceReporter overrides at the end of this class. When context is
  // null, the manager is still returned but unattached, and the problem is only reported.
  private val runtimeManager: ModelRuntime by lazy {
    MLRuntimeManagerImpl().apply {
      bind(this@D11MLEdgeModuleImpl)
      context?.let { reactContext ->
        attach(reactContext.applicationContext)
      } ?: run {
        ErrorReporter.report(InHouseMLException("Error in Initialising Runtime Manager, Context is null"))
      }
    }
  }

  // Used only when dynamicModuleHandler is built, so nothing is created when the base URL is
  // empty.
  val downloadAPI: DownloadController by lazy { createDownloadApi() }
  // Resolved once and cached; an empty value disables artifact download entirely (see
  // dynamicModuleHandler).
  val baseUrl: String  by lazy {  MLEdgeUtils.baseUrlFor(reactApplicationContext)}
  // Null when there is no base URL. In that case MLEdgeUtils.initialize runs as a side effect of
  // the first access only, because the lazy caches the null, and loadSOArtifacts then rejects
  // every call.
  val dynamicModuleHandler:DynamicModuleHandler?  by lazy {
    if (baseUrl.isNotEmpty()) {
      DynamicModuleHandler(reactApplicationContext.applicationContext, downloadAPI, baseUrl)
    } else {
      MLEdgeUtils.initialize(reactApplicationContext)
      null
    }
  }

  // Blocking synchronous, so JavaScript receives the Boolean directly. A holder value of 0 means
  // no JS runtime is available, in which case nothing is installed and false is returned.
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installJSIModule(): Boolean {
    val jsContext = reactApplicationContext.javaScriptContextHolder
    return if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      true
    } else {
      false
    }
  }

  // Implemented in a JNI library; it receives the raw JS runtime address taken from
  // javaScriptContextHolder.
  private external fun nativeInstall(jsi: Long)

  // Sends an event through RCTDeviceEventEmitter, so JavaScript listeners registered under the
  // same event name receive the map.
  private fun emitEvent(event: String, data: WritableMap) {
    reactApplicationContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(event, data)
  }



  // The same constant feeds @ReactModule, so the JavaScript lookup name and the annotation cannot
  // drift apart.
  override fun getName(): String {
    return NAME
  }

  companion object {
    const val NAME = "D11MLEdgeModule"
  }

  override fun onHostResume() {
    ErrorReporter.report(InHouseMLException("D11MLEdgeModuleImpl onHostResume Called"))
  }

  override fun onHostPause() {
    ErrorReporter.report(InHouseMLException("D11MLEdgeModuleImpl onHostPause Called"))
  }

  // Reading runtimeManager here forces the lazy, so if no model call happened earlier the manager
  // is created just to be cleared.
  override fun onHostDestroy() {
    runtimeManager.clear()
  }

  fun loadModel(
    modelId: String,
    uri: String,
    sessionOptions: HashMap<String, Serializable?>
  ): HashMap<String, Serializable?> {
    // Synchronous variant is not implemented; always returns an empty map
    return HashMap()
  }

  fun runModel(
    modelId: String,
    inputs: HashMap<String, Serializable?>,
    requestedOutputs: ArrayList<String?>,
    runOptions: HashMap<String, Serializable?>
  ): HashMap<String, Serializable?> {
    // Synchronous variant is not implemented; always returns an empty map
    return HashMap()
  }

  fun isModelLoaded(modelId: String):Boolean? {
      return runtimeManager.contains(modelId)
  }

  // Unlike destroyModelSessionAsync, errors are swallowed here: they are reported and false is
  // returned instead of being thrown.
  fun destroyModelSession(modelId: String): Boolean? {
    try {
      return runtimeManager.remove(modelId)
    }
    catch(throwable: Throwable){
      val errorMessage = MLEdgeUtils.describe(throwable)
      ErrorReporter.report(InHouseMLException("Error in destroying model session $errorMessage"))
    }
    return false
  }

  // The parameters from buildParams are converted into a WritableMap and used as the resolved
  // value. On any Throwable, the report carries the model id and uri, and the original throwable
  // is used for the rejection.
  @ReactMethod
  fun loadModelAsync(modelId: String, uri: String, sessionOptions: ReadableMap, callback: Promise) {
    try {
      callback.resolve(ReactMapUtils.toWritableMap(runtimeManager.buildParams(modelId, uri, MLEdgeUtils.toSessionOptions(sessionOptions))))
    } catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in loading model with id $modelId and uri $uri - $errorMessage"))
      callback.reject(t)
    }
  }

  // Registers the compute data under modelId, the same key later passed to computeFeatures and
  // dropTempTables by both feature-compute run methods.
  @ReactMethod
  fun initFeatureComputeMap(modelId: String, featureComputeData: ReadableMap, callback: Promise) {
    try {
      FeatureComputeManager.register(featureComputeData, modelId)
      callback.resolve(true)
    }
    catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in initFeatureComputeMap $errorMessage"))
      callback.reject(t)
    }
  }

  @ReactMethod
  fun loadSOArtifacts(callback: Promise) {
    dynamicModuleHandler?.let { handler ->
      try {
        val device = AbiInfoProvider.getInstance(reactApplicationContext)
        val deviceAbi = MLEdgeUtils.getDeviceArch(reactApplicationContext)
        // For an ABI with no matching architecture, unsupportedArchitecture is launched through
        // TaskLauncher, and the thrown exception reaches the catch below, which rejects the
        // promise.
        val deviceArch = PlatformArchitecture.Companion.fromAbi(deviceAbi) ?: kotlin.run {
          val errorMessage = "Error in loading SO Artifacts, Unknown Platform Architecture"
          TaskLauncher.launchBlock { device.unsupportedArchitecture() }
          throw InHouseMLException(errorMessage)
        }
        val artifactType = ArtifactType.fromString("so") ?: kotlin.run {
          val errorMessage = "Error in loading SO Artifacts, Unknown Artifact Type"
          throw InHouseMLException(errorMessage)
        }

        run {
          val modelName = "libonnxruntime"
          // Joined only for logging, e.g. two ABIs give "arm64-v8a,armeabi-v7a".
          val supportedAbis = device.allSupportedABIs.joinToString(",")
          val nativeLibDir = reactApplicationContext.applicationInfo.nativeLibraryDir
          MLEdgeUtils.logSoInfo(deviceArch, deviceAbi, supportedAbis, nativeLibDir)

          // The remaining constructor parameters keep their defaults
          val artifacts = listOf(
            ArtifactMetaDataImpl(
              modelName,
              device.appVersionName,
              deviceArch,
              artifactType,
              deviceArch.abiName
            )
          )

          // Started before prepare and download; the catch below ends it only if one of them
          // throws synchronously.
          InstabugTracer.startTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
          handler.prepare(modelName)
          // The promise settles through these callbacks, which may run after this method has
          // returned: true on success, or the callback's error on failure.
          handler.download(
            artifacts,
            emptyMap(),
            { callback.resolve(true) },
            { callback.reject(it) },
          )
        }
      } catch (t: Throwable) {
        InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
        callback.reject(t)
      }
    } ?: run {
      // Reached when the base URL was empty, so no handler exists.
      callback.reject(InHouseMLException("Error in loading SO Artifacts, DynamicModuleHandler is null"))
    }
  }

  // Each output becomes a nested map with data, dims and type. For example, output "probs" with
  // dims [1, 2] resolves as {"probs": {"data": ..., "dims": [1, 2], "type": ...}}.
  @ReactMethod
  fun runModelAsync(
    modelId: String,
    inputs: ReadableMap,
    requestedOutputs: ReadableArray,
    runOptions: ReadableMap,
    callback: Promise
  ) {
    try {
      val outputs = runtimeManager.loadOptions(
        modelId,
        MLEdgeUtils.toRuntimeInputs(inputs),
        MLEdgeUtils.toOutputSet(requestedOutputs),
        MLEdgeUtils.toRunOptions(runOptions)
      )
      val resultMap = Arguments.createMap()
      outputs.forEach { (key, output) ->

        val legacy = ReactMapUtils.toWritableMap(mapOf(
          "data" to output.data,
          "dims" to output.dims.toList(),
          "type" to (output.type as Serializable)
        ))
        resultMap.putMap(key, legacy)
      }
      callback.resolve(resultMap)
    } catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in Run model Async $errorMessage"))
      callback.reject(t)
    }
  }

  // Resolves with whatever remove returns, so JavaScript sees the runtime's own result rather than
  // a fixed true.
  @ReactMethod
  fun destroyModelSessionAsync(modelId: String, callback: Promise) {
    try {
      callback.resolve(runtimeManager.remove(modelId))
    } catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in destroying model session $errorMessage"))
      callback.reject(t)
    }
  }

  // Synchronous feature-compute prediction with three outcomes: it returns the converted outputs,
  // rethrows after reporting and logging an ERROR event, or returns an empty map when no features
  // were computed. The finally block drops the temp tables on every one of these paths.
  @Throws(InHouseMLException::class, Exception::class)
  fun predictWithFC(
    modelId: String,
    processorInputTempTableMapping: HashMap<String, Serializable?>,
    requestedOutputs: ArrayList<String?>,
    runOptions: HashMap<String, Serializable?>,
    modelData: HashMap<String, Serializable?>
  ): HashMap<String, Serializable?> {
    InstabugTracer.startTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
    try {
      // A false insert result is turned into an exception, so it takes the catch path with its
      // report and ERROR log.
      if(FeatureComputeManager.insertTempTables(processorInputTempTableMapping as HashMap<String, Serializable>)){
        val ioOptionsRawOpt = FeatureComputeManager.computeFeatures(modelId)

        if (ioOptionsRawOpt.isNotEmpty()) {
          val ioOptionsRaw = ioOptionsRawOpt.toString()
          MLEdgeUtils.logEvent(modelData,modelId,ioOptionsRaw, "SUCCESS")
          val inputs = MLEdgeUtils.toIoOptions(ioOptionsRawOpt)
          val outputs = runtimeManager.loadOptions(
            modelId,
            inputs,
            MLEdgeUtils.listToOutputSet(requestedOutputs),
            MLEdgeUtils.mapToRunOptions(runOptions)
          )
          // The outputs are converted by FeatureComputeManager instead of by ReactMapUtils,
          // because this result goes to a Kotlin caller, not to a promise.
          val returnMap = FeatureComputeManager.toSerializableMap(outputs) as HashMap<String, Serializable?>
          InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
          return returnMap
        }
      }
      else{
        throw InHouseMLException("Error in inserting data into temp table")
      }
    }
    catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in Run model with feature compute Async $errorMessage"))
      MLEdgeUtils.logEvent(modelData,modelId, "", "ERROR",t.localizedMessage, ErrorCodes.of(t))
      InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
      throw t
    }
    finally {
      FeatureComputeManager.dropTempTables(modelId)
    }

    // Reached only when computeFeatures returned an empty result; the finally block has already
    // dropped the tables by this point.
    InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
    MLEdgeUtils.logEvent(modelData,modelId, "","ERROR","Error in predictWithFC function", "predictWithFC failed")
    return HashMap()
  }

  // Promise variant of predictWithFC. Without a finally block, each branch ends the trace, settles
  // the promise and drops the tables on its own.
  @ReactMethod
  fun runModelWithFeatureComputeAsync(
    modelId: String,
    processorInputTempTableMapping: ReadableMap,
    requestedOutputs: ReadableArray,
    runOptions: ReadableMap,
    callback: Promise
  ) {
    try {
      // The trace is ended on success, on the empty-matrix path and in the catch.
      InstabugTracer.startTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
      // On an insert failure, the promise is rejected without running the model.
      if(!FeatureComputeManager.insertTempTables(processorInputTempTableMapping)){
        InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
        callback.reject(InHouseMLException("Error in inserting data into temp table"))
        return
      }
      // An empty result means there is no feature matrix to feed the model, which is handled by
      // the else branch below.
      val ioOptionsRawOpt = FeatureComputeManager.computeFeatures(modelId)
      if (ioOptionsRawOpt.isNotEmpty()) {
        val inputs = MLEdgeUtils.toIoOptions(ioOptionsRawOpt)

        val outputs = runtimeManager.loadOptions(
          modelId,
          inputs,
          MLEdgeUtils.toOutputSet(requestedOutputs),
          MLEdgeUtils.toRunOptions(runOptions)
        )

        val resultMap = Arguments.createMap()
        outputs.forEach { (key, output) ->

          val legacy = ReactMapUtils.toWritableMap(mapOf(
            "data" to output.data,
            "dims" to output.dims.toList(),
            "type" to (output.type as Serializable)
          ))
          resultMap.putMap(key, legacy)
        }
        InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
        callback.resolve(resultMap)
        // The matrix is released after a successful run; the empty and failing paths release it
        // too.
        FeatureComputeManager.dropTempTables(modelId)
      }
      else{
        InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
        callback.reject(InHouseMLException("In house Feature Compute Matrix is Empty for $modelId"))
        FeatureComputeManager.dropTempTables(modelId)
      }
    } catch (t: Throwable) {
      val errorMessage =  MLEdgeUtils.describe(t)
      ErrorReporter.report(InHouseMLException("Error in Run model with feature compute Async $errorMessage"))
      InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
      callback.reject(t)
      FeatureComputeManager.dropTempTables(modelId)
    }
  }


  // The message and the stack trace are joined with no separator, so callers include any spacing
  // they want in message.
  override fun recordException(message: String, throwable: Throwable) {
    val exceptionDetails = throwable.stackTraceToString()
    ErrorReporter.report(InHouseMLException("$message$exceptionDetails"))
  }

  // Maps the runtime's trace to a tracer constant by matching its name, so both must declare
  // identical constant names.
  override fun startExecutionTrace(instaBugCustomMLTrace: MLTrace) {
    InstabugTracer.startTrace(InstabugCustomTrace.valueOf(instaBugCustomMLTrace.name))
  }

  // Uses the same name mapping as startExecutionTrace, so a start and its end refer to the same
  // trace.
  override fun endExcecutionTrace(instaBugCustomMLTrace: MLTrace) {
    InstabugTracer.endTrace(InstabugCustomTrace.valueOf(instaBugCustomMLTrace.name))
  }
}
