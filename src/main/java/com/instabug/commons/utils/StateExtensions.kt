@file:JvmName("StateExtensions")

package com.instabug.commons.utils

import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File

/**
 * Adds the data hub's logs of the state's launch to it. The data hub is not part of this build, so the
 * state is left as captured.
 */
fun State?.modifyWithHubData() {
}

/**
 * Drops the visual user steps when repro steps are off for [reportType]. No repro-steps mode is kept in
 * this build (the core's repro-state event has no holder), so the steps are kept.
 */
@Suppress("UNUSED_PARAMETER")
fun State?.dropReproStepsIfNeeded(reportType: Int) {
}

/** The repro screenshots folder of the state's launch, or null when that launch saved none. */
@Suppress("UNUSED_PARAMETER")
fun State.getScreenshotsDir(reproScreenshotsDir: SpansCacheDirectory, reportType: Int): File? =
    spanId?.let { reproScreenshotsDir.getSpanDirectory(it) }
