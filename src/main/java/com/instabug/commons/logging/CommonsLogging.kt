@file:JvmName("CommonsLogging")

package com.instabug.commons.logging

import com.instabug.library.util.InstabugSDKLogger

private const val TAG = "IBG-CR"

fun logVerbose(message: String) {
    InstabugSDKLogger.v(TAG, message)
}

fun logWarning(message: String) {
    InstabugSDKLogger.w(TAG, message)
}

/**
 * The value, or [default] when this result failed; the failure is reported to the SDK and logged with
 * [message] (with its throwable when [withThrowable]).
 */
fun <T> Result<T>.getOrReportError(default: T, message: String, withThrowable: Boolean = true): T =
    runOrReportError(message, withThrowable).getOrElse { default }
