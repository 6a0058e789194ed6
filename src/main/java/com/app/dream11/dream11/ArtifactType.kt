package com.app.dream11.dream11

import java.io.Serializable

/**
 * Kinds of artifacts the app downloads at run time, by their file extension.
 */
enum class ArtifactType(val extension: String) : Serializable {
    SO("so"),
    MODEL("onnx");

    companion object {
        /** The type for an extension, ignoring case; null when unknown. */
        @JvmStatic
        fun fromString(value: String?): ArtifactType? =
            values().firstOrNull { it.extension.equals(value, ignoreCase = true) }
    }
}
