/*
 * Turns options and tensors from the React Native bridge (ReadableMap, ReadableArray) or from
 * plain HashMaps into the runtime's SessionOptions, RunOptions and RuntimeIOOptions. On automator
 * builds it also emits input data back to JS as device events. It reports model-load, ABI,
 * library-path and artifact events to analytics. Conversion functions keep no state and either
 * read only the keys present or throw on missing required ones. getBaseUrl relies on getAbi to
 * choose an ABI-specific download URL from a JSON config string. The log functions run the
 * tracking call through launchBlock, and most of them also catch what the launch throws and pass
 * it to logException.
 */
package shared

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.PlatformArchitecture
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.react.InHouseMLException
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import java.io.Serializable
import com.facebook.react.bridge.Arguments.fromList
import common.ErrorLogger.logException
import common.TaskLauncher.launchBlock
import core.InputValues
import o.BuildFlags
import o.SavedStateHolder

/**
 * The suppression covers the unchecked casts of bridge maps to HashMap<String, Any> and of
 * Serializable values to ArrayList, Int and String below.
 */
@Suppress("UNCHECKED_CAST")
object MlEdgeUtils {

    /**
     * Copies only the keys that are present, so an empty map yields SessionOptions with all its
     * own defaults.
     */
    fun toSessionOptions(options: ReadableMap): SessionOptions {
        return SessionOptions().apply {
            if (options.hasKey("interOpNumThreads")) {
                val interOpNumThreads = options.getInt("interOpNumThreads")
                // Zero and negative counts are ignored and the default is kept, and so is exactly
                // Int.MAX_VALUE; for example 0 leaves the field untouched while 4 sets it.
                if (interOpNumThreads>0 && interOpNumThreads< Int.MAX_VALUE)
                    this.interOpNumThreads = interOpNumThreads
            }

            if (options.hasKey("intraOpNumThreads")) {
                val intraOpNumThreads= options.getInt("intraOpNumThreads")
                if (intraOpNumThreads>0 && intraOpNumThreads< Int.MAX_VALUE)
                    this.intraOpNumThreads = intraOpNumThreads
            }

            // graphOptimizationLevel and executionMode are passed through as strings and are not
            // checked against any allowed set here.
            if  (options.hasKey("graphOptimizationLevel"))
                this.graphOptimizationLevel = options.getString("graphOptimizationLevel")

            if  (options.hasKey("enableCpuMemArena"))
                this.enableCpuMemArena = options.getBoolean("enableCpuMemArena")

            if  (options.hasKey("enableMemPattern"))
                this.enableMemPattern = options.getBoolean("enableMemPattern")

            if  (options.hasKey("executionMode"))
                this.executionMode = options.getString("executionMode")

            // For example ["cpu", {"name":"nnapi","useFP16":true}] gives two holders: "cpu" with a
            // null map, and "nnapi" whose map still contains the "name" entry alongside useFP16.
            if (options.hasKey("executionProviders")) {

                // getArray returning null for a present key is treated as an error rather than
                // skipped.
                val eps = options.getArray("executionProviders") ?: throw java.lang.Exception("executionProviders is not found")

                val list = ArrayList<SavedStateHolder>()
                for (i in 0 until eps.size()) {
                    var name: String? = null
                    var providerOptions: HashMap<String, Any>? = null
                    if (eps.getType(i) === ReadableType.String) {
                        // a plain string names the provider without any options
                        name = eps.getString(i)
                    } else {
                        // The whole map, including its "name" key, becomes the provider options; a
                        // map without "name" leaves name null.
                        val epObj = eps.getMap(i)
                        name = epObj.getString("name")
                        providerOptions = epObj.toHashMap() as HashMap<String, Any>
                    }
                    list.add(SavedStateHolder().apply {
                        this.name = name
                        this.map = providerOptions as HashMap<String, Any?>?
                    })
                }
                this.executionProviders = list
            }

            if  (options.hasKey("logId"))
                this.logId = options.getString("logId")

            if  (options.hasKey("logSeverityLevel"))
                this.logSeverityLevel = options.getInt("logSeverityLevel")

        }
    }

    /**
     * Only logSeverityLevel and tag are read; any other key in the map is ignored.
     */
    fun toRunOptions(options: ReadableMap): RunOptions {
        return RunOptions().apply {
            if  (options.hasKey("logSeverityLevel"))
                this.logSeverityLevel = options.getInt("logSeverityLevel")

            if (options.hasKey("tag"))
                this.tag = options.getString("tag")
        }
    }

