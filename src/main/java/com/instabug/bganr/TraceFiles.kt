package com.instabug.bganr

import java.io.File

/** The trace files of a launch folder's "bg_anr" folder. */
internal object TraceFiles {
    /** The baseline "trace-bl.txt", or null. */
    fun getBaselineFile(sessionDir: File): File? = BgAnrDirectory.Companion(null).findBlTraceFile(sessionDir)

    /** The validated "trace-vld.txt", or null. */
    fun getValidatedTraceFile(sessionDir: File): File? = BgAnrDirectory.Companion(null).findVldTraceFile(sessionDir)
}
