// Stand-in for Instabug's error-reporting helper: logs a failed Result; only the members this app calls.
package com.instabug.commons.logging

import android.util.Log

/** Logs the failure of [result] (if any) with [message]; a success is left alone. */
fun runOrReportError(result: Result<*>, message: String) {
    result.exceptionOrNull()?.let { Log.e("IBG-CR", message, it) }
}

/** Logs an error of the crash module. */
fun logError(message: String) {
    Log.e("IBG-CR", message)
}

/** Logs this result's failure (if any) with [message], with the throwable when [withThrowable]. */
fun <T> Result<T>.runOrReportError(message: String, withThrowable: Boolean = false): Result<T> = also {
    exceptionOrNull()?.let { if (withThrowable) Log.e("IBG-CR", message, it) else Log.e("IBG-CR", message) }
}
