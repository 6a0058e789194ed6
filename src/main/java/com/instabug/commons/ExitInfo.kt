@file:JvmName("ExitInfos")

package com.instabug.commons

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import java.io.InputStream

/** One reason the system recorded for an earlier exit of the app's process (Android 11 and up). */
class ExitInfo(
    private val timestamp: Long,
    val reason: Int,
    val importance: Int,
    private val traceGetter: () -> InputStream?,
) {
    /** When the process died (ms since the epoch). */
    fun timestamp(): Long = timestamp

    /** The ANR trace the system kept for this exit, or null. */
    fun traceStream(): InputStream? = traceGetter()

    override fun toString(): String = "ExitInfo(timestamp=$timestamp, reason=$reason, importance=$importance)"
}

/** Only ANR exits are incidents here. */
fun ExitInfo.isEligible(): Boolean = reason == ApplicationExitInfo.REASON_ANR

/** The process was in the foreground (shown to the user) when it died. */
fun ExitInfo.isForeground(): Boolean = importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

/** Hands the exit's trace to [onTrace]; false when the system kept no trace or it couldn't be read. */
fun ExitInfo.validateTrace(onTrace: (InputStream) -> Unit): Boolean {
    val stream = runCatching { traceStream() }.getOrNull() ?: return false
    return stream.use { runCatching { onTrace(it) }.isSuccess }
}

/** Reads the process exit reasons the system kept for the app. */
open class ExitInfoExtractor {
    /** The exits recorded after [baselineTime] (ms since the epoch), oldest first. */
    open fun extract(context: Context, baselineTime: Long): ExitInfosResult {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return ExitInfosResult(emptyList())
        return ExitInfosResult(readExits(context).filter { it.timestamp() > baselineTime }.sortedBy { it.timestamp() })
    }

    @TargetApi(Build.VERSION_CODES.R)
    private fun readExits(context: Context): List<ExitInfo> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return emptyList()
        return manager.getHistoricalProcessExitReasons(null, 0, 0).map { info ->
            ExitInfo(info.timestamp, info.reason, info.importance) { info.traceInputStream }
        }
    }

    class ExitInfosResult(private val infos: List<ExitInfo>) {
        fun infos(): List<ExitInfo> = infos
    }
}
