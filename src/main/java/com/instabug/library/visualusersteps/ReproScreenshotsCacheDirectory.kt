package com.instabug.library.visualusersteps

import android.content.Context
import com.instabug.commons.caching.WatchableSessionsDirectory
import com.instabug.library.SpanIDProvider
import com.instabug.library.util.threading.OrderedExecutorService
import java.io.File

/**
 * The repro screenshots folders: "repro-screenshots" in the attachments directory, one sub-folder per
 * app launch named by [launchIdProvider]. The context and the attachments directory are resolved only
 * when the folder is asked for.
 */
internal class ReproScreenshotsCacheDirectory(
    private val executor: OrderedExecutorService,
    private val contextGetter: () -> Context,
    private val attachmentsDirGetter: (Context) -> File,
    private val launchIdProvider: SpanIDProvider,
) : WatchableSessionsDirectory({
    runCatching { File(attachmentsDirGetter(contextGetter()), "repro-screenshots") }.getOrNull()
}) {
    override fun getCurrentSessionDirectory(): File? =
        getFileDirectory()?.let { File(it, launchIdProvider.spanId) }?.also { if (!it.exists()) it.mkdirs() }

    override fun getOldSessionsDirectories(): List<File> =
        getFileDirectory()?.listFiles { f -> f.isDirectory && f.name != launchIdProvider.spanId }?.toList().orEmpty()
}
