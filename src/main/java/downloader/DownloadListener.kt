package downloader

import com.garmeza.feature.downloader.DownloadState

/**
 * Told each stage of a download; message carries the percent for PROGRESS and the error text for
 * ERROR.
 */
interface DownloadListener {
    fun onStateChanged(state: DownloadState, message: String? = null)
}