    /**
     * Only automator builds emit this event; other builds return before touching the React
     * context. The payload is always labelled INPUT_MATRIX under the event ML_ON_EDGE_INPUT.
     */
    fun emitInputTensor(data : InputValues) {
        if (!BuildFlags.isAutomatorBuild) return
        val map: WritableMap = Arguments.createMap()
        map.putString("dataType", data.dataType.toString())
        map.putArray("matrix", fromList(data.matrix))
        // The shape is cast unchecked to ArrayList<Serializable> so fromList can accept it.
        map.putArray("shape", fromList(data.shape as ArrayList<Serializable>))
        map.putString("name", "INPUT_MATRIX")
        DreamApplication.getInstance().reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("ML_ON_EDGE_INPUT", map)
    }

    /**
     * The map is emitted unchanged under the same ML_ON_EDGE_INPUT event as emitInputTensor, so JS
     * listeners receive both kinds of payload on one channel.
     */
    fun emitInputMap(data: WritableMap) {
        if (!BuildFlags.isAutomatorBuild) return
        DreamApplication.getInstance().reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("ML_ON_EDGE_INPUT", data)
    }

    /**
     * The casts throw ClassCastException if a value has another type, for example a
     * logSeverityLevel stored as a Long rather than an Int.
     */
    fun toRunOptionsFromMap(options: HashMap<String, Serializable>): RunOptions {
        return RunOptions().apply {
            if  (options.containsKey("logSeverityLevel"))
                this.logSeverityLevel = options["logSeverityLevel"] as Int

            if (options.containsKey("tag"))
                this.tag = options["tag"] as String
        }
    }

    /**
     * Null, empty collections, empty maps and empty strings count as empty. Any other type is
     * checked by reflection, and false is returned when no suitable member exists.
     */
    fun Serializable?.isEmptyValue(): Boolean {
        if (this == null) return true
        if (this is Collection<*>) { return this.isEmpty()}
        if (this is Map<*, *>) { return this.isEmpty()}
        if (this is String) { return this.isEmpty()}
        // The first member named isEmpty is called with only the receiver; a non-Boolean result
        // falls through to false.
        val memberIsEmpty = this::class.members.firstOrNull { it.name == "isEmpty" }
        (memberIsEmpty?.call(this) as? Boolean)?.let { return it }
        return false
    }

    /**
     * An empty array gives null, not an empty set, so callers must handle null. Duplicate names
     * collapse into one entry.
     */
    fun toStringSet(requestedOutputs: ReadableArray): HashSet<String>? {
        if (requestedOutputs.size() == 0) {
            return null
        }

        val outputs: HashSet<String> = HashSet<String>()
        for (i in 0 until requestedOutputs.size()) {
            outputs.add(requestedOutputs.getString(i))
        }
        return outputs
    }

    /**
     * Same contract as the ReadableArray overload: null for an empty list, and duplicates merged.
     */
    fun toStringSet(requestedOutputs: ArrayList<String>): HashSet<String>?{
        if (requestedOutputs.size == 0) {
            return null
        }

        val outputs: HashSet<String> = HashSet<String>()
        for (i in 0 until requestedOutputs.size) {
            outputs.add(requestedOutputs[i])
        }
        return outputs
    }

    /**
     * Each key of the map becomes one input, and its value must carry dims, data and type. For
     * example {"x": {"dims":[1,3], "data":[[1,2,3]], "type":"1"}} gives dims [1,3], data
     * [1.0,2.0,3.0] and type 1.
     */
    fun toRuntimeInputs(inputTensor: ReadableMap): HashMap<String, RuntimeIOOptions> {
        val inputs: HashMap<String, RuntimeIOOptions> = HashMap()
        val it: ReadableMapKeySetIterator = inputTensor.keySetIterator()
        while (it.hasNextKey()) {
            val key = it.nextKey()
            val value = inputTensor.getMap(key) ?: throw java.lang.Exception("value is not found")
            val dims = value.getArray("dims") ?: throw java.lang.Exception("dims is not found")
            val dimension = LongArray(dims.size())
            // An empty dims array is rejected before any data is read; the data length is never
            // compared with the product of the dims.
            if (dimension.size == 0) {
                throw Exception("dimension is empty,please send dims appropriately")
            }

            for (i in 0 until dims.size()) {
                // Dims are read as Int and widened, so a dimension larger than Int range cannot be
                // expressed from JS.
                dimension[i] = dims.getInt(i).toLong()
            }

            val data = value.getArray("data") ?: throw java.lang.Exception("data is not found , please send proper data array")
            // The type arrives as a string and is parsed with toInt, so a non-numeric value throws
            // NumberFormatException.
            val type = value.getString("type") ?: throw Exception("type is not found , please send proper type")
            val rescaleData = readDoubles(data)
            inputs[key] = RuntimeIOOptions(dimension, rescaleData, type.toInt())
        }
        return inputs
    }

