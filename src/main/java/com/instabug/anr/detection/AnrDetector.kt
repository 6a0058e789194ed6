package com.instabug.anr.detection

import android.os.Process
import android.os.SystemClock
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.di.CommonsLocator

/**
 * ANRs of this launch are found by the system, which records the process exit; at a later launch the
 * exit is matched to this launch by its start time. Starting the detector records that start time in the
 * launch's folder, once.
 */
class AnrDetector {
    fun start() {
        val sessionDir = CommonsLocator.getCrashesCacheDir().currentSessionDirectory ?: return
        CrashesCacheDir.markStartTime(sessionDir, processStartTime())
    }

    /** When this process started (ms since the epoch). */
    private fun processStartTime(): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
}
