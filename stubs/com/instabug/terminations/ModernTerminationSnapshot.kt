// Stand-in for Instabug's ModernTerminationSnapshot (SDK code, not served): Android 11+ captor; the
// system keeps the exit reason, so only time and foreground state are saved.
package com.instabug.terminations

import android.content.Context
import com.instabug.commons.snapshot.CaptorConfigurations
import com.instabug.library.tracking.ActivityCounter

internal class ModernTerminationSnapshot(configurations: CaptorConfigurations) :
    TerminationSnapshotCaptor(configurations) {

    override fun getSnapshot(applicationContext: Context, previous: Any?): TerminationSnapshot =
        TerminationSnapshot(
            timestamp = System.currentTimeMillis(),
            isInForeground = ActivityCounter.get().getCount() > 0,
            previousTimestamp = (previous as? TerminationSnapshot)?.timestamp ?: 0L,
        )
}
