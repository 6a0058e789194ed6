// Stand-in for Instabug's error-reporting helper: logs a failed Result; only the members this app calls.
package com.instabug.commons.logging

import android.util.Log

/** Logs the failure of [result] (if any) with [message]; a success is left alone. */
fun runOrReportError(result: Result<*>, message: String) {
    result.exceptionOrNull()?.let { Log.e("IBG-CR", message, it) }
}
