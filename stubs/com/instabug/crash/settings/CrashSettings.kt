// Stand-in for Instabug's internal CrashSettings (SDK code, not served): written from the callers in this repo.
package com.instabug.crash.settings

/**
 * Process-wide crash-reporting state.
 */
class CrashSettings private constructor() {
    /** When a crash report was last sent (ms); 0 before the first one. */
    @Volatile
    var lastCrashSentAt: Long = 0L

    companion object {
        private val shared by lazy { CrashSettings() }

        @JvmStatic
        fun getInstance(): CrashSettings = shared
    }
}
