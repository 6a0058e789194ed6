// Stand-in for Instabug's internal Crash (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.model

import org.json.JSONObject

/**
 * A crash captured before the SDK finished starting: its id, when it happened and the exception as
 * JSON (name, message, stack trace).
 */
internal data class Crash(
    val id: Long,
    val timestamp: Long,
    val exception: JSONObject,
    val handled: Boolean = false
)
