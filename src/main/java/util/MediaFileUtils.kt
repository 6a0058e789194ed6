package util

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

/**
 * File helpers for picked media.
 */
object MediaFileUtils {
    /** Copies the file into the app's cache folder (same name) and returns the copy's path. */
    @JvmStatic
    fun copyToCache(context: Context, sourcePath: String): String {
        val source = File(sourcePath)
        val dest = File(context.cacheDir, source.name)
        if (source.canonicalPath != dest.canonicalPath) source.copyTo(dest, overwrite = true)
        return dest.absolutePath
    }

    /** The MIME type for the file's extension, or null when unknown. */
    @JvmStatic
    fun getMimeType(path: String): String? {
        val ext = path.substringAfterLast('.', "").lowercase()
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
