/*
 * Drives a PDF viewer screen: it requests storage permission, registers and starts downloads,
 * turns download status codes into a status stream and posts errors from string resources. The
 * loading flag is raised when a download starts and cleared after a permission answer or a fetch.
 * The status subject lives until onDestroy.
 */
package o

import io.reactivex.Observable
import com.app.dream11.R
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PdfViewerFragment
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableEmitter

class PdfViewerViewModel(
    private val downloadPdf: DownloadPdfFeature,
    private val resourceProvider: ResourceProvider
) : BasePresenter<PdfViewModelState>() {
    /**
     * This is null after onDestroy, and every emit uses ?. so later calls are dropped.
     */
    private var pdfStatusSubject: PublishSubject<PDFStatus>? = null

    init {
        pdfStatusSubject = PublishSubject.create()
    }

    override fun initializeVM(): PdfViewModelState {
        return PdfViewModelState()
    }

    fun pdfStatus(): PublishSubject<PDFStatus>? = pdfStatusSubject

    /**
     * Each subscription starts a new permission request and emits one Boolean per answer: true for
     * SUCCESS, false for anything else.
     */
    fun observeDownload(): Observable<Boolean> = Observable.create { emitter ->
        subscribeEmitter(emitter)
    }

    private fun subscribeEmitter(emitter: ObservableEmitter<Boolean>) {
        // The subscription is kept in the presenter's compositeDisposable and is not returned to
        // the subscriber of observeDownload.
        compositeDisposable.add(
            downloadPdf.requestPermission().subscribe {
                if (it === PermissionEnum.SUCCESS) {
                    pageVMOf()?.loadingField()?.set(false)
                    emitter.onNext(true)
                } else {
                    pageVMOf()?.loadingField()?.set(false)
                    postError(resourceProvider.getString(R.string.enable_storage_permission_message))
                    emitter.onNext(false)
                }
            }
        )
    }

    fun getDownload(url: String): PdfDownload? = downloadPdf.fetchDownload(url)

    /**
     * Clears the loading flag, then returns the fetched download even when it or its result is
     * null; in that case a download-failed error is posted first.
     */
    fun startDownload(url: String): PdfDownload? {
        pageVMOf()?.loadingField()?.set(false)
        return downloadPdf.fetchDownload(url).also {
            if ((it?.result == null)) {
                postError(resourceProvider.getString(R.string.download_failed_error))
            }
        }
    }

    fun updateStatus(url: String, id: Long) {
        // A status change is applied only when id matches the id registered for this url; unknown
        // urls are ignored.
        val downloadId = downloadPdf.getDownloadId(url) ?: return
        if (downloadId != id) return
        val currentStatus = downloadPdf.getDownloadStatus(id)
        // The status code is matched against the fragment's request-code constants, and any other
        // value emits nothing.
        when (currentStatus) {
            PdfViewerFragment.downloadRequestCode -> pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_SUCCESS)
            PdfViewerFragment.shareRequestCode -> pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_FAILED)
            PdfViewerFragment.openRequestCode -> pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            else -> {
                // do nothing
            }
        }
    }

    fun downloadPdf(url: String) {
        if (url.isEmpty()) return
        // Registering first yields the id that updateStatus later compares against.
        val downloadId: Long = downloadPdf.registerDownload(url)
        pageVMOf()?.loadingField()?.set(true)
        pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
        downloadPdf.download(url, downloadId)
    }

    /**
     * Posts the same error whether no download exists for the url or handleDownload returns false.
     */
    fun ensureDownloaded(pdfUrl: String) {
        val download: PdfDownload? = getDownload(pdfUrl)
        if (download == null) {
            postError(
                resourceProvider.getString(R.string.download_failed_error)
            )
            return
        }
        val downloaded: Boolean = downloadPdf.handleDownload(download)
        if (!downloaded) {
            postError(
                resourceProvider.getString(R.string.download_failed_error)
            )
        }
    }

    fun showError(error: String) {
        postError(error)
    }

    private fun pageVMOf(): PdfViewModelState? = getPageVM() as PdfViewModelState?

    override fun onDestroy() {
        super.onDestroy()
        // Completing the subject ends any status subscribers before the reference is dropped.
        pdfStatusSubject?.onComplete()
        pdfStatusSubject = null
    }

    fun trackLoaded(source: String?) {
        val event = NewEvents("PDFViewLoaded")
        event.addProperty("source", source)
        downloadPdf.trackEvent(event)
    }

    fun trackInteracted(selection: String) {
        val event = NewEvents("PDFViewInteracted")
        event.addProperty("selection", selection)
        downloadPdf.trackEvent(event)
    }
}
