// Stand-in for Instabug's watchable session cache directories (SDK code, not served): one sub-folder per
// app launch (span) under a root folder; the folders of earlier launches are deleted once every watching
// module consented.
package com.instabug.commons.caching

import com.instabug.library.WatchableSpansCacheDirectory
import java.io.File
import java.util.UUID

open class WatchableSessionsDirectory(private val rootGetter: () -> File?) :
    SessionCacheDirectory, WatchableSpansCacheDirectory {

    private val watchers = HashSet<Int>()
    private val consents = HashSet<Int>()

    override fun getFileDirectory(): File? = rootGetter()

    override fun deleteFileDir() = FileCacheDirectory.DefaultImpls.deleteFileDir(this)

    /** This launch's folder, created on first use. */
    override fun getCurrentSessionDirectory(): File? =
        getFileDirectory()?.let { File(it, currentSpanId) }?.also { if (!it.exists()) it.mkdirs() }

    override val currentSpanDirectory: File?
        get() = getCurrentSessionDirectory()

    override fun getSpanDirectory(spanId: String): File? =
        getFileDirectory()?.let { File(it, spanId) }?.takeIf { it.isDirectory }

    override fun getOldSessionsDirectories(): List<File> =
        getFileDirectory()?.listFiles { f -> f.isDirectory && f.name != currentSpanId }?.toList().orEmpty()

    @Synchronized
    override fun addWatcher(watcherId: Int) {
        watchers += watcherId
        consents -= watcherId
    }

    @Synchronized
    override fun removeWatcher(watcherId: Int) {
        watchers -= watcherId
        consents -= watcherId
        cleanseIfConsented()
    }

    @Synchronized
    override fun consentOnCleansing(watcherId: Int) {
        if (watcherId in watchers) consents += watcherId
        cleanseIfConsented()
    }

    /** Deletes the earlier launches' folders once all watchers consented; then the consents start over. */
    private fun cleanseIfConsented() {
        if (!consents.containsAll(watchers)) return
        getOldSessionsDirectories().forEach { it.deleteRecursively() }
        consents.clear()
    }

    companion object {
        /** The id of this process's launch: one folder per launch. */
        @JvmStatic
        val currentSpanId: String by lazy { UUID.randomUUID().toString() }
    }
}
