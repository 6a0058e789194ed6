/*
 * Downloads a URL into a file under the request's directory in the context's files directory on
 * the IO dispatcher, and reports START, PROGRESS, COMPLETE, CANCEL or ERROR to a per-key listener
 * on the main dispatcher. Listeners and cancel flags live in shared maps keyed by the request key,
 * and enqueue fills both before launching. The read loop checks the key's flag after each read. A
 * thrown exception is retried after one second until maxRetries attempts have failed, while a
 * cancelled or short read returns normally and is not retried.
 */
package downloader

import com.garmeza.feature.downloader.DownloadState
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each enqueue launches its own coroutine in a new CoroutineScope, so downloads with different
 * keys run in parallel, and a second enqueue with the same key replaces that key's listener and
 * flag.
 */
class FileDownloader(
     private val maxRetries: Int = 3,
     private val bufferSize: Int = 1024
) :
    DownloadController {
    private val listeners = ConcurrentHashMap<String, DownloadListener>()
    // true while the download for the key may keep reading
    private val cancelFlags = ConcurrentHashMap<String, AtomicBoolean>()

    override fun enqueue(
         request: DownloadRequest,
         listener: DownloadListener
    ) {
        val key = request.key
        listeners[key] = listener
        // A fresh true flag on each enqueue means an earlier cancelAll does not stop later
        // downloads.
        cancelFlags[key] = AtomicBoolean(true)

        listeners[key] ?: return

        CoroutineScope(Dispatchers.IO).launch {
            var attempt = 0
            var success = false

            while (attempt < maxRetries && !success) {
                try {
                    reportState(key, DownloadState.START)
                    val complete = download(request)
                    // Set even when download returns false after a cancel, so a cancelled download
                    // ends the loop instead of being retried.
                    success = true   
                    if (complete) reportState(key, DownloadState.COMPLETE)
                } catch (e: Exception) {
                    // With the default maxRetries of 3, a failing download is tried three times
                    // with two one-second pauses before ERROR is reported.
                    attempt++

                    if (attempt >= maxRetries) {
                        reportState(key, DownloadState.ERROR, e.message)
                    } else {
                        delay(1000)  
                    }
                }
            }
        }
    }
    private suspend fun reportState(key: String, state: DownloadState, message: String? = null) {
        withContext(Dispatchers.Main) {
            listeners[key]?.onStateChanged(state, message)
        }
    }
    private suspend fun download(request: DownloadRequest): Boolean {
        val key = request.key
        var input: InputStream? = null
        var output: OutputStream? = null
        var progress = 0
        try {
            val url = URL(request.url)
            val connection = url.openConnection()
            connection.connect()

            val lengthOfFile = connection.contentLength

            // download the file
            val dir = File(request.context.filesDir, request.directory)

            if(!dir.exists()) dir.mkdir()

            val file = File(dir, request.key)

            input = BufferedInputStream(connection.inputStream)
            output = FileOutputStream(file)

            val data = ByteArray(bufferSize)
            var total: Long = 0
            var count: Int
            // The flag is tested after the read, so a cancel leaves the loop with count not -1 and
            // drops the chunk just read.
            while (input.read(data).also { count = it } != -1 && cancelFlags[key]?.get() == true) {
                total += count.toLong()
                output.write(data, 0, count)
                // Percent of the reported length, in integer division: 512 of 2048 bytes gives 25.
                // An unknown or zero length publishes 0 and counts as 100 once the stream ends.
                progress = if (lengthOfFile > 0) (total * 100 / lengthOfFile).toInt() else 0
                withContext(Dispatchers.Main) {
                    listeners[key]
                        ?.onStateChanged(
                            DownloadState.PROGRESS,
                            progress.toString()
                        )
                }
            }
            // Reaching end of stream is the only way a download with unknown length counts as
            // complete.
            if (count == -1 && lengthOfFile <= 0) progress = 100
            // delete incomplete files
            cleanUpIncomplete(progress, request)
        } catch (e: Exception) {
            // a partly written file is not kept
            if (output != null) File(request.context.filesDir, "${request.directory}/${request.key}").delete()
            throw e
        } finally {
            output?.close()
            input?.close()
        }
        // False after a cancel or a byte count short of the reported length, in which case
        // cleanUpIncomplete has already deleted the file and reported CANCEL.
        return progress == 100
    }

    private suspend fun cleanUpIncomplete(
         progress: Int,
         request: DownloadRequest
    ) {
        val key = request.key
        if(progress != 100){
            val file = File(request.context.filesDir, "${request.directory}/${request.key}")
            if(file.exists()) file.delete()
            reportState(key, DownloadState.CANCEL)
        }
    }
    /**
     * Only the read loops stop, and listeners stay registered, so CANCEL still reaches them.
     */
    override fun cancelAll() {
        cancelFlags.forEach {
            it.value.set(false)
        }
    }
}
