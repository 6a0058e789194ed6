package downloader

import android.content.Context

/**
 * One file to fetch: from url into <filesDir>/<directory>/<key>; the key also names the download.
 */
data class DownloadRequest(
    val context: Context,
    val url: String,
    val directory: String,
    val key: String
)
