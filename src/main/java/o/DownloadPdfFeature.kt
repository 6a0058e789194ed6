package o

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PdfViewerFragment
import io.reactivex.Observable
import shared.AnalyticsFactory
import java.io.File

/**
 * Downloads PDFs through the system download manager into the app's own download folder, and
 * remembers which download belongs to which url so a PDF is fetched once.
 */
class DownloadPdfFeature(private val context: Context) {
    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val prefs = context.getSharedPreferences("pdf_downloads", Context.MODE_PRIVATE)

    fun requestPermission(): Observable<PermissionEnum> =
        ServiceFactory.getInstance().platformService.get().getPermissionService().requestStorageWritePermission()

    /** Enqueues the url with the download manager and returns the download's id. */
    fun registerDownload(url: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName(url))
        return downloadManager.enqueue(request)
    }

    /** Ties the running download to its url, so later lookups find it. */
    fun download(url: String, downloadId: Long) {
        prefs.edit().putLong(url, downloadId).apply()
    }

    fun getDownloadId(url: String): Long? = if (prefs.contains(url)) prefs.getLong(url, -1L) else null

    /** The viewer's status code for the download: success, failed or in progress. */
    fun getDownloadStatus(downloadId: Long): Int {
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                return when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> PdfViewerFragment.downloadRequestCode
                    DownloadManager.STATUS_FAILED -> PdfViewerFragment.shareRequestCode
                    else -> PdfViewerFragment.openRequestCode
                }
            }
        }
        return PdfViewerFragment.shareRequestCode
    }

    /** The finished download of the url, or null when there is none (yet). */
    fun fetchDownload(url: String): PdfDownload? {
        val id = getDownloadId(url) ?: return null
        if (getDownloadStatus(id) != PdfViewerFragment.downloadRequestCode) return null
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName(url))
        return PdfDownload(url, file, downloadManager.getUriForDownloadedFile(id))
    }

    /** Opens the share sheet for the downloaded PDF; false when there is nothing to share. */
    fun handleDownload(download: PdfDownload): Boolean {
        val uri = download.result ?: return false
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }
    }

    fun trackEvent(event: NewEvents) {
        AnalyticsFactory.getInstance().analytics.logEvent(event.eventName, event.propertiesMap)
    }

    private fun fileName(url: String): String =
        (Uri.parse(url).lastPathSegment ?: "document").substringBeforeLast(".pdf") + "_" + url.hashCode().toUInt() + ".pdf"
}
