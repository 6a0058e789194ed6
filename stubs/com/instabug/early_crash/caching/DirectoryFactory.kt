// Stand-in for Instabug's internal DirectoryFactory (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.caching

/**
 * Resolves a cache directory when asked; null when it can't be had yet (e.g. no context).
 */
internal fun interface DirectoryFactory<T> {
    fun create(): T?
}
