/*
 * Hands out one holder per key derived from the folder name and the size, keeping them in a lazily
 * created map guarded by synchronization. Each holder builds its OkHttp Cache lazily, in a folder
 * under the app's cache directory.
 */
package o

import java.io.File
import java.util.HashMap

import okhttp3.Cache
import kotlin.Lazy
import core.Melvofen

class HttpCacheHolder private constructor(
    private val maxSize: Long,
    private val folderName: String
) {

    init {
        // Creates a lazy client for this holder without keeping it
        lazy { CacheClient(this) }
    }

    private val cache: Lazy<Cache> = lazy {
        Cache(
            File(Melvofen.context().cacheDir, folderName),
            maxSize
        )
    }

    /**
     * The Cache is built on the first call, and the same instance is returned on later calls.
     */
    fun httpCache() = cache.value

    companion object {

        private val instances: Lazy<HashMap<Int, HttpCacheHolder>> = lazy(InstanceMapInitializer)

        private fun instanceMap() = instances.value

        fun obtain(maxSize: Long, cacheFolder: String): HttpCacheHolder {
            // The key is the sum of the two hash codes. Long.hashCode of a small size such as 10
            // is 10 itself.
            val key = cacheFolder.hashCode() + java.lang.Long.hashCode(maxSize)

            // The first locked lookup avoids creating a holder when one already exists. The second
            // lookup inside the lock stops two threads that both missed from storing different
            // holders.
            var instance = synchronized(instanceMap()) { instanceMap()[key] }

            if (instance == null) {
                synchronized(instanceMap()) {
                    instance = instanceMap()[key] ?: HttpCacheHolder(maxSize, cacheFolder)
                    instanceMap()[key] = instance!!
                }
            }

            return instance!!
        }
    }
}
