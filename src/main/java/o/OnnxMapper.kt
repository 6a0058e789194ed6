/*
 * Converts between the app's model-run types and ONNX Runtime: toRunOptions builds an
 * OrtSession.RunOptions before a run, and toRuntimeOutputs turns the session result into a map
 * keyed by output name. Each tensor output becomes a RuntimeOutputOptions, which
 * FeatureComputeManager may replace with a post-processed value for that model.
 */
package o

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OnnxValue
import com.app.dream11.mledge.RuntimeOutputOptions
import java.io.Serializable
import core.FeatureComputeManager
import shared.RunOptions as ModelRunOptions

object OnnxMapper {

    @JvmStatic
    @Throws(Exception::class)
    fun toRunOptions(options: ModelRunOptions): ai.onnxruntime.OrtSession.RunOptions {
        val runOptions = ai.onnxruntime.OrtSession.RunOptions()

        // -1 means the default verbosity is kept
        if (options.logVerbosityLevel != -1) {
            runOptions.setLogVerbosityLevel(options.logVerbosityLevel)
        }
        // A null or empty tag leaves the run untagged.
        if (!options.runTag.isNullOrEmpty()) {
            runOptions.setRunTag(options.runTag)
        }

        return runOptions
    }

    @JvmStatic
    @Throws(Exception::class)
    fun toRuntimeOutputs(
        result: ai.onnxruntime.OrtSession.Result,
        modelId: String
    ): HashMap<String, RuntimeOutputOptions> {
        val runtimeOutputs = hashMapOf<String, RuntimeOutputOptions>()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val output = iterator.next()
            val key = output.key
            val value = output.value
            // Any non-tensor output, such as a sequence or map, throws and discards the outputs
            // already converted.
            if (value.type == OnnxValue.OnnxValueType.ONNX_TYPE_TENSOR) {
                val tensor = value as OnnxTensor
                val outputArray = RuntimeOutputOptions(
                    tensor.info.shape as LongArray,
                    tensor.value as Serializable,
                    tensor.info.type.toString()
                )
                // The raw entry is stored first, so outputs without a post-processor keep their
                // shape, value and type name.
                runtimeOutputs[key] = outputArray
                if (FeatureComputeManager.hasOutput(modelId, key)) {
                    // Overwrites the raw entry for outputs registered for this model.
                    runtimeOutputs[key] = FeatureComputeManager.postProcess(
                        modelId,
                        key,
                        tensor.value as Serializable
                    )
                }
            } else {
                throw Exception("Not supported type: ${value.type}")
            }
        }
        return runtimeOutputs
    }

}
