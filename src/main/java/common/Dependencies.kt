package common

import com.app.dream11.dream11.DreamApplication
import o.DownloadPdfFeature
import o.PdfViewerViewModel
import o.ResourceProvider

/** Builds the presenters of screens that are created outside the Dagger graph. */
class Dependencies private constructor() {

    fun pdfViewerPresenter(): PdfViewerViewModel {
        val context = DreamApplication.getInstance()
        return PdfViewerViewModel(DownloadPdfFeature(context), ResourceProvider(context))
    }

    companion object {
        private val instance = Dependencies()

        @JvmStatic
        fun instance(): Dependencies = instance
    }
}
