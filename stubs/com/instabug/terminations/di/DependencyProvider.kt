// Stand-in for Instabug's terminations DependencyProvider (SDK code, not served): the app context, the
// terminations folder (under the app's cache dir), the captor executors and the memory reading.
package com.instabug.terminations.di

import android.content.Context
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.library.Instabug
import com.instabug.library.instacapture.utility.MemoryUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object DependencyProvider {
    val appCtx: Context?
        get() = Instabug.getApplicationContext()

    val cacheDirectory: FileCacheDirectory = object : FileCacheDirectory {
        override fun getFileDirectory(): File? = appCtx?.let { File(it.cacheDir, "terminations") }

        override fun deleteFileDir() = FileCacheDirectory.DefaultImpls.deleteFileDir(this)
    }

    private val executors = HashMap<String, ScheduledExecutorService>()

    @Synchronized
    fun getScheduledExecutor(name: String): ScheduledExecutorService =
        executors.getOrPut(name) {
            Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name).apply { isDaemon = true } }
        }

    /** Available memory (bytes) of the device, read when called. */
    val memorySnapshot: (Context) -> Long = { MemoryUtils.getAvailableMemory(it) }
}
