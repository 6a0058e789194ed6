// Stand-in for Instabug's internal OnCrashSentCallback (SDK code, not served): written from the callers in this repo.
package com.instabug.crash

import com.instabug.crash.models.CrashMetadata

/**
 * Told after each crash report was sent.
 */
fun interface OnCrashSentCallback {
    fun onCrashSent(metadata: CrashMetadata)
}
