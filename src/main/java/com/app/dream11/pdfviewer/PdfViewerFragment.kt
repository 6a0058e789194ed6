/*
 * Shows a PDF from the URL in the fragment's flow state as a vertical stack of page bitmaps inside
 * a zoom view. On each resume it subscribes to the presenter's download observable. When that
 * emits true, it renders a file the presenter already holds for the URL, or else forwards receiver
 * progress to the presenter, listens for status and starts the download. A DOWNLOAD_SUCCESS status
 * renders the file and DOWNLOAD_FAILED shows an error. All Rx subscriptions share one
 * CompositeDisposable that onPause clears.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import o.ZoomBindingBase
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import o.BasePresenter
import common.Dependencies
import io.reactivex.disposables.CompositeDisposable
import o.PdfDownload
import o.PdfViewModelState

/**
 * Needs flowState before onCreate, and binding is only assigned in onViewCreated, so anything that
 * reads binding must run after the view exists.
 */
class PdfViewerFragment : BaseFragmentMVP<PdfViewModelState>() {

    private lateinit var pdfUrl: String
    private var screenName: String? = null
    /**
     * Resolved on first use, so one presenter instance serves both getPresenter and the download
     * flow.
     */
    private val presenter by lazy { Dependencies.instance().pdfViewerPresenter() }
    private lateinit var binding: ZoomBindingBase
    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps receiving broadcasts while
     * the fragment is paused.
     */
    private var downloadReceiver = PdfDownloadBroadcastReceiver()
    /**
     * Holds every Rx subscription the fragment makes; clear disposes them but keeps the container
     * usable for the next resume.
     */
    private val subscriptions = CompositeDisposable()

    companion object {
        var downloadRequestCode = 101
            private set
        var shareRequestCode = 102
            private set
        var openRequestCode = 103
            private set

        /** Same as the zoom view's touch listener: focuses the zoom view and lets the touch through. */
        @JvmStatic
        fun onPdfTouched(fragment: PdfViewerFragment): Boolean {
            fragment.binding.zoomView.onTouchFocus(fragment.requireContext())
            return false
        }
    }

    override fun getPresenter(): BasePresenter<PdfViewModelState> {
        return presenter
    }

    override fun onPageVMUpdate(stateModel: PdfViewModelState?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast without a flow state, so the lateinit pdfUrl is set before onResume reads it.
        val bundle = flowState ?: throw IllegalStateException("FlowState cannot be null")
        pdfUrl = bundle.getString(PDFViewerActivity.PDF_URL_KEY)
        screenName = bundle.getString(PDFViewerActivity.SCREEN_NAME_KEY)
        setTitle(bundle.getString(PDFViewerActivity.TITLE_KEY))
        val intentFilter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        }
        context?.registerReceiver(downloadReceiver, intentFilter)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts to the zoom layout's binding; any other layout would fail here with
        // ClassCastException.
        binding = rootBinding as ZoomBindingBase
        binding.zoomView.setOnTouchListener { _, _ ->
            binding.zoomView.onTouchFocus(requireContext())
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume; onPause disposes what the last resume subscribed, so a
        // download that finished meanwhile is found here and shown.
        subscriptions.add(presenter.observeDownload().subscribe {
            if (it) {
                // Show an already downloaded file, otherwise download it first
                val download = presenter.getDownload(pdfUrl)
                if (download?.file() != null) {
                    renderPdf(download)
                } else {
                    subscribe()
                    downloadStatusListener()
                    presenter.downloadPdf(pdfUrl)
                }
            }
        })
    }

    override fun onPause() {
        subscriptions.clear()
        super.onPause()
    }

    private fun subscribe() {
        // Each progress event from the receiver is passed to the presenter as a status update for
        // this URL.
        subscriptions.add(downloadReceiver.progress().subscribe {
            presenter.updateStatus(pdfUrl, it)
        })
    }

    private fun downloadStatusListener() {
        // If pdfStatus returns null nothing is subscribed, and the ?.let skips adding a
        // disposable.
        presenter.pdfStatus()?.subscribe {
            when (it) {
                PDFStatus.DOWNLOAD_SUCCESS -> {
                    // The PdfDownload returned by startDownload supplies the file that is
                    // rendered.
                    val download = presenter.startDownload(pdfUrl)
                    renderPdf(download)
                }
                // Only success and failure are acted on; every other status is ignored.
                PDFStatus.DOWNLOAD_FAILED -> showError(view, "", getString(R.string.download_failed))
                else -> {}
            }
        }?.let { subscriptions.add(it) }
    }

    private fun renderPdf(download: PdfDownload?) {
        // Tracked before any file work, so a load is recorded even when the download or its file
        // is null or rendering fails.
        presenter.trackLoaded(screenName)
        try {
            download?.let {
                val file = it.file()
                file?.let {
                    val parcelFileDescriptor = ParcelFileDescriptor
                            .open(file,
                                    ParcelFileDescriptor.MODE_READ_ONLY)
                    if (parcelFileDescriptor != null) {
                        try {
                            // The nested finally blocks close each page, then the renderer, then
                            // the descriptor, even when rendering throws; PdfRenderer allows one
                            // open page at a time, so each page closes before the next opens.
                            val pdfRenderer = PdfRenderer(parcelFileDescriptor)
                            try {
                                // Pages are stacked in the container, one image per page
                                binding.pageIndicator.removeAllViews()
                                for (pageNumber in 0 until pdfRenderer.pageCount) {
                                    val page = pdfRenderer.openPage(pageNumber)
                                    try {
                                        // The bitmap matches the page size in points: a 612 by 792
                                        // page gives 612 * 792 * 4 = 1,938,816 bytes, which is why
                                        // OutOfMemoryError is caught below.
                                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        val imageView = ImageView(context)
                                        imageView.setImageBitmap(bitmap)
                                        // Keeps each page's aspect ratio once its width is
                                        // stretched to the container.
                                        imageView.adjustViewBounds = true
                                        binding.pageIndicator.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                                    } finally {
                                        page.close()
                                    }
                                }
                            } finally {
                                pdfRenderer.close()
                            }
                        } finally {
                            parcelFileDescriptor.close()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            val errorMessage = getString(R.string.something_went_wrong)
            presenter.showError(errorMessage)
        } catch (error: OutOfMemoryError) {
            val errorMessage = getString(R.string.something_went_wrong)
            presenter.showError(errorMessage)
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws, and the catch absorbs
            // that so super.onDestroy still runs.
            context?.unregisterReceiver(downloadReceiver)
            downloadReceiver.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_pdf_viewer
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return if (id == R.id.action_share) {
            // Share only asks the presenter to ensure the file is downloaded and tracks the tap,
            // then reports the item as handled.
            presenter.ensureDownloaded(pdfUrl)
            presenter.trackInteracted("share")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // The back press is tracked before the base class decides whether it consumes it.
        presenter.trackInteracted("back")
        return super.onBackPressed()
    }
}
