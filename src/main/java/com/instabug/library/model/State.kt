package com.instabug.library.model

import java.io.Serializable

/**
 * The app state the snapshot captor saved for a launch: when it was taken and which launch (span) it
 * belongs to. It is stored with Java serialization and read back when an incident of that launch is built.
 */
class State(
    /** The launch (span) the state was captured in. */
    val spanId: String?,
    /** Capture time (ms since the epoch). */
    val capturedAt: Long,
) : Serializable {
    /** The visual user steps recorded up to the capture, oldest first; null when none were kept. */
    var visualUserSteps: List<String>? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
