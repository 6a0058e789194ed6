package util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked video's Uri into a readable file path: file Uris are used as they are, content
 * Uris are copied into the app's cache folder under their display name.
 */
object VideoPath {
    @JvmStatic
    fun getRealPath(context: Context, uriString: String): String {
        val uri = Uri.parse(uriString)
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: uriString
        val name = displayName(context, uri)?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "video_${System.currentTimeMillis()}"
        val dest = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "cannot open $uriString" }
            dest.outputStream().use { input.copyTo(it) }
        }
        return dest.absolutePath
    }

    @JvmStatic
    fun file_mime_type(path: String): String? = MediaFileUtils.getMimeType(path)

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}