    /**
     * Unlike toRuntimeInputs, this does no checks: an empty shape passes through, and the matrix
     * and dataType are handed over as they are.
     */
    fun toRuntimeInputsFromTensors(matrix: HashMap<String, InputValues>): HashMap<String, RuntimeIOOptions> {
        val inputs: HashMap<String, RuntimeIOOptions> = HashMap()
        for((key, value) in matrix) {
            val dimension = value.shape.map { it.toLong() }.toLongArray()
            inputs[key] = RuntimeIOOptions(
                dimension,
                value.matrix,
                value.dataType
            )
        }
        return inputs
    }

    /*
    Flattens a 2-D array of numbers into a double array.
     */
    fun readDoubles(readableArray: ReadableArray): DoubleArray {
        // Rows are concatenated in order, and they may differ in length; for example [[1,2],[3]]
        // becomes [1.0, 2.0, 3.0].
        val list = ArrayList<Double>()
        for (i in 0 until readableArray.size()) {
            val array = readableArray.getArray(i)
            for (j in 0 until array.size()) {
                when (val type = array.getType(j)) {
                    // Any non-number, including null, throws. The index in the message is the
                    // position within its row, not within the whole array.
                    ReadableType.Number -> list.add(array.getDouble(j))
                    else -> throw IllegalArgumentException("Non-numeric element found at index $j: $type")
                }
            }
        }
        return list.toDoubleArray()
    }

