package o

import android.content.Context
import java.io.File

/**
 * Deletes the app's cached files (the internal and external cache folders), e.g. on sign-out.
 */
object CacheCleaner {
    @JvmStatic
    fun clear(context: Context?) {
        if (context == null) return
        try {
            context.cacheDir?.let { deleteContents(it) }
            context.externalCacheDir?.let { deleteContents(it) }
        } catch (e: Exception) {
            common.ErrorLogger.logException(e)
        }
    }

    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
