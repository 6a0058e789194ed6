package com.app.dream11.pdfviewer.pdfdownload

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Receives the download manager's broadcasts and passes on the id of each download they are
 * about, so the viewer can look up that download's status.
 */
class PdfDownloadBroadcastReceiver : BroadcastReceiver() {
    private val downloadIds = PublishSubject.create<Long>()

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        if (id != -1L) downloadIds.onNext(id)
    }

    fun progress(): Observable<Long> = downloadIds

    /** Ends the stream, so its subscribers let go. */
    fun release() {
        downloadIds.onComplete()
    }
}
