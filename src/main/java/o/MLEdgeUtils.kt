/*
 * A set of static forwarders to MlEdgeUtils, so Java code and the React bridge can call the shared
 * helpers as MLEdgeUtils.x(...) without a companion. The helpers turn React maps and arrays into
 * session, run and input options, look up the device ABI, and log model events. Each call is
 * passed on unchanged, except the output-set helpers, which replace a null result.
 */
package o

import android.content.Context
import com.app.dream11.dream11.PlatformArchitecture
import com.app.dream11.mledge.RuntimeIOOptions
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import core.InputValues
import shared.MlEdgeUtils
import shared.RunOptions
import shared.SessionOptions
import java.io.Serializable

/**
 * The ML module's names for the conversions and logging of [MlEdgeUtils]. An empty requested
 * output list becomes an empty set, which the runtime reads as "every output".
 */
@Suppress("UNCHECKED_CAST")
object MLEdgeUtils {

    @JvmStatic
    fun baseUrlFor(context: ReactApplicationContext): String = MlEdgeUtils.getBaseUrl(context)

    /** Used when no .so base URL is configured: logs the device's ABIs and library path instead. */
    @JvmStatic
    fun initialize(context: Context) = MlEdgeUtils.logAbiInfo(context)

    @JvmStatic
    fun describe(throwable: Throwable): String = MlEdgeUtils.errorMessage(throwable)

    @JvmStatic
    fun getDeviceArch(context: Context): String = MlEdgeUtils.getAbi(context)

    @JvmStatic
    fun logSoInfo(architecture: PlatformArchitecture, abi: String, supportedAbis: String, nativeLibDir: String) =
        MlEdgeUtils.logAbi(architecture, abi, supportedAbis, nativeLibDir)

    @JvmStatic
    fun toSessionOptions(options: ReadableMap): SessionOptions = MlEdgeUtils.toSessionOptions(options)

    @JvmStatic
    fun toRunOptions(options: ReadableMap): RunOptions = MlEdgeUtils.toRunOptions(options)

    /**
     * The cast only changes the static type of the map. Its entries are neither copied nor
     * checked.
     */
    @JvmStatic
    fun mapToRunOptions(options: HashMap<String, Serializable?>): RunOptions =
        MlEdgeUtils.toRunOptionsFromMap(options as HashMap<String, Serializable>)

    @JvmStatic
    fun toRuntimeInputs(inputs: ReadableMap): HashMap<String, RuntimeIOOptions> = MlEdgeUtils.toRuntimeInputs(inputs)

    @JvmStatic
    fun toIoOptions(matrix: HashMap<String, InputValues>): HashMap<String, RuntimeIOOptions> =
        MlEdgeUtils.toRuntimeInputsFromTensors(matrix)

    /**
     * A null from toStringSet is replaced with a fresh empty set, so callers never get null.
     */
    @JvmStatic
    fun toOutputSet(requestedOutputs: ReadableArray): HashSet<String> =
        MlEdgeUtils.toStringSet(requestedOutputs) ?: HashSet()

    /**
     * Null entries are dropped before the list is handed on, and the filtered copy is wrapped in a
     * new ArrayList. A null result again becomes an empty set.
     */
    @JvmStatic
    fun listToOutputSet(requestedOutputs: ArrayList<String?>): HashSet<String> =
        MlEdgeUtils.toStringSet(ArrayList(requestedOutputs.filterNotNull())) ?: HashSet()

    @JvmStatic
    fun logEvent(
        modelData: HashMap<String, Serializable?>,
        modelId: String,
        matrix: String,
        status: String,
        failureMsg: String? = null,
        failureCause: String? = null
    ) = MlEdgeUtils.logModelEvent(modelData as HashMap<String, Serializable>, modelId, matrix, status, failureMsg, failureCause)
}
