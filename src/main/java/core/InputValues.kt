package core

import java.io.Serializable

/** Computed values of one model input: its rows, shape and ONNX element type. */
data class InputValues(
    val matrix: ArrayList<Serializable>,
    val shape: ArrayList<Int>,
    val dataType: Int
) : Serializable
