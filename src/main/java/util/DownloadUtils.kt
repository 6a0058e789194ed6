/*
 * Queues one file with the system DownloadManager, which performs the transfer and reports
 * progress in the notification tray, then shows a long toast saying it started.
 */
package util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

fun download(context: Context, fileName: String, url: String) {
    var manager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // Saves under fileName in the public Downloads folder, which also titles the notification; any
    // Wi-Fi or mobile link, metered or roaming, may be used.
    manager.enqueue(DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName)
            .setTitle(fileName))

    Toast.makeText(
            context,
            "Download Started. Please check notification tray for progress...",
            Toast.LENGTH_LONG)
            .show()
}
