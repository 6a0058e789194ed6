// Stand-in for Instabug's Result extensions: unwraps a Result, logging the failure; only the members this
// app calls.
package com.instabug.library.util.extenstions

import android.util.Log

/** The value, or [default] when the result failed (the failure is logged under [tag]). */
@JvmName("getOrReportError")
fun <T> Result<T>.getOrReportError(default: T, message: String, report: Boolean = true, tag: String): T =
    getOrElse { error ->
        if (report) Log.e(tag, message, error) else Log.w(tag, message, error)
        default
    }
