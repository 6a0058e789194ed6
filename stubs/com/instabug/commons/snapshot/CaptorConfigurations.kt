// Stand-in for Instabug's CaptorConfigurations (SDK code, not served): where a captor gets its context,
// saving folder and executor, each looked up when used.
package com.instabug.commons.snapshot

import android.content.Context
import java.io.File
import java.util.concurrent.ScheduledExecutorService

class CaptorConfigurations(
    private val ctxGetter: () -> Context?,
    private val savingDirectoryGetter: () -> File?,
    val executorFactory: (String) -> ScheduledExecutorService,
) {
    val ctx: Context?
        get() = ctxGetter()

    val savingDirectory: File?
        get() = savingDirectoryGetter()
}
