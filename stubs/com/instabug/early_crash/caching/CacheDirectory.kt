// Stand-in for Instabug's internal CacheDirectory (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.caching

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import java.io.File

/**
 * The folder that holds the early crashes, one JSON file per crash named by its id.
 */
internal class CacheDirectory(parent: File) : Directory(parent, DIRECTORY_NAME) {

    /** The file of the crash with this id; it may not exist yet. */
    fun fileFor(id: String): File = File(this, "$id$FILE_EXTENSION")

    /**
     * Builds the directory under the attachments folder of the context the providers give at
     * create time.
     */
    class DirectoryFactory(
        private val contextProvider: () -> Context?,
        private val parentProvider: (Context) -> File?
    ) : com.instabug.early_crash.caching.DirectoryFactory<CacheDirectory> {
        override fun create(): CacheDirectory? =
            contextProvider()?.let(parentProvider)?.let { CacheDirectory(it) }
    }

    companion object {
        const val DIRECTORY_NAME = "early_crashes"
        const val FILE_EXTENSION = ".json"
    }
}
