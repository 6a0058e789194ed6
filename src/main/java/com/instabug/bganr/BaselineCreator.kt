package com.instabug.bganr

import java.io.File

/**
 * The baseline is the launch's empty "trace-bl.txt": at a later launch it is filled with the system's ANR
 * trace of that launch, then renamed to validated or migrated.
 */
internal object BaselineCreator {
    fun create(sessionDir: File): File = BgAnrDirectory.Companion(null).ensureBlTraceFile(sessionDir)
}
