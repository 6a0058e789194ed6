package o

import ai.onnxruntime.OrtException

/** The failure cause logged with a failed model run: the runtime's error code, else the error's type. */
object ErrorCodes {

    @JvmStatic
    fun of(throwable: Throwable): String = when (throwable) {
        is OrtException -> "ORT_" + throwable.code.name
        else -> throwable.javaClass.simpleName
    }
}