    /**
     * Missing modelData entries and null failure arguments become empty strings, so every event
     * field is non-null.
     */
    fun logModelEvent(
        modelData: HashMap<String, Serializable>,
        modelId: String,
        matrix: String,
        status: String,
        failureMsg: String? = null,
        failureCause: String? = null,
    ) {
        // The catch covers exceptions thrown while launching the block and sends them to
        // logException instead of to the caller.
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    ModelLoadEvent(
                        failureMessage =  FailureMessage(failureMsg ?: ""),
                        failureCause = FailureCause(failureCause ?: ""),
                        modelId = ModelId(modelId),
                        modelName = ModelName((modelData["modelName"] ?: "") as String),
                        packageHash = PackageHash((modelData["packageHash"] ?: "") as String),
                        predictionSessionId = PredictionSessionId((modelData["predictionSessionId"] ?: "") as String),
                        mlSessionId = TooltipCompatHandlerClosure2((modelData["mlSessionId"] ?: "") as String),
                        status = Status(status),
                        matrix = Matrix(matrix),
                    )
                )
            }
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    fun logArchitecture(architecture: String, supportedABIs: String) {
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    ArchitectureEvent(
                        architecture = ArchitectureName(architecture),
                        supportedABIs = ArchitectureSupportedAbis(supportedABIs)
                    )
                )
            }
        } catch (ex: Throwable) {
            logException(ex)
        }
    }

    /**
     * Returns the first non-null text in this order: own localized message, own message, the
     * cause's localized message, the cause's message, then toString. For example, an exception
     * with no message whose cause has message "x" yields "x".
     */
    fun errorMessage(e: Throwable): String {
        return e.localizedMessage
            ?: e.message
            ?: e.cause?.localizedMessage
            ?: e.cause?.message
            ?: e.toString()
    }

    /**
     * Reads the "so_base_urls" config string, parses it with Gson into ArchitectureUrl, and picks
     * the field for the device ABI.
     */
    fun getBaseUrl(reactApplicationContext: ReactApplicationContext): String {
        try {
            val baseUrls: ArchitectureUrl = Gson().fromJson(
                ServiceFactory.getInstance().appService.get().configStore.getString("so_base_urls"),
                ArchitectureUrl::class.java
            )
            // "unknown" from getAbi and any ABI whose URL field is null both end in the empty
            // string.
            return when (getAbi(reactApplicationContext)) {
                "x86_64" -> baseUrls.x8664Url
                "x86" -> baseUrls.x86Url
                "armeabi-v7a" -> baseUrls.armeabiV7aUrl
                "arm64-v8a" -> baseUrls.arm64V8aUrl
                else -> null
            } ?: return ""
        } catch (e: Throwable) {
            // Any failure, such as a missing config value or malformed JSON, is logged as
            // InHouseMLException, and "" is returned, so callers never see the exception.
            logException(InHouseMLException(
                (("Error in getting download base url ") + e.localizedMessage)
            ))
            return ""
        }
    }

    /**
     * The ABI is inferred from substrings of the native library directory path. For example
     * ".../lib/arm64" gives arm64-v8a, ".../lib/arm" gives armeabi-v7a, and a path matching none
     * of them gives "unknown".
     */
    fun getAbi(context: Context): String {
        var abi: String = ""
        val nativePath = context.applicationInfo.nativeLibraryDir
        // the longer names are checked first, as "arm" and "x86" are also part of them
        abi = if (nativePath.contains("arm64")) {
            "arm64-v8a"
        } else if (nativePath.contains("arm")) {
            "armeabi-v7a"
        } else if (nativePath.contains("x86_64")) {
            "x86_64"
        } else if (nativePath.contains("x86")) {
            "x86"
        } else {
            "unknown"
        }
        return abi
    }

    /**
     * Sends one AbiEvent that combines the installed ABI, the supported ABIs, the library
     * directory and the platform's abiName.
     */
    fun logAbi(platformArchitecture: PlatformArchitecture, installedAbi: String, allSupportedAbis: String, nativeLibDirPath: String) {
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    AbiEvent(
                        supportedAbis = SupportedAbis(allSupportedAbis),
                        installedAbi = InstalledAbi(installedAbi),
                        nativeLibDirPath = NativeLibDir(nativeLibDirPath),
                        abiName = AbiName(platformArchitecture.abiName)
                    )
                )
            }
        } catch (ex: Throwable) {
            logException(ex)
        }
    }

    /**
     * Sends one event that records the four paths as given, without checking them.
     */
    fun logLibraryPaths(nativeLibDirPath: String, currentLocalStorageString: String, soloadPath: String, soDownloadPath: String) {
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    LibraryPathEvent(
                        localStorageString = LocalStorageString(currentLocalStorageString),
                        nativeLibDirPath = NativeLibDirPath(nativeLibDirPath),
                        soDownloadPath = SoDownloadPath(soDownloadPath),
                        soloadPath = SoloadPath(soloadPath)
                    )
                )
            }
        } catch (ex: Throwable) {
            logException(ex)
        }
    }

    /**
     * Records which artifact was deleted and from which directory.
     */
    fun logSoDelete(soDeleteDir: String, artifactName: String) {
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    SoDeleteEvent(
                        artifactName = ArtifactName(artifactName),
                        soDeleteDir = SoDeleteDir(soDeleteDir)
                    )
                )
            }
        } catch (ex: Throwable) {
            logException(ex)
        }
    }

    /**
     * The supported ABIs are joined with commas, for example "arm64-v8a,armeabi-v7a", and sent
     * with the default native library directory.
     */
    fun logAbiInfo(context: Context) {
        try {
            launchBlock {
                GoldAnalyticsInfra.getInstance().managers.trackEvent(
                    AbiListEvent(
                        abiList = SearchViewSearchAutoCompleteClosure(AbiInfoProvider.getInstance(context).allSupportedABIs.joinToString(",")),
                        defaultLibPath = DefaultLibPath(context.applicationInfo.nativeLibraryDir)
                    )
                )
            }
        } catch (ex: Throwable) {
            logException(ex)
        }
    }

    /**
     * Unlike the functions above, this one has no try/catch, so anything thrown while launching
     * reaches the caller. contentToString renders the arrays as, for example, "[a, null]".
     */
    fun logElements(context: Context, newElements: Array<Any?>, nativeLibraryElements: Array<Any?>) {
        launchBlock {
            GoldAnalyticsInfra.getInstance().managers.trackEvent(
                ElementsEvent(
                    newElements = NewElements(newElements.contentToString()),
                    nativeLibraryElements = NativeLibraryElements(nativeLibraryElements.contentToString()),
                    defaultLibPath = DefaultNativeLibPath(context.applicationInfo.nativeLibraryDir)
                )
            )
        }
    }

    /**
     * Reads the "installed_artifacts_so" preference and sends "" when it is absent; it also has no
     * try/catch.
     */
    fun logInstalledArtifacts(sharedPref: SharedPreferences) {
        launchBlock {
            GoldAnalyticsInfra.getInstance().managers.trackEvent(
                InstalledArtifactsEvent(
                    installedArtifacts = InstalledArtifacts(
                        installedArtifacts = sharedPref.getString("installed_artifacts_so", null) ?: ""
                    ),
                )
            )
        }
    }

    /**
     * Reads the same preference as logInstalledArtifacts but sends it as
     * AsyncInstalledArtifactsEvent, so the two events can be told apart in analytics.
     */
    fun logInstalledArtifactsAsync(sharedPref: SharedPreferences) {
        launchBlock {
            GoldAnalyticsInfra.getInstance().managers.trackEvent(
                AsyncInstalledArtifactsEvent(
                    asyncInstalledArtifacts = AsyncInstalledArtifacts(
                        asyncInstalledArtifacts = sharedPref.getString("installed_artifacts_so", null) ?: ""
                    ),
                )
            )
        }
    }
}
