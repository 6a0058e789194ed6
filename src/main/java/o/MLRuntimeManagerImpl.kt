/*
 * Loads ONNX models into sessions and runs them. attach supplies the context used for asset reads,
 * and bind supplies the optional failure reporter. buildParams reads the model bytes, builds ORT
 * session options, creates the session and stores it under its id. loadOptions turns each input
 * into a native tensor, runs the stored session, maps the result through OnnxMapper, and then
 * closes the tensors. remove and clear close sessions. Load and run failures are reported to the
 * listener and then rethrown.
 */
package o

import ai.onnxruntime.OnnxJavaType
import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtLoggingLevel
import ai.onnxruntime.OrtSession
import android.content.Context
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.mledge.RuntimeOutputOptions
import com.app.dream11.react.InHouseMLException
import core.FeatureComputeManager
import shared.RunOptions
import shared.SessionOptions
import java.io.File
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * The on-device model runtime on ONNX Runtime: one session per model id. Models are read from a
 * file path or file:// URI, or from the app's assets (asset:// or assets://). Inputs carry their
 * ONNX element type (1 float, 2 uint8, 3 int8, 6 int32, 7 int64, 8 string, 9 bool, 11 double) and
 * their values, nested or flat, in row order.
 */
class MLRuntimeManagerImpl : ModelRuntime {

    /**
     * Sessions keyed by model id. The concurrent map lets loads, runs and removals on different
     * threads see each other's entries.
     */
    private val sessions = ConcurrentHashMap<String, OrtSession>()
    private var context: Context? = null
    /**
     * Set by bind. While it is null, failures are only rethrown.
     */
    private var listener: ExecutionTraceReporter? = null
    /**
     * Created on first use, so constructing the manager does not touch ONNX Runtime.
     * getEnvironment returns the process-wide environment.
     */
    private val environment: OrtEnvironment by lazy { OrtEnvironment.getEnvironment() }

    override fun attach(context: Context) {
        // Keeps the application context when there is one, so the manager does not hold on to an
        // Activity.
        this.context = context.applicationContext ?: context
    }

    override fun bind(handle: ExecutionTraceReporter) {
        listener = handle
    }

    /** Loads the model at [runtimeName] as [gamePack]; a model already loaded under that id is replaced. */
    override fun buildParams(gamePack: String, runtimeName: String, gameState: SessionOptions?): HashMap<String, Serializable> {
        try {
            // use closes the ORT session options once the session is created, or when creation
            // throws. toOrtOptions closes them itself if it fails part way.
            val session = toOrtOptions(gameState).use { options ->
                environment.createSession(readModel(runtimeName), options)
            }
            // put returns the session previously stored under this id, and that session is closed
            // to free its native memory. On a first load the ?. skips close.
            sessions.put(gamePack, session)?.close()
            // The name lists are copied into ArrayLists so every value in the returned map is
            // Serializable.
            return hashMapOf(
                "key" to gamePack,
                "inputNames" to ArrayList(session.inputNames),
                "outputNames" to ArrayList(session.outputNames)
            )
        } catch (t: Throwable) {
            listener?.recordException("Error in loading model $gamePack: ", t)
            // Rethrown after reporting, so the caller still sees the original exception.
            throw t
        }
    }

    /** Runs [gamePack]; an empty [includeOptions] asks for every output. */
    override fun loadOptions(
        gamePack: String,
        runtimeOptions: HashMap<String, RuntimeIOOptions>,
        includeOptions: HashSet<String>,
        gameState: RunOptions
    ): HashMap<String, RuntimeOutputOptions> {
        // A run needs an earlier buildParams under the same id.
        val session = sessions[gamePack] ?: throw InHouseMLException("Model $gamePack is not loaded")
        val tensors = HashMap<String, OnnxTensor>()
        try {
            // If a conversion throws, the tensors built so far are already in the map, and finally
            // closes them.
            runtimeOptions.forEach { (name, input) -> tensors[name] = toTensor(input) }
            // Example: an empty set on a model with outputs a and b asks for both.
            val outputs = if (includeOptions.isEmpty()) session.outputNames else includeOptions
            // use closes the run options and the result once OnnxMapper has built the returned
            // map, so all reading of the result must happen inside this block.
            return OnnxMapper.toRunOptions(gameState).use { runOptions ->
                session.run(tensors, outputs, runOptions).use { result ->
                    OnnxMapper.toRuntimeOutputs(result, gamePack)
                }
            }
        } catch (t: Throwable) {
            listener?.recordException("Error in running model $gamePack: ", t)
            throw t
        } finally {
            // Input tensors hold native buffers. They are closed here after every run, whether it
            // succeeded or failed.
            tensors.values.forEach { it.close() }
        }
    }

    override fun contains(gamePack: String): Boolean = sessions.containsKey(gamePack)

    override fun remove(gamePack: String): Boolean {
        // An unknown id returns false and closes nothing, so a second remove of the same id does
        // nothing.
        val session = sessions.remove(gamePack) ?: return false
        session.close()
        return true
    }

    override fun clear() {
        // The keys are copied first, so remove can change the map while the loop walks the copy.
        sessions.keys.toList().forEach { remove(it) }
    }

