package o

import android.net.Uri
import java.io.File

/**
 * One finished PDF download: its url, the local file and the download manager's Uri for it
 * (result), which the share sheet is given.
 */
class PdfDownload(val url: String, private val file: File?, val result: Uri?) {
    fun file(): File? = file?.takeIf { it.exists() }
}
