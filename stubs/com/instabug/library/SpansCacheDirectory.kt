// Stand-in for Instabug's spans cache directories (SDK code, not served): a cache folder with one
// sub-folder per span (app launch); only the members this app calls.
package com.instabug.library

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.library.logscollection.DataWatcher
import java.io.File

interface SpansCacheDirectory : FileCacheDirectory {
    /** The folder of the span now running, or null when there is none. */
    val currentSpanDirectory: File?

    /** The folder of span [spanId], or null when it has none. */
    fun getSpanDirectory(spanId: String): File?
}

/** A spans directory whose old spans are cleansed only when every watcher consented. */
interface WatchableSpansCacheDirectory : SpansCacheDirectory, DataWatcher
