// Stand-in for Instabug's LegacyTerminationSnapshot (SDK code, not served): captor for Android before 11;
// also saves the available memory, to judge low-memory kills on the next launch.
package com.instabug.terminations

import android.content.Context
import com.instabug.commons.snapshot.CaptorConfigurations
import com.instabug.library.tracking.ActivityCounter

internal class LegacyTerminationSnapshot(
    configurations: CaptorConfigurations,
    private val memorySnapshot: (Context) -> Long,
) : TerminationSnapshotCaptor(configurations) {

    override fun getSnapshot(applicationContext: Context, previous: Any?): TerminationSnapshot =
        TerminationSnapshot(
            timestamp = System.currentTimeMillis(),
            isInForeground = ActivityCounter.get().getCount() > 0,
            previousTimestamp = (previous as? TerminationSnapshot)?.timestamp ?: 0L,
            availableMemory = memorySnapshot(applicationContext),
        )
}
