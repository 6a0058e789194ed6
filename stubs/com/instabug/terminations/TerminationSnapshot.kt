// Stand-in for Instabug's TerminationSnapshot (SDK code, not served): the app state saved every capture,
// read on the next launch to tell how the last run ended.
package com.instabug.terminations

import java.io.Serializable

data class TerminationSnapshot(
    /** Wall-clock time of this capture (ms). */
    val timestamp: Long,
    /** Whether an activity was in front. */
    val isInForeground: Boolean,
    /** Time of the capture before this one in the same run, 0 for the first. */
    val previousTimestamp: Long,
    /** Available memory (bytes) on devices without exit reasons, -1 otherwise. */
    val availableMemory: Long = -1L,
) : Serializable
