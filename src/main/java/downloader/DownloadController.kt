package downloader

/**
 * Runs file downloads by key and can stop them all.
 */
interface DownloadController {
    fun enqueue(request: DownloadRequest, listener: DownloadListener)

    fun cancelAll()
}