    private fun readModel(uri: String): ByteArray {
        val assetPrefix = listOf("assets://", "asset://").firstOrNull { uri.startsWith(it) }
        if (assetPrefix != null) {
            val ctx = context ?: throw InHouseMLException("No context to read the model asset $uri")
            return ctx.assets.open(uri.removePrefix(assetPrefix)).use { it.readBytes() }
        }
        val file = File(uri.removePrefix("file://"))
        // isFile is false for both a missing path and a directory.
        if (!file.isFile) throw InHouseMLException("Model file not found: $uri")
        return file.readBytes()
    }

    private fun toOrtOptions(options: SessionOptions?): OrtSession.SessionOptions {
        val ort = OrtSession.SessionOptions()
        try {
        // A null options object yields default ORT options.
        options ?: return ort
        // A zero or negative thread count leaves ORT's default in place.
        if (options.interOpNumThreads > 0) ort.setInterOpNumThreads(options.interOpNumThreads)
        if (options.intraOpNumThreads > 0) ort.setIntraOpNumThreads(options.intraOpNumThreads)
        options.graphOptimizationLevel?.let {
            // Matching ignores case, so ALL and all both give ALL_OPT. Unknown values throw, and
            // the catch below then closes ort.
            ort.setOptimizationLevel(
                when (it.lowercase()) {
                    "disabled" -> OrtSession.SessionOptions.OptLevel.NO_OPT
                    "basic" -> OrtSession.SessionOptions.OptLevel.BASIC_OPT
                    "extended" -> OrtSession.SessionOptions.OptLevel.EXTENDED_OPT
                    "all" -> OrtSession.SessionOptions.OptLevel.ALL_OPT
                    else -> throw InHouseMLException("Unknown graphOptimizationLevel $it")
                }
            )
        }
        // A null flag leaves ORT's own setting.
        options.enableCpuMemArena?.let { ort.setCPUArenaAllocator(it) }
        options.enableMemPattern?.let { ort.setMemoryPatternOptimization(it) }
        options.executionMode?.let {
            ort.setExecutionMode(
                when (it.lowercase()) {
                    "sequential" -> OrtSession.SessionOptions.ExecutionMode.SEQUENTIAL
                    "parallel" -> OrtSession.SessionOptions.ExecutionMode.PARALLEL
                    else -> throw InHouseMLException("Unknown executionMode $it")
                }
            )
        }
        // Providers are added in list order. A provider with no name, or with the name cpu, adds
        // nothing.
        options.executionProviders?.forEach { provider ->
            when (provider.name?.lowercase()) {
                null, "cpu" -> Unit
                "nnapi" -> ort.addNnapi()
                "xnnpack" -> ort.addXnnpack(
                    provider.map.orEmpty().filterKeys { it != "name" }.mapValues { it.value.toString() }
                )
                else -> throw InHouseMLException("Unsupported execution provider ${provider.name}")
            }
        }
        options.logId?.let { ort.setLoggerId(it) }
        // A negative level leaves the session log level unchanged. Levels of 0 and up go through
        // mapFromInt.
        if (options.logSeverityLevel >= 0) ort.setSessionLogLevel(OrtLoggingLevel.mapFromInt(options.logSeverityLevel))
        return ort
        } catch (t: Throwable) {
            // Closes the partly built options before rethrowing, since the caller's use block
            // never receives them.
            ort.close()
            throw t
        }
    }

    private fun toTensor(input: RuntimeIOOptions): OnnxTensor {
        // Nested data is flattened in row order. Example: [[1,2],[3,4]] with dims [2,2] becomes
        // 1,2,3,4.
        val values = FeatureComputeManager.flatten(input.data)
        val shape = input.dims
        val count = values.size
        // true becomes 1 and false 0. A string is parsed as a double, so "2.5" gives 2.5 and a
        // non-numeric string throws NumberFormatException.
        fun number(i: Int): Number = when (val v = values[i]) {
            is Number -> v
            is Boolean -> if (v) 1 else 0
            is String -> v.toDouble()
            else -> throw InHouseMLException("Non-numeric input value $v")
        }
        return when (input.type) {
            1 -> OnnxTensor.createTensor(environment, FloatBuffer.wrap(FloatArray(count) { number(it).toFloat() }), shape)
            11 -> OnnxTensor.createTensor(environment, DoubleBuffer.wrap(DoubleArray(count) { number(it).toDouble() }), shape)
            // toInt truncates, so 2.7 becomes 2.
            6 -> OnnxTensor.createTensor(environment, IntBuffer.wrap(IntArray(count) { number(it).toInt() }), shape)
            7 -> OnnxTensor.createTensor(environment, LongBuffer.wrap(LongArray(count) { number(it).toLong() }), shape)
            2, 3, 9 -> {
                // One byte per element in a direct buffer in native order. Integers outside the
                // byte range wrap: 200 is stored as -56, which uint8 reads back as 200.
                val bytes = ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder())
                for (i in 0 until count) bytes.put(number(i).toByte())
                // rewind sets the position back to 0 after the puts, so createTensor reads every
                // byte from the start.
                bytes.rewind()
                val type = when (input.type) {
                    2 -> OnnxJavaType.UINT8
                    3 -> OnnxJavaType.INT8
                    else -> OnnxJavaType.BOOL
                }
                OnnxTensor.createTensor(environment, bytes, shape, type)
            }
            // String tensors take each raw value's toString without going through number, so 3
            // becomes "3".
            8 -> OnnxTensor.createTensor(environment, Array(count) { values[it].toString() }, shape)
            else -> throw InHouseMLException("Unsupported input type ${input.type}")
        }
    }
}
